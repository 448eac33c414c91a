/*
 * Tap handler for a text field annotation that opens the annotation dialog through the fragment's
 * dialog provider, hosted in the fragment's child fragment manager. The dialog's submit callback
 * writes the entered text into the annotation, updates the text view and notifies the fragment's
 * listener. Nothing changes until the dialog is submitted.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.TextFieldAnnotation
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutTextFieldAnnotationBinding
import com.elrotra.cygnatureesign.ui.dialogs.annotationDialog.AnnotationDialog
import com.elrotra.cygnatureesign.utils.Log

class TextFieldClickListener (
    private val binding: LayoutTextFieldAnnotationBinding,
    private val textFieldAnnotation: TextFieldAnnotation,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: textFieldAnnotationLayout")

        fragment.dialogProvider.showAnnotationDialog(fragment.childFragmentManager, textFieldAnnotation, object : AnnotationDialog.OnAnnotationCallBackListener{
            override fun onSubmit(enteredData: String) {
                Log.d("onSubmit() called with: enteredData = [$enteredData]")
                // An empty submission is still stored, but the view then shows the label instead.
                // For example, submitting "" leaves enteredValue empty and displays the
                // annotation's label.
                textFieldAnnotation.enteredValue = enteredData
                // Fall back to the label when nothing was entered
                binding.tvTextField.text = if(textFieldAnnotation.enteredValue.isNotEmpty()) textFieldAnnotation.enteredValue else textFieldAnnotation.label
                fragment.listener.fieldUpdated()
            }

        })
    }
}
