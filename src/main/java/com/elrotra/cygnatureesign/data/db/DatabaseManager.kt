/*
 * Room database at schema version 2 holding the documents table, plus the migration that upgrades
 * version 1 stores by adding the host column.
 */
package com.elrotra.cygnatureesign.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elrotra.cygnatureesign.utils.Constants

@Database(entities = [DocumentEntity::class], version = 2)
abstract class DatabaseManager : RoomDatabase() {
    abstract fun documentDao(): DocumentDao
}

/**
 * Existing rows receive the host of tenants[1]. The DEFAULT is needed because SQLite rejects
 * adding a NOT NULL column without one. Constants.tenants must hold at least two entries, or this
 * throws during the upgrade.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE '${DocumentEntity.TABLE_NAME}'" +
                    " ADD COLUMN '${DocumentEntity.HOST}' TEXT NOT NULL DEFAULT '${Constants.tenants[1].host}'"
        )

    }
}
