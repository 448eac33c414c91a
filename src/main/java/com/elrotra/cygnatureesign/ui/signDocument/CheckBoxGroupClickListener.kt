/*
 * Tap handler for one box in a checkbox group annotation. It toggles that box's own stored value,
 * sets the checked or unchecked image to match, and tells the fragment's listener that a field was
 * updated.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.CheckBoxGroupAnnotation
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutCheckboxAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.convertToBoolean

class CheckBoxGroupClickListener(
    private val binding: LayoutCheckboxAnnotationBinding,
    private val checkboxGroupAnnotation: CheckBoxGroupAnnotation,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
    ): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: checkboxAnnotationLayout")

        // Toggle the stored value and update the checkbox image
        checkboxGroupAnnotation.enteredValue = (!checkboxGroupAnnotation.enteredValue.convertToBoolean()).toString()
        // Only this annotation is toggled and the other boxes in the group keep their values, so
        // this handler enforces no single-choice rule.
        binding.ivCheckBox.setImageResource(if(checkboxGroupAnnotation.enteredValue.convertToBoolean()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)

        // The listener is called after the model and image have changed, so it sees the new value.
        fragment.listener.fieldUpdated()
    }
}
