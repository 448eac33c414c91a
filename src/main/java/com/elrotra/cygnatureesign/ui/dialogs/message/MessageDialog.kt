/*
 * Shows a message from newInstance's arguments with one button that only dismisses it. There is no
 * callback, so the caller is not told when it closes.
 */
package com.elrotra.cygnatureesign.ui.dialogs.message

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.LayoutMessageDialogBinding
import com.elrotra.cygnatureesign.ui.common.BaseDialogFragment

class MessageDialog : BaseDialogFragment<LayoutMessageDialogBinding, ViewModel>() {

    override fun onInflateLayout(): Int {

        return R.layout.layout_message_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.message = arguments?.getString("message")
        dataBinding.btnOkay.setOnClickListener{
            dismiss()
        }
        // Back presses and outside touches are ignored, so the button is the only way for the user
        // to close it.
        isCancelable = false
    }

    companion object{

        fun newInstance(message: String): MessageDialog {

            return MessageDialog().apply {

                arguments = bundleOf(Pair("message", message))
            }
        }
    }
}
