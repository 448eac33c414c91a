/*
 * A base bottom sheet fragment that inflates a data-binding layout named by the subclass, styles
 * the dialog window, and routes empty, error and progress notices by an integer tag. Tag 4 shows a
 * Flashbar, tag 6 uses the layout's MyStateView and rootView, tag 5 uses a DialogProvider dialog
 * with a button, and other tags fall back to a plain DialogProvider error dialog. Tag-4 bars are
 * kept in one shared field, so hideProgress can dismiss whichever bar was shown last.
 */
package com.elrotra.cygnatureesign.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.andrognito.flashbar.Flashbar
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.ui.dialogs.DialogProvider
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.widgets.MyStateView
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding, V : ViewModel> : BottomSheetDialogFragment(), BaseView {

    protected val dialogProvider: DialogProvider by inject()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var dataBinding: B

    /**
     * Holds only the most recent bar built by a tag-4 path, and is nulled again by hideProgress.
     */
    private var flashbar: Flashbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, onInflateLayout(), container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lets LiveData expressions in the layout update while the fragment is active.
        dataBinding.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If there is no dialog or window, as when the fragment is not shown as a dialog, no
        // styling is applied.
        dialog?.window?.let { dialogWindow ->
            onBaseDialogAnim(dialogWindow)
            onBaseDialogBackground(dialogWindow)
            onBaseDialogGravity(dialogWindow)
        }
    }

    private fun onBaseDialogAnim(window: Window) {
        window.setWindowAnimations(R.style.BottomSheetAnimation)
    }

    private fun onBaseDialogBackground(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun onBaseDialogGravity(window: Window) {
        window.setGravity(Gravity.BOTTOM)
    }

    // The tag selects how the message is presented: 4 flashbar, 6 state view, 5 message dialog, otherwise error dialog
    override fun showEmptyView(tag: Any?, emptyMessage: String) {
        when (tag) {
            4 -> {
                Flashbar.Builder(requireActivity())
                    .gravity(Flashbar.Gravity.BOTTOM)
                    .duration(2500L)
                    .message(emptyMessage)
                    .build()
                    .show()
            }
            6 -> {
                // The safe call skips the update when the layout has no view with this id.
                val stateView = requireView().findViewById<MyStateView>(R.id.stateView)
                stateView?.setStateViews(isEmpty = true, emptyMessage = emptyMessage)
            }
            5 -> {
                dialogProvider.showMessageDialog(childFragmentManager, emptyMessage)
            }
            else -> {
                dialogProvider.showErrorDialog(childFragmentManager, emptyMessage)
            }
        }
    }

    override fun showError(
        tag: Any?,
        errorMessage: String?,
        errorResource: Int?
    ) {
        // This lookup runs before the tag is checked, so every layout used with this method needs
        // a FrameLayout with id rootView. Tag 6 then hides it again.
        val rootView = requireView().findViewById<FrameLayout>(R.id.rootView)
        rootView.visibility = View.VISIBLE
        // An explicit message wins over a resource. If both are passed, errorMessage is used, and
        // if neither is passed the text is empty.
        val error = when {
            errorMessage != null -> errorMessage
            errorResource != null -> getString(errorResource)
            else -> ""
        }

        when (tag) {
            4 ->{
                // The bar is stored so that a later showProgress or hideProgress can dismiss it.
                // activity!! throws if the fragment is detached.
                flashbar = Flashbar.Builder(activity!!)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(error)
                    .backgroundColorRes(R.color.colorPrimary)
                    .duration(2500L)
                    .build()

                flashbar?.show()
            }
            6 -> {
                // The content is hidden so that only the state view's error is visible.
                val rootView = requireView().findViewById<FrameLayout>(R.id.rootView)
                rootView.visibility = View.GONE

                val stateView = requireView().findViewById<MyStateView>(R.id.stateView)

                stateView.setStateViews(
                    isError = true,
                    errorMessage = error
                )
            }
            else -> {
                dialogProvider.showErrorDialog(childFragmentManager, error)
            }
        }
    }

    override fun showError(
        tag: Any?,
        error: String,
        btnText: String,
        btnCallback: OnErrorBtnCallback?
    ) {

        when (tag) {
            4  -> {
                flashbar = Flashbar.Builder(activity!!)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(error)
                    .backgroundColorRes(R.color.colorPrimary)
                    .primaryActionText(btnText)
                    .primaryActionTapListener(object :Flashbar.OnActionTapListener  {
                        // The callback runs before the bar is dismissed. With a null callback, a
                        // tap only dismisses the bar.
                        override fun onActionTapped(bar: Flashbar) {
                            btnCallback?.onErrorBtnClicked()
                            bar.dismiss()
                        }
                    })
                    .duration(2500L)
                    .build()

                flashbar?.show()
            }
            6 -> {
                val rootView = requireView().findViewById<FrameLayout>(R.id.rootView)
                rootView.visibility = View.GONE

                val stateView = requireView().findViewById<MyStateView>(R.id.stateView)

                stateView.setStateViews(
                    isError = true,
                    errorMessage = error,
                    errorButtonText = btnText,
                    errorButtonCallback = btnCallback
                )
            }
            // Only tag 5 passes the button to a dialog. Any other tag drops btnText and
            // btnCallback and shows a plain error dialog.
            5 -> {
                dialogProvider.showErrorDialog(childFragmentManager, error, btnText, btnCallback)
            }
            else -> {
                dialogProvider.showErrorDialog(childFragmentManager, error)
            }
        }
    }

    override fun showProgress(tag: Any?, message: String) {
        // Tags other than 4 and 6 show no progress at all.
        when (tag) {
            4 -> {
                // The previous bar is dismissed first so that the field never loses track of a
                // visible bar. Unlike the other bars, no duration is set here.
                flashbar?.dismiss()
                flashbar = Flashbar.Builder(activity!!)
                    .gravity(Flashbar.Gravity.TOP)
                    .message(message)
                    .backgroundColorRes(R.color.colorPrimary)
                    .showProgress(Flashbar.ProgressPosition.LEFT)
                    .build()

                flashbar?.show()
            }
            6 -> {
                dialogProvider.showProgressDialog(childFragmentManager, message)
            }
        }
    }

    /**
     * The tag is ignored, so both the flashbar and any progress dialog are cleared on every call.
     */
    override fun hideProgress(tag: Any?) {
        flashbar?.dismiss()
        flashbar = null

        dialogProvider.hideProgressDialog()
    }


    /**
     * The only action here is logging the tag.
     */
    override fun onSwipeRefreshCompleted(tag: Any?) {
        Log.d("TAG: $tag SWIPE REFRESH COMPLETE")
    }

    /**
     * The only action here is logging the message; no navigation or dialog follows.
     */
    override fun showUnAuthorized(message: String?) {
        Log.d("showUnAuthorized() called with: message = [$message]")
    }
}
