/*
 * Tap handler for a single checkbox annotation. It flips the annotation's stored string value,
 * draws the matching checked or unchecked image, and then tells the fragment's listener that a
 * field changed.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.CheckBoxAnnotation
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutCheckboxAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.convertToBoolean

class CheckBoxClickListener(
    private val binding: LayoutCheckboxAnnotationBinding,
    private val checkboxAnnotation: CheckBoxAnnotation,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
    ): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: checkboxAnnotationLayout")

        // Toggle the stored value and update the checkbox image
        checkboxAnnotation.enteredValue = (!checkboxAnnotation.enteredValue.convertToBoolean()).toString()
        // After any click the stored value is the text "true" or "false", because it comes from
        // Boolean.toString(). The icon is read back from that new value, so the image and the
        // model agree.
        binding.ivCheckBox.setImageResource(if(checkboxAnnotation.enteredValue.convertToBoolean()) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked)
        fragment.listener.fieldUpdated()
    }
}
