package com.elrotra.cygnatureesign.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's view models: its [mState] tells the screen what to show, and it is a
 * coroutine scope on the main thread that ends with the view model.
 */
open class RxViewModel : ViewModel(), CoroutineScope {

    companion object {
        /** Kept up to date by MainActivity from the connectivity updates. */
        var hasInternet: Boolean = true
    }

    val mState = MutableLiveData<State>()

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    fun showError(message: String?) {
        mState.value = ErrorState(Exception(message))
    }

    fun showError(throwable: Throwable) {
        mState.value = ErrorState(throwable)
    }
}
