/*
 * Single activity that hosts the navigation graph, keeps a shared internet flag in sync with
 * device connectivity, and turns the states emitted by a shared CommonViewModel into visible
 * feedback. onCreate wires things in a fixed order: the connectivity subscription, the window
 * colors, the data-bound layout, the toolbar and navigation, and finally the state observer. The
 * observer sends each state through showProgress, hideProgress, showError and showEmptyView, which
 * pick a flashbar, the embedded state view or a DialogProvider dialog from the state's tag. The
 * connectivity subscription lives in one field and is disposed in onDestroy.
 */
package com.elrotra.cygnatureesign.ui.main

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.andrognito.flashbar.Flashbar
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.exceptions.ExceptionManager
import com.elrotra.cygnatureesign.databinding.ActivityMainBinding
import com.elrotra.cygnatureesign.ui.common.BaseView
import com.elrotra.cygnatureesign.ui.common.CommonViewModel
import com.elrotra.cygnatureesign.ui.common.FragmentResultActivity
import com.elrotra.cygnatureesign.ui.dialogs.DialogProvider
import com.elrotra.cygnatureesign.utils.AppUtils
import com.elrotra.cygnatureesign.utils.EmptyState
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import com.elrotra.cygnatureesign.utils.State
import com.elrotra.cygnatureesign.utils.SuccessState
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoin

class MainActivity : FragmentResultActivity(), BaseView {

    private lateinit var binding: ActivityMainBinding
    /**
     * Resolved lazily from Koin's root scope, so the lookup first happens when onCreate starts
     * observing mState.
     */
    private val viewModel by lazy { getKoin().rootScope.get<CommonViewModel>() }
    private val dialogProvider by lazy { getKoin().rootScope.get<DialogProvider>() }
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    /**
     * Holds only the most recently built flashbar, whether loading or error. hideProgress(4)
     * dismisses whatever is stored here.
     */
    private var flashbar: Flashbar? = null
    /**
     * Kept so onDestroy can end the connectivity stream. Without it the subscription would outlive
     * the activity.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Connectivity is observed on the io scheduler and delivered on the main thread. Every
        // change overwrites the static RxViewModel.hasInternet flag.
        disposable =
            ReactiveNetwork
                .observeNetworkConnectivity(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { connectivity ->
                    Log.e("onConnectivityChange() " + connectivity.available())
                    RxViewModel.hasInternet = connectivity.available()
                }

        // Light status bar with dark icons is only available from API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning the flag replaces any other system UI visibility flags rather than adding
            // to them.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.darker_gray)
        }

        // The layout must be inflated first. setSupportActionBar and findNavController both need
        // views, including navHostFragment, that live in this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        navController = findNavController(R.id.navHostFragment)

        // Runs on every destination change. It closes the keyboard, then slides the app bar away
        // for the listed screens and back in for all others.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            AppUtils.hideKeyboard(this)
            val hideToolbarScreens = listOf(
                R.id.splashFragment,
                R.id.userListFragment,
                R.id.documentDetailFragment,
                R.id.signDocumentFragment,
                R.id.rateExperienceFragment
            )
            if(hideToolbarScreens.contains(destination.id)){
                // A non-zero y means the bar is already moved off its resting place, so it is left
                // where it is. For example, going from splash (y = -200) to userListFragment
                // returns here and keeps the bar hidden.
                if(binding.appBar.y != 0f){
                    return@OnDestinationChangedListener
                }
                if(destination.id == R.id.splashFragment){
                    // The splash screen hides the bar instantly, with no animation, by placing it
                    // 200 px above its start.
                    binding.appBar.y = - 200f
                    return@OnDestinationChangedListener
                }
                val animate = binding.appBar.animate()
                // Shifting up by the bar's bottom edge puts it fully above the screen. With bottom
                // = 168 the translationY is -168.
                animate.translationY(- binding.appBar.bottom.toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .start()

            }else{
                // The bar is already in its resting position, so it is not animated again.
                if(binding.appBar.y == 0f){
                    return@OnDestinationChangedListener
                }
                binding.appBar.animate()
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
        navController.addOnDestinationChangedListener(listener)

        // These destinations show no Up arrow in the toolbar.
        val topLevelDestinations = setOf(
            R.id.userListFragment,
            R.id.documentListFragment
        )
        appBarConfiguration = AppBarConfiguration
            .Builder(topLevelDestinations)
            .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // States are delivered only while the activity is at least started, because the activity
        // is the lifecycle owner.
        viewModel.mState.observe(this, Observer { state ->
            when (state) {
                is LoadingState -> showProgress(state.tag, getString(state.message))
                is HideLoadingState -> {
                    hideProgress(state.tag)
                    // messageStr wins over messageResource. When both are null, no dialog is shown
                    // after the progress is hidden.
                    val message: String? = when {
                        state.messageStr != null -> state.messageStr!!
                        state.messageResource != null -> getString(state.messageResource!!)
                        else -> null
                    }
                    message?.let {
                        dialogProvider.showMessageDialog(supportFragmentManager, it)
                    }
                }
                is ErrorState -> {
                    hideProgress(state.tag)
                    val tag = state.tag
                    // The throwable is converted first. API errors with code 401 go to
                    // showUnAuthorized, field errors are shown one per field, and other errors use
                    // the state's tag.
                    val apiException = ExceptionManager.transformToApiException(state.throwable)
                    if (apiException is ExceptionManager.ApiException) {
                        if (apiException.code == 401) {
                            this.showUnAuthorized(apiException.message)
                        } else {
                            if (apiException.errors.isNotEmpty()) {
                                apiException.errors.forEach {
                                    // The field name becomes the tag, and the field's messages are
                                    // joined by commas, so ["required","too short"] becomes
                                    // "required,too short".
                                    this.showError(it.field, it.message.joinToString(","))
                                }
                            } else {
                                this.showError(
                                    tag,
                                    apiException.message,
                                    apiException.errorResource
                                )
                            }
                        }
                    } else {
                        // Non-API exceptions pass only their message, so no error resource is
                        // available as a fallback.
                        this.showError(tag, apiException.message)
                    }

                }
                is EmptyState -> {
                    hideProgress(state.tag)
                    showEmptyView(state.tag, state.message)
                }
                is SuccessState -> {
                    hideProgress(state.tag)
                    dialogProvider.showMessageDialog(supportFragmentManager, state.message)
                }
                is NoInternetState -> {
                    // Unlike the other states, this one does not call hideProgress, so any visible
                    // progress indicator stays up.
                    val message = getString(R.string.message_no_internet)
                    dialogProvider.showMessageDialog(supportFragmentManager, message)
                }
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the back stack as the app bar configuration allows, and falls back to the default
        // up handling when nothing is popped.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onInflateLayout(): Int {
        return 0
    }

    override fun getNavHostFragmentId(): Int {
        // Points the base class at the NavHostFragment declared in activity_main.
        return R.id.navHostFragment
    }

    // Tag 4 shows a flashbar, tag 6 the embedded state view, anything else a dialog
    override fun showEmptyView(tag: Any?, emptyMessage: String) {
        // Only logs; the message itself is shown by the branch chosen below.
        Log.d("", "showEmptyView() called with: tag = [" + tag + "], emptyMessage = [" + emptyMessage + "]")
        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(this)
                    .gravity(Flashbar.Gravity.BOTTOM)
                    .message(emptyMessage)
                    .build()
                flashbar?.show()
            }
            6 -> {
                // The content is hidden so that the state view is the only thing on screen.
                binding.rootView.visibility = View.GONE
                binding.stateView.setStateViews(isEmpty = true, emptyMessage = emptyMessage)
            }
            else -> {
                dialogProvider.showErrorDialog(supportFragmentManager, emptyMessage)
            }
        }
    }

    override fun showError(tag: Any?, errorMessage: String?, errorResource: Int?) {
        // The content is made visible first. Tag 6 hides it again below, and every other tag
        // leaves it visible.
        binding.rootView.visibility = View.VISIBLE
        // Uses errorMessage first, then the string resource, and an empty string when both are
        // null.
        val msg: String = if(errorMessage != null){
            errorMessage
        }else{
            if(errorResource != null){
                getString(errorResource)
            }else{
                ""
            }
        }
        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(this)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(msg)
                    .backgroundColorRes(R.color.colorPrimary)
                    .duration(2500)
                    .build()
                flashbar?.show()
            }
            6 -> {
                binding.rootView.visibility = View.GONE
                binding.stateView.setStateViews(isError = true, errorMessage = msg)
            }
            else -> {
                dialogProvider.showErrorDialog(supportFragmentManager, msg)
            }
        }
    }

    /**
     * Same tag routing as the other showError, with an action button added. The button text and
     * callback go to the flashbar, the state view or the error dialog.
     */
    override fun showError(tag: Any?, error: String, btnText: String, btnCallback: OnErrorBtnCallback?) {
        binding.rootView.visibility = View.VISIBLE
        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(this)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Error")
                    .message(error)
                    .backgroundColorRes(R.color.colorPrimary)
                    .primaryActionText(btnText)
                    .primaryActionTapListener { bar ->
                        btnCallback?.onErrorBtnClicked()
                        // The callback runs before the bar is dismissed. A null callback still
                        // dismisses the bar.
                        bar.dismiss()
                    }
                    .duration(2500)
                    .build()
                flashbar?.show()
            }
            6 -> {
                binding.rootView.visibility = View.GONE
                binding.stateView.setStateViews(isError = true, errorMessage = error, errorButtonText = btnText, errorButtonCallback = btnCallback)
            }
            else -> {
                dialogProvider.showErrorDialog(supportFragmentManager, error, btnText, btnCallback)
            }
        }
    }

    override fun showProgress(tag: Any?, message: String) {
        // Progress for tags other than 6 keeps the main content visible under the indicator.
        binding.rootView.visibility = View.VISIBLE
        when (tag) {
            4 -> {
                flashbar = Flashbar.Builder(this)
                    .gravity(Flashbar.Gravity.TOP)
                    .title("Loading..")
                    .message(message)
                    .backgroundColorRes(R.color.colorPrimary)
                    .showProgress(Flashbar.ProgressPosition.LEFT)
                    .build()
                // Stored in flashbar so that a later hideProgress(4) can dismiss this loading bar.
                flashbar?.show()
            }
            6 -> {
                binding.rootView.visibility = View.GONE
                binding.stateView.setStateViews(isLoading = true, loadingMessage = message)
            }
            else -> {
                dialogProvider.showProgressDialog(supportFragmentManager, message)
            }
        }
    }

    override fun hideProgress(tag: Any?) {
        // Restores the content that showProgress(6) hid. For tag 6 only the loading state of the
        // state view is cleared.
        binding.rootView.visibility = View.VISIBLE
        when (tag) {
            4 -> {
                flashbar?.dismiss()
                // Cleared so that a second hideProgress(4) finds nothing to dismiss.
                flashbar = null
            }
            6 -> {
                (binding.stateView.setStateViews(isLoading = false))
            }
            else -> {
                // Every tag other than 4 and 6 goes here, matching the progress dialog shown in
                // showProgress.
                dialogProvider.hideProgressDialog()
            }
        }
    }

    override fun onSwipeRefreshCompleted(tag: Any?) {
        // Only logs; swipe refresh completion needs no visual change at this level.
        Log.d("onSwipeRefreshCompleted() called with: tag = [" + tag + "]")
    }

    override fun showUnAuthorized(message: String?) {
        // A 401 response routed here from the ErrorState branch only produces a log entry.
        Log.d("showUnAuthorized() called with: message = [$message]")
    }

    override fun onDestroy() {
        // Disposes the connectivity subscription only if it is not already disposed, and does so
        // before the superclass teardown.
        disposable?.let {
            if(!it.isDisposed){
                it.dispose()
            }
        }
        super.onDestroy()
    }
}
