package com.elrotra.cygnatureesign.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Raise the version whenever DocumentEntity's columns change, and register a matching Migration.
 */
@Database(entities = [DocumentEntity::class], version = 2)
abstract class DatabaseManager : RoomDatabase() {
    abstract fun documentDao(): DocumentDao
}
