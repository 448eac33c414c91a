/*
 * Tap handler for an image annotation. It records the target binding and annotation on the
 * fragment, then opens a gallery-only image picker. The stored fields let the fragment tell which
 * annotation a picked image belongs to.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.ImageAnnotation
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutImageAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log
import com.github.dhaval2404.imagepicker.ImagePicker

class ImageClickListener(
    private val binding: LayoutImageAnnotationBinding,
    private val imageAnnotation: ImageAnnotation,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: imageAnnotationLayout")

        // Remember the target so the picked image can be applied to it
        fragment.imageToSelectBinding = binding
        fragment.imageToSelectAnnotation = imageAnnotation

        // Only the listed image MIME types are offered, and picked files are saved under the app's
        // external "Upload" files directory.
        with(ImagePicker.with(fragment)) {
            galleryOnly()
            saveDir(fragment.requireContext().getExternalFilesDir("Upload")!!)
            galleryMimeTypes(arrayOf("image/gif", "image/jpg", "image/png", "image/jpeg", "image/bmp"))
            start()
        }
    }
}
