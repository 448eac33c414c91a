/*
 * Shows a message with one button and lets the caller react when that button is pressed.
 * newInstance stores the message and button text in the arguments bundle, and onViewCreated reads
 * them back into the data binding. The listener set through setCallback is held only in a field,
 * not in the arguments, so it is null after the system recreates the fragment.
 */
package com.elrotra.cygnatureesign.ui.dialogs.error

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.LayoutErrorDialogBinding
import com.elrotra.cygnatureesign.ui.common.BaseDialogFragment
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback

class ErrorDialog: BaseDialogFragment<LayoutErrorDialogBinding, ViewModel>() {

    private var callback: OnErrorBtnCallback? = null

    override fun onInflateLayout(): Int {

        return R.layout.layout_error_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.lifecycleOwner = this

        dataBinding.message = arguments?.getString("message")

        // The fallback applies when no button text was given to newInstance.
        dataBinding.btnOkay.text = arguments?.getString("btn_text") ?: "Ok"

        dataBinding.btnOkay.setOnClickListener {

            // With no callback set, the button only closes the dialog.
            callback?.onErrorBtnClicked()
            dismiss()
        }
        // Back presses and outside touches are ignored, so the button is the only way for the user
        // to close it.
        isCancelable = false
    }

    fun setCallback(callback: OnErrorBtnCallback) {

        this.callback = callback
    }

    companion object {
        fun newInstance(message: String = "", btnText: String? = null): ErrorDialog {
            return ErrorDialog().apply {
                arguments = bundleOf(
                    Pair("message", message)
                    ,Pair("btn_text", btnText)
                )
            }
        }
    }
}
