/*
 * Exposes documents for the user whose email was last passed to setProfile: allDocuments
 * switch-maps that email onto the repository's per-user query, so it emits nothing until
 * setProfile runs.
 */
package com.elrotra.cygnatureesign.ui.documentListing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.elrotra.cygnatureesign.data.db.DocumentEntity
import com.elrotra.cygnatureesign.repository.DocumentListRepository
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.RxViewModel

class DocumentListViewModel(private val repository: DocumentListRepository) : RxViewModel(){

    val allUsers by lazy { repository.allUsers }

    private val emailData by lazy { MutableLiveData<String>() }

    fun setProfile(email:String){
        Log.d("setProfile() called with: email = [$email]")
        // Must run on the main thread; each new email drops the previous query source.
        emailData.value=email
    }

    val allDocuments:LiveData<List<DocumentEntity>> by lazy {
        Transformations.switchMap(emailData) {
            repository.getDocumentForUser(it)
        }
    }
}
