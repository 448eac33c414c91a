/*
 * Tap handler for a name annotation. It copies the annotation's userName into its entered value,
 * shows it in the name view and notifies the fragment's listener that a field changed.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.NameAnnotation
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutNameAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log

class NameClickListener(
    private val binding: LayoutNameAnnotationBinding,
    private val nameAnnotation: NameAnnotation,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: nameAnnotationLayout")

        // A null userName is stored and shown as an empty string.
        nameAnnotation.enteredValue = nameAnnotation.userName ?: ""
        binding.tvName.text = nameAnnotation.enteredValue
        fragment.listener.fieldUpdated()
    }
}
