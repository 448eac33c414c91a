/*
 * Base dialog fragment that inflates a data-binding layout, gets its view model from Koin, and
 * turns the view model's state stream into progress, message and error dialogs. In onCreate, when
 * the view model is an RxViewModel, each emitted state is routed to showProgress, hideProgress,
 * showError, showEmptyView or a DialogProvider message dialog. The isLoading flag, shared across
 * emissions, decides whether a HideLoadingState is acted on. onCreateView must inflate the binding
 * before onViewCreated binds its lifecycle, and onActivityCreated then sizes and centres the
 * dialog window.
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
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.andrognito.flashbar.Flashbar
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.exceptions.ExceptionManager
import com.elrotra.cygnatureesign.ui.dialogs.DialogProvider
import com.elrotra.cygnatureesign.utils.EmptyState
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import com.elrotra.cygnatureesign.utils.SuccessState
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

/**
 * B is the generated binding for the layout returned by onInflateLayout, and clazz names the view
 * model class for the Koin delegate below.
 */
abstract class AppBaseDialogFragment<B : ViewDataBinding, V : ViewModel> constructor(clazz: KClass<V>) :
    AppCompatDialogFragment(), BaseView {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: B
        protected set

    protected val viewModel: V by viewModel(clazz)

    private var flashbar: Flashbar? = null

    /**
     * Resolved from the Koin root scope on first access, not at construction.
     */
    val dialogProvider: DialogProvider by lazy { getKoin().rootScope.get<DialogProvider>() }

    /**
     * True only while the most recent state was a LoadingState.
     */
    private var isLoading = false

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel is RxViewModel) {
            (viewModel as RxViewModel).mState.observe(this, Observer { state ->

                val shouldHideLoading = state is HideLoadingState

                // A HideLoadingState that arrives when no loading is showing, for example right
                // after an ErrorState, is dropped without hiding anything or showing its message.
                if (shouldHideLoading && isLoading == false) return@Observer

                // Every state other than LoadingState clears the flag, so after a SuccessState a
                // later HideLoadingState is ignored.
                isLoading = state is LoadingState

                if (isLoading) {
                    state as LoadingState

                    val tag = state.tag
                    val message = getString(state.message)

                    showProgress(tag, message)

                } else if (shouldHideLoading) {
                    state as HideLoadingState

                    hideProgress(state.tag)

                    // messageStr takes precedence over messageResource, and when both are null no
                    // dialog is shown.
                    val message = when {
                        state.messageStr != null -> {
                            state.messageStr
                        }
                        state.messageResource != null -> {
                            state.messageResource?.let { getString(it) }
                        }
                        else -> {
                            null
                        }
                    }

                    /** If there is no message then don't show anything */
                    message?.let { dialogProvider.showMessageDialog(childFragmentManager, it) }


                } else if (state is ErrorState) {

                    val tag = state.tag
                    hideProgress(tag)

                    val error = ExceptionManager
                        .transformToApiException(state.throwable)

                    // A 401 goes only to showUnAuthorized. Field errors call showError once per
                    // field, with the field name as tag and its messages comma-joined, so ["too
                    // short", "required"] becomes "too short,required".
                    if (error is ExceptionManager.ApiException) {

                        if (error.code == 401) {
                            showUnAuthorized(error.message)

                        } else if (error.errors.isNotEmpty()) {

                            for (apiErrorField in error.errors) {

                                showError(
                                    apiErrorField.field,
                                    apiErrorField.message.joinToString(",")
                                )
                            }

                        } else {
                            showError(tag, error.message, error.errorResource)
                        }

                    } else {
                        // Errors that are not ApiException are shown without a resource fallback.
                        showError(tag, error.message)
                    }

                } else if (state is EmptyState) {

                    val tag = state.tag
                    hideProgress(tag)
                    showEmptyView(
                        tag,
                        state.message
                    )

                } else if (state is SuccessState) {

                    val tag = state.tag
                    hideProgress(tag)

                    dialogProvider.showMessageDialog(childFragmentManager, state.message)

                } else if (state is NoInternetState) {
                    hideProgress(state.tag)
                    dialogProvider.showMessageDialog(
                        childFragmentManager,
                        getString(R.string.message_no_internet)
                    )
                }

            })
        }
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is null when the fragment is not shown as a dialog, and then no styling is
        // applied.
        dialog?.window?.let {
            onBaseDialogBackground(it)
            onBaseDialogGravity(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            onInflateLayout(),
            container,
            false

        )

        return dataBinding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so LiveData expressions in the layout update while this fragment is active.
        dataBinding.setLifecycleOwner(this)
    }

    private fun onBaseDialogBackground(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent background lets the layout's own shape show, and the dialog spans the
        // full width but only the height of its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onBaseDialogGravity(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    @CallSuper
    override fun showError(tag: Any?, errorMessage: String?, errorResource: Int?) {
        // A non-null errorMessage wins over errorResource, and when both are null the error dialog
        // still opens with an empty message.
        val message = when {
            errorMessage != null -> errorMessage
            errorResource != null -> getString(errorResource)
            else -> ""
        }

        dialogProvider.showErrorDialog(childFragmentManager, message)
    }

    @CallSuper
    override fun showError(tag: Any?, error: String, btnText: String, btnCallback: OnErrorBtnCallback?) {
        dialogProvider.showErrorDialog(childFragmentManager, error, btnText, btnCallback)
    }


    @CallSuper
    override fun showProgress(tag: Any?, message: String) {
        dialogProvider.showProgressDialog(childFragmentManager, message)
    }

    @CallSuper
    override fun hideProgress(tag: Any?) {
        // The tag is ignored, so this hides whatever progress dialog the provider currently holds.
        dialogProvider.hideProgressDialog()
    }

    @CallSuper
    override fun showEmptyView(tag: Any?, emptyMessage: String) {
        // empty impl
    }

    @CallSuper
    override fun onSwipeRefreshCompleted(tag: Any?) {
        Log.d("TAG: $tag SWIPE REFRESH COMPLETE")
    }

    @CallSuper
    override fun showUnAuthorized(message: String?) {
        // Only logs here; subclasses override this to react to a 401, such as signing out.
        Log.d("showUnAuthorized() called with: message = [$message]")
    }

}
