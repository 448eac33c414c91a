/*
 * Shows a message that the user cannot dismiss while work is running. It extends
 * AppCompatDialogFragment directly and inflates its own data binding in onCreateView. That call
 * runs before onViewCreated reads the lateinit field.
 */
package com.elrotra.cygnatureesign.ui.dialogs.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.LayoutProgressDialogBinding

class AppProgressDialog : AppCompatDialogFragment() {

    private lateinit var dataBinding: LayoutProgressDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false leaves attaching the returned root to the fragment framework.
        dataBinding = DataBindingUtil.inflate(inflater, onInflateLayout(), container, false)
        return dataBinding.root
    }

    fun onInflateLayout(): Int {

        return R.layout.layout_progress_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBinding.message = arguments?.getString("message")
        // No click listener is set and cancelling is off, so only code calling dismiss closes this
        // dialog.
        isCancelable = false
    }

    companion object {

        fun newInstance(message: String): AppProgressDialog {

            return AppProgressDialog().apply {

                arguments = bundleOf(Pair("message", message))
            }
        }
    }

}
