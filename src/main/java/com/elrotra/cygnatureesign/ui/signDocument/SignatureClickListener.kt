/*
 * Tap handler for a signature annotation that only passes the stored index to the fragment
 * listener's onSignatureClicked, without logging or changing any view or model.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.PageAnnotations
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding

class SignatureClickListener(
    private val annotation: PageAnnotations,
    private val index: Int,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment

): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.listener.onSignatureClicked(index)
    }
}
