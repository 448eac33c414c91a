/*
 * Gives DocumentDao's list of user names as LiveData, taken once when the repository is built.
 */
package com.elrotra.cygnatureesign.repository

import androidx.lifecycle.LiveData
import com.elrotra.cygnatureesign.data.db.DocumentDao

class UserListRepository(documentDao: DocumentDao) {

    val allUsers: LiveData<List<String>> = documentDao.getAllUsers()

}
