/*
 * Base for screens that place a subclass layout inside a shared base layout and render an
 * RxViewModel's state stream. In onCreate it observes mState and turns each State into
 * showProgress, hideProgress, showError or showEmptyView calls, or into a message dialog. Each
 * display method chooses its medium by tag: 4 uses a Flashbar, 6 swaps the rootView container for
 * the stateView widget, and any other value goes to the injected DialogProvider. The isLoading
 * flag and the single flashbar field are shared across these calls. The display methods look views
 * up with requireView, so they depend on the fragment's view existing when a state arrives.
 */
package com.elrotra.cygnatureesign.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.andrognito.flashbar.Flashbar
import com.elrotra.cygnatureesign.MyApplication
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.exceptions.ExceptionManager
import com.elrotra.cygnatureesign.databinding.FragmentBaseBinding
import com.elrotra.cygnatureesign.ui.dialogs.DialogProvider
import com.elrotra.cygnatureesign.ui.main.MainActivity
import com.elrotra.cygnatureesign.utils.EmptyState
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import com.elrotra.cygnatureesign.utils.State
import com.elrotra.cygnatureesign.utils.SuccessState
import com.elrotra.cygnatureesign.widgets.MyStateView
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import com.elrotra.cygnatureesign.widgets.navigationresult.BundleFragment
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * clazz is handed to Koin's viewModel delegate to resolve V, and B is the binding type of the
 * layout returned by onInflateLayout.
 */
abstract class BaseFragment<B : ViewDataBinding, V : ViewModel>(clazz: KClass<V>) : BundleFragment(), BaseView {
    /**
     * MyApplication Class
     */
    protected lateinit var app: MyApplication
    /**
     * Binding of where the layout is being included
     */
    lateinit var dataBinding: B
        /**
         * It is assigned in onCreateView, and subclasses may replace it.
         */
        protected set
    /**
     * Flashbar instance
     */
    private var flashbar: Flashbar? = null
    /**
     * View Model for this Class
     */
    val viewModel: V by viewModel(clazz)
    /**
     * To differentiate two consecutive States
     * for Loader [i.e Loading -> Loading -> OnComplete]
     */
    private var isLoading: Boolean = false
    /**
     * injecting dialog provider with koin
     */
    val dialogProvider : DialogProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This makes the fragment take part in options menu callbacks.
        setHasOptionsMenu(true)
        //initialize Application Class for this class
        this.app = requireActivity().applicationContext as MyApplication
        /**
         * observing the change to perform UI related operation
         */
        if (viewModel is RxViewModel) {
            (viewModel as RxViewModel).mState.observe(this, Observer<State> { state ->
                val hideLoading = state is HideLoadingState
                //to ignore the consecutive onComplete call in case loader is already hide
                if (hideLoading && !isLoading)
                    // For Loading → HideLoading → HideLoading, the second HideLoading arrives with
                    // isLoading already false and is dropped, so neither hideProgress nor its
                    // message dialog runs twice.
                    return@Observer
                //to indicate if any request to be processed or'not
                isLoading = state is LoadingState
                //performing UI related operation on State changing
                when(state){
                    is LoadingState -> showProgress(state.tag, getString(state.message))
                    is HideLoadingState -> {
                        hideProgress(state.tag)
                        // messageStr wins over messageResource. When both are null, only the
                        // loader is hidden.
                        if (state.messageStr != null) {
                            dialogProvider.showMessageDialog(
                                childFragmentManager,
                                state.messageStr
                            )
                        } else if (state.messageResource != null) {
                            dialogProvider.showMessageDialog(
                                childFragmentManager,
                                getString(state.messageResource!!)
                            )
                        }
                    }
                    is ErrorState -> {
                        hideProgress(state.tag)
                        // Every throwable passes through ExceptionManager. Only an ApiException
                        // carries a code, field errors and errorResource.
                        val exception =
                            ExceptionManager.transformToApiException(state.throwable) // Error Manager
                        // in case of 401, show the unauthorized message
                        if (exception is ExceptionManager.ApiException) {
                            // A 401 bypasses tag-based rendering and always goes to
                            // showUnAuthorized.
                            if (exception.code == 401){
                                showUnAuthorized(exception.message)
                            }
                            // if errors are to be always shown in dialog else show in the field in case of fields
                            else if (exception.errors.isNotEmpty()) {
                                for (error in exception.errors) {
                                    // error.field is passed as the tag, so unless it equals 4 or
                                    // 6, each field error opens its own dialog. A field's messages
                                    // are joined with commas, so ["a","b"] becomes "a,b".
                                    showError(error.field, error.message.joinToString(","), null)
                                }
                            } else {
                                showError(
                                    state.tag,
                                    exception.message,
                                    exception.errorResource
                                )
                            }
                        } else {
                            // Non-API errors only have a message, so errorResource falls back to
                            // its default of null.
                            showError(
                                state.tag,
                                exception.message
                            )
                        }
                    }
                    is EmptyState -> {
                        hideProgress(state.tag)
                        showEmptyView(state.tag, state.message)
                    }
                    is SuccessState -> {
                        hideProgress(state.tag)
                        // Success messages always use a dialog, whatever the tag.
                        dialogProvider.showMessageDialog(childFragmentManager, state.message)
                    }
                    is NoInternetState -> {
                        // The loader is hidden here, as isLoading is now false and a following
                        // HideLoadingState is ignored.
                        hideProgress(state.tag)
                        // Unlike the other branches, the tag decides only how the loader is
                        // hidden; the notice itself is always a dialog.
                        dialogProvider.showMessageDialog(childFragmentManager, getString(
                            R.string.message_no_internet))
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * The base layout is inflated first. The subclass layout is then inflated and attached inside
     * its rootView FrameLayout, which sits alongside the stateView used for full-screen states,
     * and the base root is returned as the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /**
         * Base layout Binding
         */
        val binding =
            DataBindingUtil.inflate<FragmentBaseBinding>(inflater, R.layout.fragment_base, container, false)
        /**
         * Binding will be used to change attribute of
         * included layout can be use in subclass to initialize views
         */
        dataBinding = DataBindingUtil.inflate<B>(
            inflater,
            onInflateLayout(),
            binding.rootView, // including Layout within Base layout
            true
        )
        /**
         * just to bind included layout to base binding
         */
        DataBindingUtil.bind<ViewDataBinding>(dataBinding.root)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //to attach lifecycle subclass view
        dataBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun showEmptyView(tag: Any?, emptyMessage: String) {
        // Only the full-screen state hides the subclass layout; a Flashbar or dialog shows over it.
        when (tag) {
            // Overwriting flashbar means a later hideProgress(4) dismisses this bar. No duration
            // is set here, unlike the error bars.
            4 -> { //flash bar
                flashbar = Flashbar.Builder(requireActivity()).gravity(Flashbar.Gravity.BOTTOM)
                    .message(emptyMessage)
                    .build()
                flashbar?.show()
            }
            6 -> { // full screen
                // This hides the subclass content so that only the stateView's empty message is
                // visible.
                requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                requireView().findViewById<MyStateView?>(R.id.stateView)
                    ?.setStateViews(
                        isEmpty = true,
                        emptyMessage = emptyMessage
                    )
            }
            else -> {
                dialogProvider.showErrorDialog(childFragmentManager, emptyMessage)
            }
        }
    }

    override fun showError(tag: Any?, errorMessage: String?, errorResource: Int?) {
        // Content is made visible first, so flashbar and dialog errors appear over it. Tag 6 then
        // hides it again.
        requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        /**
         * To set error message according to value provided
         */
        val error = if (errorMessage != null) errorMessage else if (errorResource != null) getString(
            errorResource) else ""

        // The message prefers errorMessage, then the resource string, else an empty string. For
        // example, (null, R.string.x) shows that resource's text.
        when (tag) {
            4 -> { //flash bar
                // The error bar sits at the top and closes itself after 2500 ms.
                flashbar = Flashbar.Builder(requireActivity()).gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(error)
                    .backgroundColorRes(R.color.colorPrimary)
                    .duration(2500L)
                    .build()
                flashbar?.show()
            }
            6 -> { // full screen
                requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                requireView().findViewById<MyStateView>(R.id.stateView)
                    .setStateViews(
                        isError = true,
                        errorMessage = error
                    )
            }
            else -> {
                // error is already a String here, so toString changes nothing.
                dialogProvider.showErrorDialog(childFragmentManager, error.toString())
            }
        }
    }

    /**
     * To display error with a button in state view or Flashbar to perform operation afterwards
     */
    override fun showError(
        tag: Any?,
        error: String,
        btnText: String,
        btnCallback: OnErrorBtnCallback?
    ) {
        requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> { //flash bar
                flashbar = Flashbar.Builder(requireActivity()).gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(error)
                    .backgroundColorRes(R.color.colorPrimary)
                    .primaryActionText(btnText)
                    .primaryActionTapListener(object : Flashbar.OnActionTapListener {
                        override fun onActionTapped(bar: Flashbar) {
                            // The callback runs before the bar closes. A null callback just
                            // dismisses the bar.
                            btnCallback?.onErrorBtnClicked()
                            bar.dismiss()
                        }
                    })
                    .duration(2500L)
                    .build()
                flashbar?.show()
            }
            6 -> { // full screen
                // The stateView gets both the button text and the callback, so its retry button
                // drives the same action as the Flashbar button.
                requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                requireView().findViewById<MyStateView>(R.id.stateView)
                    .setStateViews(
                        isError = true,
                        errorMessage = error,
                        errorButtonCallback = btnCallback,
                        errorButtonText = btnText
                    )
            }
            else -> { // alert dialog
                dialogProvider.showErrorDialog(childFragmentManager, error, btnText, btnCallback)
            }
        }
    }

    override fun showProgress(tag: Any?, message: String) {
        requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> {
                // Any earlier bar is dismissed before the field is replaced, so at most one
                // loading bar is tracked.
                flashbar?.dismiss()
                flashbar = Flashbar.Builder(requireActivity()).gravity(Flashbar.Gravity.TOP)
                    .title("Loading..")
                    .message(message)
                    .backgroundColorRes(R.color.colorPrimary)
                    .showProgress(Flashbar.ProgressPosition.LEFT)
                    .build()
                flashbar?.show()
            }
            6 -> { // full screen
                // Full-screen loading hides the content until hideProgress restores it.
                requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.GONE
                requireView().findViewById<MyStateView?>(R.id.stateView)
                    ?.setStateViews(
                        isLoading = true,
                        loadingMessage = message
                    )
            }
            else -> {
                dialogProvider.showProgressDialog(childFragmentManager, message)
            }
        }
    }

    override fun hideProgress(tag: Any?) {
        // Every hide makes content visible again, which undoes the GONE set by full-screen
        // loading, error or empty states.
        requireView().findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
        when (tag) {
            4 -> {
                // Clearing the field stops a later dismiss from acting on a bar that is already
                // closed.
                flashbar?.dismiss()
                flashbar = null
            }
            6 -> {
                // For tag 6, only the loading flag on the stateView is cleared. Any error or empty
                // content it shows is left as it is.
                requireView().findViewById<MyStateView?>(R.id.stateView)
                    ?.setStateViews(isLoading = false)
            }
            else -> {
                // For every other tag, the DialogProvider's progress dialog is the one that was
                // opened.
                dialogProvider.hideProgressDialog()
            }
        }
    }

    override fun onSwipeRefreshCompleted(tag: Any?) {
        // The base implementation only logs; subclasses override it to finish their refresh UI.
        Log.d("TAG: $tag SWIPE REFRESH COMPLETE")
    }

    override fun showUnAuthorized(message: String?) {
        Log.d("showUnAuthorized() called with: message = [$message]")
        // A null message falls back to "Unauthorized", always shown in a dialog.
        dialogProvider.showErrorDialog(
            childFragmentManager,
            message ?: "Unauthorized"
        )
    }

    private var isToolbarVisible : Boolean = true
    /**
     * To toggle action bar
     */
    protected fun toggleToolbar() {
        Log.d("toggleToolbar() called")
        // This only acts when hosted by MainActivity. The flag flips after each call, so calls
        // alternate hide and show, starting from an assumed visible toolbar.
        if (activity is MainActivity){
            if (isToolbarVisible)
                (activity as MainActivity).supportActionBar?.hide()
            else
                (activity as MainActivity).supportActionBar?.show()
            isToolbarVisible = !isToolbarVisible
        }
    }

    fun navigate(resId: Int){
        // resId may be a destination or an action id in the fragment's navigation graph.
        findNavController().navigate(resId)
    }
}
