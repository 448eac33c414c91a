package com.elrotra.cygnatureesign.utils

import androidx.annotation.StringRes
import com.elrotra.cygnatureesign.R

/**
 * What a view model reports to its screen. The tag picks how a screen shows it: 4 a flashbar,
 * 6 the state view, anything else (5 by default) a dialog.
 */
sealed class State

class LoadingState(val tag: Any? = 5, @StringRes val message: Int = R.string.loading) : State()

class HideLoadingState(val tag: Any? = 5, val messageStr: String? = null, val messageResource: Int? = null) : State()

class ErrorState(val throwable: Throwable, val tag: Any? = 5) : State()

class EmptyState(val tag: Any? = 5, val message: String) : State()

class SuccessState(val tag: Any? = 5, val message: String) : State()

class NoInternetState(val tag: Any? = 5) : State()
