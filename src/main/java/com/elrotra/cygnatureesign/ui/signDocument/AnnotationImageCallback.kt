/*
 * Picasso load callback for a signature image on an annotation layout. On success it hides the
 * placeholder signature layout and shows the loaded image view. On failure it only logs and prints
 * the stack trace.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.PageAnnotations
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.gone
import com.elrotra.cygnatureesign.utils.extensions.visible
import com.squareup.picasso.Callback

class AnnotationImageCallback(
    private val layoutBinding: LayoutAnnotationBinding,
    private val annotation: PageAnnotations,
    private val index: Int,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
) : Callback{
    override fun onSuccess() {
        Log.d("onSuccess() called")
        layoutBinding.rlSignatureLayout.gone()
        layoutBinding.ivSignature.visible()
    }

    /**
     * Neither view's visibility changes here, so the placeholder layout stays visible after a
     * failed load.
     */
    override fun onError(e: Exception?) {
        Log.d("onError() called")
        e?.printStackTrace()
    }

}
