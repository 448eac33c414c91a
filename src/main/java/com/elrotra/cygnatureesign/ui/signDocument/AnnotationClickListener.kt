/*
 * Click handler for a page annotation view: on tap it logs the event and asks the fragment's
 * listener to add a signature for the annotation at the stored index.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.PageAnnotations
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.utils.Log

class AnnotationClickListener(
    private val annotation: PageAnnotations,
    private val index: Int,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment

): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: annotationLayout")

        fragment.listener.addSignature(index)
    }
}
