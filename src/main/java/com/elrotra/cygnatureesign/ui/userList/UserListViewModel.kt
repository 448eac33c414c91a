/*
 * Exposes the repository's user names as LiveData, obtained from the repository once on first
 * access and then reused.
 */
package com.elrotra.cygnatureesign.ui.userList

import androidx.lifecycle.LiveData
import com.elrotra.cygnatureesign.repository.UserListRepository
import com.elrotra.cygnatureesign.utils.RxViewModel

class UserListViewModel(private val repository: UserListRepository) : RxViewModel() {

    val allUsers: LiveData<List<String>> by lazy { repository.allUsers }

}
