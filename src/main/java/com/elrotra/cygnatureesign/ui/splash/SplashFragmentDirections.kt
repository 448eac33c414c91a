/*
 * Builds the navigation actions that leave the splash screen. One carries a guest token and a host
 * as bundle arguments for the document detail screen. The other goes to the user list with no
 * arguments.
 */
package com.elrotra.cygnatureesign.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elrotra.cygnatureesign.R

class SplashFragmentDirections private constructor() {
    /**
     * As a data class, two actions built from the same token and host compare equal. The
     * destination must read the bundle keys "guestToken" and "host" by exactly these names.
     */
    private data class ActionSplashFragmentToDocumentDetailFragment(val guestToken: String, val host: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_splashFragment_to_documentDetailFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("guestToken", this@ActionSplashFragmentToDocumentDetailFragment.guestToken)
            putString("host", this@ActionSplashFragmentToDocumentDetailFragment.host)
        }
    }

    companion object {
        fun actionSplashFragmentToDocumentDetailFragment(guestToken: String, host: String): NavDirections = ActionSplashFragmentToDocumentDetailFragment(guestToken, host)

        fun actionSplashFragmentToUserListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_userListFragment)
    }
}
