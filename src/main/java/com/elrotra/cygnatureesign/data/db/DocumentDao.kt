/*
 * Room access to the documents table. It offers LiveData queries for the full list, for distinct
 * emails and for one user's documents newest first. It also has suspend lookups and writes, and an
 * upsert that chooses insert or update by guest token.
 */
package com.elrotra.cygnatureesign.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elrotra.cygnatureesign.utils.Log

@Dao
interface DocumentDao {

    @Query("SELECT * FROM ${DocumentEntity.TABLE_NAME}")
    fun getAllDocuments(): LiveData<List<DocumentEntity>>

    /**
     * Returns each email once, and includes null if any row has no email.
     */
    @Query("SELECT DISTINCT(${DocumentEntity.EMAIL}) FROM ${DocumentEntity.TABLE_NAME}")
    fun getAllUsers(): LiveData<List<String>>

    @Query("SELECT * FROM ${DocumentEntity.TABLE_NAME} where ${DocumentEntity.EMAIL} = :email ORDER BY lastOpenedDate DESC")
    fun getDocumentForUser(email: String): LiveData<List<DocumentEntity>>

    /**
     * Looks up by guest token, the table's primary key, and returns null when no row matches.
     */
    @Query("SELECT * FROM ${DocumentEntity.TABLE_NAME} WHERE ${DocumentEntity.GUEST_TOKEN} = :guestToken")
    suspend fun getDocumentById(guestToken: String): DocumentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocument(document: DocumentEntity)

    /**
     * With REPLACE, a row whose guest token already exists is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocuments(documents: List<DocumentEntity>)

    @Update
    suspend fun updateDocument(document: DocumentEntity)

    @Query("DELETE FROM ${DocumentEntity.TABLE_NAME}")
    suspend fun deleteAll()

    /**
     * Runs the lookup and the write in one transaction, so no other write can add the same token
     * between them. A new token is inserted; otherwise every column of the stored row is
     * overwritten with the given values.
     */
    @Transaction
    suspend fun insertOrUpdateDocument(document: DocumentEntity) {
        Log.d("insertOrUpdateOpenedDate() called with: document = [$document]")
        val doc = getDocumentById(document.guestToken)
        if (doc == null) {
            insertDocument(document)
        } else {
            updateDocument(document)
        }
    }
}
