/*
 * Builds the single navigation action from the user list to the document list, carrying the chosen
 * user name in the bundle under the key "userName".
 */
package com.elrotra.cygnatureesign.ui.userList

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elrotra.cygnatureesign.R

class UserListFragmentDirections private constructor() {
    /**
     * As a data class, actions for the same user name compare equal. The action id comes from the
     * navigation resources.
     */
    private data class ActionUserListFragmentToDocumentListFragment(val userName: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_userListFragment_to_documentListFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("userName", this@ActionUserListFragmentToDocumentListFragment.userName)
        }
    }

    companion object {
        fun actionUserListFragmentToDocumentListFragment(userName: String): NavDirections = ActionUserListFragmentToDocumentListFragment(userName)
    }
}
