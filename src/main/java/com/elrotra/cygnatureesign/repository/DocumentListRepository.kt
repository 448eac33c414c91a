/*
 * Gives DocumentDao's list of user names, and the documents of one named user, as LiveData that
 * the caller observes.
 */
package com.elrotra.cygnatureesign.repository

import androidx.lifecycle.LiveData
import com.elrotra.cygnatureesign.data.db.DocumentDao
import com.elrotra.cygnatureesign.data.db.DocumentEntity

class DocumentListRepository(private val documentDao: DocumentDao) {

    /**
     * Taken from the DAO once, when the repository is built, and then shared by every caller.
     */
    val allUsers: LiveData<List<String>> = documentDao.getAllUsers()
    fun getDocumentForUser(userName: String): LiveData<List<DocumentEntity>> =
        documentDao.getDocumentForUser(userName)
}
