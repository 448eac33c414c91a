/*
 * Serves as a base for dialog fragments that inflate a data-binding layout, give the window no
 * title bar and a rounded background, and show empty, error and progress states in a way picked by
 * tag. onCreateDialog requests the no-title feature, onCreateView fills dataBinding for
 * subclasses, and onActivityCreated styles the window once it exists. The flashbar field is shared
 * by the state methods, so hideProgress or a later showProgress can dismiss a bar an earlier call
 * showed. The state methods look up a FrameLayout with id rootView and, for tag 6, a MyStateView
 * with id stateView, and they need the fragment's view to exist.
 */
package com.elrotra.cygnatureesign.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

import com.andrognito.flashbar.Flashbar
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.ui.dialogs.DialogProvider
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.widgets.MyStateView
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback

import org.koin.android.ext.android.getKoin

// View tags: 4 shows a Flashbar, 6 uses the state view, anything else uses dialogs.
abstract class BaseDialogFragment<B : ViewDataBinding, V : ViewModel> : AppCompatDialogFragment(), BaseView {
    /**
     * Resolved from the Koin root scope on first access, which in this class happens only when a
     * tag other than 4 or 6 reaches a dialog branch.
     */
    val dialogProvider: DialogProvider by lazy { getKoin().rootScope.get<DialogProvider>() }
    /**
     * Holds the bar last built for tag 4; showProgress dismisses it before replacing it, and
     * hideProgress dismisses it and sets it back to null.
     */
    private var flashbar: Flashbar? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var dataBinding: B

    /**
     * The window is reached through safe calls, so when the fragment has no dialog the background
     * is never applied.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            onBaseDialogAnim(it)
            onBaseDialogBackground(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("onCreateView() called")
        // onInflateLayout gives the layout id, and attachToRoot is false because the fragment
        // machinery adds the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, onInflateLayout(), container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData used in binding expressions update against this fragment's lifecycle.
        dataBinding.lifecycleOwner = this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so the dialog is created with
        // AppTheme_Dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before content is added to the window, which happens later
        // when the fragment's view is attached; a null window throws NullPointerException here.
        onBaseDialogRequestFeature(dialog.window)
        return dialog
    }

    private fun onBaseDialogBackground(window: Window) {
        window.setBackgroundDrawableResource(R.drawable.rounded_bg)
    }

    private fun onBaseDialogGravity(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    private fun onBaseDialogSize(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onBaseDialogRequestFeature(window: Window?) = when {
        window != null -> window.requestFeature(Window.FEATURE_NO_TITLE)
        else -> throw NullPointerException()
    }

    private fun onBaseDialogAnim(window: Window) {
    }

    /**
     * rootView is hidden for every tag; only tag 6 then shows the empty message, and other tags
     * show nothing in its place.
     */
    override fun showEmptyView(tag: Any?, emptyMessage: String) {
        view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
        when (tag) {
            6 -> view!!.findViewById<MyStateView>(R.id.stateView)?.setStateViews(isEmpty = true, emptyMessage = emptyMessage)
            4 -> {
            }
        }
    }

    override fun showError(tag: Any?, errorMessage: String?, errorResource: Int?) {
        view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        // A message wins over a resource; with a null message and a resource id the string is
        // loaded with getString, and with both null the text is empty.
        val errorStr = errorMessage ?: errorResource?.let { getString(it) } ?: ""
        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(requireActivity())
                        .gravity(Flashbar.Gravity.TOP)
                        .title("Error")
                        .message(errorStr)
                        .backgroundColorRes(R.color.colorPrimary)
                        .duration(2500L)
                        .build()
                flashbar?.show()
            }
            6 -> {
                // This undoes the VISIBLE set at the top of the method, so with tag 6 only the
                // state view shows the error.
                view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                view!!.findViewById<MyStateView>(R.id.stateView).setStateViews(isError = true, errorMessage = errorStr)
            }
            else -> dialogProvider.showErrorDialog(childFragmentManager, errorStr)
        }
    }

    /**
     * Works like the other showError overload but adds a button; btnCallback may be null, in which
     * case a tap on the bar only dismisses it.
     */
    override fun showError(tag: Any?, error: String, btnText: String, btnCallback: OnErrorBtnCallback?) {
        view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(requireActivity())
                        .gravity(Flashbar.Gravity.TOP)
                        .title("Error")
                        .message(error)
                        .backgroundColorRes(R.color.colorPrimary)
                        .primaryActionText(btnText)
                        .primaryActionTapListener(object : Flashbar.OnActionTapListener {
                            // The callback runs first and the bar is dismissed after it.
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
                view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                view!!.findViewById<MyStateView>(R.id.stateView).setStateViews(isError = true, errorMessage = error, errorButtonText = btnText, errorButtonCallback = btnCallback)
            }
            else -> dialogProvider.showErrorDialog(childFragmentManager, error, btnText, btnCallback)
        }
    }

    override fun showProgress(tag: Any?, message: String) {
        view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> {
                // The earlier bar is dismissed before the field is overwritten; this bar has no
                // duration, so it stays until hideProgress is called with tag 4.
                flashbar?.dismiss()
                flashbar = Flashbar.Builder(requireActivity())
                        .gravity(Flashbar.Gravity.TOP)
                        .title("Loading..")
                        .message(message)
                        .backgroundColorRes(R.color.colorPrimary)
                        .showProgress(Flashbar.ProgressPosition.LEFT)
                        .build()
                flashbar?.show()
            }
            6 -> {
                view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                view!!.findViewById<MyStateView>(R.id.stateView)?.setStateViews(isLoading = true, loadingMessage = message)
            }
            else -> dialogProvider.showProgressDialog(childFragmentManager, message)
        }
    }

    /**
     * rootView is made visible for every tag, then the loading display that matches the tag is
     * cleared.
     */
    override fun hideProgress(tag: Any?) {
        view!!.findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> {
                flashbar?.dismiss()
                flashbar = null
            }
            6 -> view!!.findViewById<MyStateView>(R.id.stateView)?.setStateViews(isLoading = false)
            else -> dialogProvider.hideProgressDialog()
        }
    }

    /**
     * Only logs the tag; no view state changes here.
     */
    override fun onSwipeRefreshCompleted(tag: Any?) {
        Log.d("TAG: $tag SWIPE REFRESH COMPLETE")
    }

    /**
     * Only logs the message; nothing is shown to the user.
     */
    override fun showUnAuthorized(message: String?) {
        Log.d("showUnAuthorized() called with: message = [$message]")
    }
}
