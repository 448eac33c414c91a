/*
 * Tap handler for an initials annotation. It derives initials from the annotation's userName,
 * stores them as the entered value, shows them in the initials view and notifies the fragment's
 * listener.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.InitialsAnnotation
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutInitialsAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.getInitials

class InitialsClickListener(
    private val binding: LayoutInitialsAnnotationBinding,
    private val initialAnnotation: InitialsAnnotation,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: initialsLayout")

        // The initials are recomputed from userName on every tap, so any earlier value is
        // replaced.
        initialAnnotation.enteredValue = initialAnnotation.userName.getInitials()
        binding.tvInitials.text = initialAnnotation.enteredValue
        fragment.listener.fieldUpdated()
    }
}
