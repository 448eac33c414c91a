/*
 * Gives screens one place to open dialogs and bottom sheets. Each show method builds a dialog
 * fragment or an AlertDialog from its arguments, attaches any listener, and shows it on the given
 * FragmentManager with a null tag. Only the progress dialog keeps state: a flag and the stored
 * instance let a repeated show call be ignored until hideProgressDialog runs. Callers should pair
 * each showProgressDialog with hideProgressDialog on the same provider instance.
 */
package com.elrotra.cygnatureesign.ui.dialogs

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.PreviewModel
import com.elrotra.cygnatureesign.ui.bottom_sheets.SearchableBottomSheet
import com.elrotra.cygnatureesign.ui.dialogs.annotationDialog.AnnotationDialog
import com.elrotra.cygnatureesign.ui.dialogs.error.ErrorDialog
import com.elrotra.cygnatureesign.ui.dialogs.input.InputDialog
import com.elrotra.cygnatureesign.ui.dialogs.message.MessageDialog
import com.elrotra.cygnatureesign.ui.dialogs.progress.AppProgressDialog
import com.elrotra.cygnatureesign.ui.otp.DialogOTP
import com.elrotra.cygnatureesign.ui.signDocument.DeclineBottomSheetFragment
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback

class DialogProvider {

    /**
     * Set before the progress dialog is shown and cleared only by hideProgressDialog, not when the
     * dialog closes by any other means.
     */
    private var isProgressRunning: Boolean = false
    /**
     * Holds the most recently shown progress dialog so hideProgressDialog can dismiss it; it is
     * not reset to null afterwards.
     */
    private var progressDialog: AppProgressDialog? = null


    fun showMessageDialog(fm: FragmentManager, message: String) {
        val dialog = MessageDialog.newInstance(message)
        dialog.show(fm, null)
    }

    fun showErrorDialog(
        fragmentManager: FragmentManager,
        error: String
    ) {
        // Shows a single-button error dialog with the fixed label "Ok" and no callback.
        val dialog = ErrorDialog.newInstance(error, "Ok")
        dialog.show(fragmentManager, null)
    }

    fun showErrorDialog(
        fragmentManager: FragmentManager,
        error: String,
        btnText: String,
        callback: OnErrorBtnCallback?
    ) {
        val dialog = ErrorDialog.newInstance(error, btnText)
        // The callback is attached only when it is non-null, so a null callback leaves the dialog
        // with none.
        callback?.let { dialog.setCallback(it) }
        dialog.show(fragmentManager, null)
    }

    fun showProgressDialog(
        fragmentManager: FragmentManager,
        message: String
    ) {
        // While the flag is set, the call returns without showing anything, so the new message is
        // dropped and the earlier dialog keeps its text.
        if (!isProgressRunning) {
            isProgressRunning = true
            AppProgressDialog.newInstance(message).also {
                progressDialog = it
            }?.show(fragmentManager, null)
        }
    }

    /**
     * Reports the flag, not whether the fragment is actually visible.
     */
    fun isProgressDialogShowing(): Boolean {
        return isProgressRunning
    }

    fun hideProgressDialog() {
        // Does nothing when no progress dialog is tracked, so a second hide call has no effect.
        if (isProgressRunning) {
            progressDialog?.dismiss()
            isProgressRunning = false
        }
    }

    fun showInputDialog(
        fragmentManager: FragmentManager,
        message: String? = null,
        hint: String? = null,
        positiveButton: String? = null,
        negativeButton: String? = null,
        isMandatory: Boolean = true,
        callback: InputDialog.OnInputCallBackListener?
    ) {
        // Null message, hint and button labels are passed straight to InputDialog, and input is
        // mandatory by default.
        val dialog = InputDialog(message, hint, positiveButton, negativeButton, isMandatory)
        dialog.setCallback(callback)
        dialog.show(fragmentManager, null)
    }

    fun showConfirmationDialog(
        context: Context,
        titleStr: String? = null,
        titleResource: Int? = null,
        messageStr: String? = null,
        messageResource: Int? = null,
        positiveButtonStr: String? = null,
        positiveButtonResource: Int? = R.string.label_yes,
        negativeButtonStr: String? = null,
        negativeButtonResource: Int? = R.string.label_no,
        cancelable: Boolean = false,
        listener: DialogInterface.OnClickListener? = null
    ) {
        val builder = AlertDialog.Builder(context)
        // A resource id, when given, takes precedence over the plain string
        titleResource?.let { builder.setTitle(it) } ?: builder.setTitle(titleStr)
        messageResource?.let { builder.setMessage(it) } ?: builder.setMessage(messageStr)
        // The button resources default to label_yes and label_no, so a string label is used only
        // when the caller also passes null for its resource. For example, positiveButtonStr "Sign"
        // with the default resource still shows label_yes. Both buttons share one listener, which
        // tells them apart by its which argument.
        positiveButtonResource?.let { builder.setPositiveButton(it, listener) } ?: builder.setPositiveButton(
            positiveButtonStr,
            listener
        )
        negativeButtonResource?.let { builder.setNegativeButton(it, listener) } ?: builder.setNegativeButton(
            negativeButtonStr,
            listener
        )
        // Because cancelable defaults to false, the back key and outside touches do not dismiss
        // the dialog, and the user must press a button.
        builder.setCancelable(cancelable)
        builder.show()
    }

    fun showOtpDialog(
        fragmentManager: FragmentManager,
        resendOtpCounterMinutes: Double?,
        guestAccessToken: String?,
        listener: DialogOTP.OnResponseListener?
    ) {
        // The resend counter and the guest token are forwarded as given, even when they are null.
        val dialog = DialogOTP.newInstance(resendOtpCounterMinutes, guestAccessToken)
        dialog.setOnResponseListener(listener)
        dialog.show(fragmentManager, null)
    }

    fun showDeclineBottomSheet(
        fragmentManager: FragmentManager,
        listener: DeclineBottomSheetFragment.DeclineListener
    ) {
        val dialog = DeclineBottomSheetFragment.newInstance()
        dialog.setOnDeclineListener(listener)
        dialog.show(fragmentManager, null)
    }

    fun showSearchableBottomSheet(
        fragmentManager: FragmentManager,
        hintText : String? = null,
        isSearchable:  Boolean  = false,
        data: List<String>?,
        onItemSelectedListener: SearchableBottomSheet.OnItemSelectedListener? =null
    ) {
        // The list is not searchable unless requested, and data may be null.
        SearchableBottomSheet(hintText ,  isSearchable,
        data , onItemSelectedListener).show(fragmentManager,null)
    }

    fun showAnnotationDialog(
        fragmentManager: FragmentManager,
        annotation: PreviewModel.PageDetails.BaseAnnotation,
        callback: AnnotationDialog.OnAnnotationCallBackListener
    ) {
        AnnotationDialog(annotation, callback).show(fragmentManager, null)
    }
}
