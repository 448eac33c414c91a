/*
 * Asks for one line of text and reports the result to the listener set through setCallback. Unlike
 * the other dialogs, its texts come from constructor parameters rather than arguments. The
 * positive button trims the input and blocks an empty value when isMandatory is set. Otherwise it
 * passes the value on and closes. The negative button passes null, so a listener can tell a cancel
 * (null) from an empty optional answer ("").
 */
package com.elrotra.cygnatureesign.ui.dialogs.input

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.LayoutInputDialogBinding
import com.elrotra.cygnatureesign.ui.common.BaseDialogFragment

class InputDialog(
    private val message: String? = null,
    private val hint: String? = null,
    private val positiveButton: String? = null,
    private val negativeButton: String? = null,
    private val isMandatory: Boolean = true
) : BaseDialogFragment<LayoutInputDialogBinding, ViewModel>() {

    interface OnInputCallBackListener {

        fun onSubmit(inputData: String?)
    }

    override fun onInflateLayout(): Int {

        return R.layout.layout_input_dialog
    }

    private var callback: OnInputCallBackListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system restores this without its caller's listener, so it is closed instead.
        if (savedInstanceState != null) return dismiss()

        // The buttons are the only way for the user to close the dialog.
        isCancelable = false

        dataBinding.apply {

            messageText = message

            hintText = hint

            positiveButtonText = positiveButton

            negativeButtonText = negativeButton

            btnPositive.setOnClickListener {

                // Trimming turns "  " into "", which counts as empty below.
                val value = edtInput.text.toString().trim()

                if (isMandatory && value.isEmpty()) {

                    // The error opens in this dialog's child manager, so it shows on top while the
                    // input stays open, using the hint as its message.
                    dialogProvider.showErrorDialog(childFragmentManager, hint ?: "")
                    return@setOnClickListener
                }

                callback?.onSubmit(value)
                dismiss()
            }

            btnNegative.setOnClickListener {

                // Null here marks a cancel and is never produced by the positive button.
                callback?.onSubmit(null)
                dismiss()
            }
        }
    }

    fun setCallback(callback: OnInputCallBackListener?) {
        this.callback = callback
    }
}
