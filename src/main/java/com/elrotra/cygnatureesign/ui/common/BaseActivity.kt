/*
 * Base activity that inflates a subclass layout into a shared frame, gets its view model from
 * Koin, and, for an RxViewModel, turns each emitted state into a loading, error, empty or message
 * display. Every display method picks its surface by tag: 4 a Flashbar, 6 the state view that
 * replaces the content frame, any other tag a dialog from DialogProvider. The flashbar field is
 * shared across these methods so that hideProgress or the next showProgress can dismiss the bar.
 * State observation and binding setup only happen when onInflateLayout returns a non-zero layout.
 */
package com.elrotra.cygnatureesign.ui.common

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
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
import com.elrotra.cygnatureesign.widgets.MyStateView
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseActivity<B : ViewDataBinding, V : ViewModel>(clazz: KClass<V>) : AppCompatActivity(),
    BaseView {

    /**
     * Resolved lazily through Koin for the given class; its first read is the RxViewModel check in
     * onCreate.
     */
    protected val viewModel: V by viewModel(clazz = clazz)
    /**
     * Most recent Flashbar built for tag 4. showProgress dismisses it before replacing it, and
     * hideProgress dismisses it and clears it.
     */
    private var flashbar: Flashbar? = null
    protected val dialogProvider : DialogProvider by inject()

    /**
     * Assigned only when onInflateLayout returns a non-zero layout. Reading it after an early
     * return from onCreate throws, because the lateinit property was never set.
     */
    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = onInflateLayout()

        // 0 means the subclass provides no layout
        if (layout == 0) {
            return
        }

        // The base layout supplies the rootView frame that holds subclass content and the
        // stateView used by tag 6.
        setContentView(R.layout.activity_base)

        // attachToRoot is true, so the subclass layout is added straight into rootView rather than
        // replacing the base layout.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layout,
            findViewById(R.id.rootView) as FrameLayout,
            true
        )

        DataBindingUtil.bind<ViewDataBinding>(binding.root)

        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // Only an RxViewModel exposes mState, so any other view model gets no automatic state
        // handling.
        if (viewModel is RxViewModel) {
            (viewModel as RxViewModel).mState.observe(this, Observer { state ->
                when (state) {
                    is LoadingState -> showProgress(state.tag, getString(state.message))
                    is HideLoadingState -> {
                        hideProgress(state.tag)
                        // messageStr wins over messageResource. If both are null, the progress is
                        // only hidden and no dialog appears.
                        val message = if (state.messageStr != null) {
                            state.messageStr
                        } else if (state.messageResource != null) {
                            getString(state.messageResource!!)
                        } else {
                            null
                        }
                        if (message != null) {
                            dialogProvider.showMessageDialog(supportFragmentManager, message)
                        }
                    }
                    is ErrorState -> {
                        hideProgress(state.tag)
                        // An ApiException is handled by HTTP-style code. Any other result falls
                        // through to a plain message error.
                        val exception = ExceptionManager.transformToApiException(state.throwable)
                        when (exception) {
                            is ExceptionManager.ApiException -> {
                                // 401 goes only to showUnAuthorized, which just logs, so nothing
                                // is shown to the user.
                                if (exception.code == 401) {
                                    showUnAuthorized(exception.message)
                                } else {
                                    if (exception.errors.isNotEmpty()) {
                                        // Each field error is shown separately, with the field
                                        // value as the tag and its messages joined by commas. A
                                        // field error with messages ["a", "b"] becomes
                                        // showError(field, "a,b") and is routed by the same tag
                                        // rules.
                                        exception.errors.forEach {error->
                                            showError(
                                                error.field,
                                                error.message.joinToString(",")
                                            )
                                        }
                                    } else
                                        showError(
                                            state.tag,
                                            exception.message,
                                            exception.errorResource
                                        )
                                }
                            }
                            else -> {
                                // Only the message is passed, so errorResource takes the interface
                                // default.
                                showError(state.tag, exception.message)
                            }
                        }
                    }
                    is EmptyState -> {
                        hideProgress(state.tag)
                        // The progress is hidden under the same tag before the empty view is
                        // shown, so a tag 6 loading state is replaced by the empty state.
                        showEmptyView(state.tag, state.message)
                    }
                    is SuccessState -> {
                        hideProgress(state.tag)
                        // Success and no-internet messages always use a dialog, whatever the tag.
                        // The tag only decides which progress display is hidden.
                        dialogProvider.showMessageDialog(supportFragmentManager, state.message)
                    }
                    is NoInternetState -> {
                        hideProgress(state.tag)
                        dialogProvider.showMessageDialog(supportFragmentManager, getString(R.string.message_no_internet))
                    }
                }
            })
        }

    }

    // Tag 4 uses a Flashbar, tag 6 the in-page state view, any other tag a dialog.
    override fun showEmptyView(tag: Any?, emptyMessage: String) {
        Log.d("", "showEmptyView() called with: tag = [${tag}], emptyMessage = [$emptyMessage]")
        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(this@BaseActivity)
                    .gravity(Flashbar.Gravity.BOTTOM)
                    .message(emptyMessage)
                    .build()
                flashbar?.show()
            }
            6 -> {
                // Tag 6 hides the content frame so that only the state view's empty message is
                // visible.
                findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                findViewById<MyStateView>(R.id.stateView)
                    ?.setStateViews(isEmpty = true, emptyMessage = emptyMessage)

            }
            else -> {
                dialogProvider.showErrorDialog(supportFragmentManager, emptyMessage)
            }
        }
    }

    override fun showError(
        tag: Any?,
        errorMessage: String?,
        errorResource: Int?
    ) {
        // Content is made visible first. Tags 4 and others leave it showing, while tag 6 hides it
        // again below.
        findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        // A text message beats the resource, and an empty string is shown when both are null. For
        // example, (null, R.string.x) shows the resource text.
        val msg = if (errorMessage != null) {
            errorMessage
        } else if (errorResource != null) {
            getString(errorResource)
        } else {
            ""
        }

        when (tag) {
            4 -> {
                // Error bar at the top that disappears after 2500 ms.
                flashbar = Flashbar.Builder(this@BaseActivity)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(msg)
                    .backgroundColorRes(R.color.colorPrimary)
                    .duration(2500)
                    .build()
                flashbar?.show()
            }
            6 -> {
                findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                findViewById<MyStateView>(R.id.stateView)
                    .setStateViews(isError = true, errorMessage = msg)

            }

            else -> {
                dialogProvider.showErrorDialog(supportFragmentManager, msg)
            }
        }

    }

    override fun showError(
        tag: Any?,
        error: String,
        btnText: String,
        btnCallback: OnErrorBtnCallback?
    ) {
        // Same routing as the other showError, but it carries a retry-style button through to each
        // surface.
        findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE


        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(this@BaseActivity)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(error)
                    .backgroundColorRes(R.color.colorPrimary)
                    .primaryActionText(btnText)
                    .primaryActionTapListener(object : Flashbar.OnActionTapListener {
                        // The callback runs before the bar is dismissed. A null callback still
                        // dismisses the bar.
                        override fun onActionTapped(bar: Flashbar) {
                            btnCallback?.onErrorBtnClicked()
                            bar.dismiss()
                        }
                    })
                    .duration(2500)
                    .build()
                flashbar?.show()
            }
            6 -> {
                findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                findViewById<MyStateView>(R.id.stateView)
                    .setStateViews(isError = true, errorMessage = error,errorButtonText = btnText,errorButtonCallback = btnCallback)
            }
            else -> {
                dialogProvider.showErrorDialog(supportFragmentManager, error, btnText, btnCallback)
            }
        }
    }

    override fun showProgress(tag: Any?, message: String) {
        findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> {
                // Any current bar is dismissed before a new loading bar is built, so two loading
                // bars never stack.
                flashbar?.dismiss()
                flashbar = Flashbar.Builder(this@BaseActivity)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Loading..")
                    .message(message)
                    .backgroundColorRes(R.color.colorPrimary)
                    .showProgress(Flashbar.ProgressPosition.LEFT)
                    .build()
                flashbar?.show()
            }
            6 -> {
                findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE

                findViewById<MyStateView>(R.id.stateView)
                    ?.setStateViews(isLoading = true, loadingMessage = message)
            }
            else -> {
                dialogProvider.showProgressDialog(supportFragmentManager, message)
            }
        }
    }

    override fun hideProgress(tag: Any?) {
        // Content is restored for every tag. For tag 6 the state view's loading flag is then
        // cleared.
        findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> {
                flashbar?.dismiss()
                flashbar = null
            }
            6 -> {
                findViewById<MyStateView>(R.id.stateView)?.setStateViews(isLoading = false)
            }
            else -> {
                // Tags other than 4 and 6 close the dialog opened by showProgress.
                dialogProvider.hideProgressDialog()
            }
        }
    }

    override fun onSwipeRefreshCompleted(tag: Any?) {
        // Only logs the call and changes no view.
        Log.d("", "onSwipeRefreshCompleted() called with: tag = [$tag]")
    }

    override fun showUnAuthorized(message: String?) {
        Log.d("showUnAuthorized() called with: message = [$message]")
    }
}
