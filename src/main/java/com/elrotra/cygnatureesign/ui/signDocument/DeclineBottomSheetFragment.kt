/*
 * Bottom sheet that asks the signer to confirm a decline. The decline button dismisses the sheet
 * and then calls the listener, while cancel only dismisses. The listener lives in a plain field
 * filled by setOnDeclineListener; if it was never set, confirming just closes the sheet.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.os.Bundle
import android.view.View
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.FragmentDeclineBottomSheetBinding
import com.elrotra.cygnatureesign.ui.common.BaseBottomSheetDialogFragment
import com.elrotra.cygnatureesign.ui.common.CommonViewModel

/**
 * Asks the signer to confirm that they decline the document; the listener hears a confirmation.
 */
class DeclineBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentDeclineBottomSheetBinding, CommonViewModel>() {

    private var listener: DeclineListener? = null

    override fun onInflateLayout(): Int = R.layout.fragment_decline_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.btnDecline.setOnClickListener {
            dismiss()
            listener?.onDeclined()
        }
        dataBinding.btnCancel.setOnClickListener { dismiss() }
    }

    fun setOnDeclineListener(listener: DeclineListener) {
        this.listener = listener
    }

    interface DeclineListener {
        fun onDeclined()
    }

    companion object {
        /**
         * Takes no arguments, so the listener has to be attached to the returned instance before
         * the user can confirm.
         */
        fun newInstance() = DeclineBottomSheetFragment()
    }
}
