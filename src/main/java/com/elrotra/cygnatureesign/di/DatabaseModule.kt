/*
 * Koin module that provides one Room database for the whole app and looks up the document DAO from
 * it on each injection.
 */
package com.elrotra.cygnatureesign.di

import android.app.Application

import androidx.room.Room

import com.elrotra.cygnatureesign.data.db.DatabaseManager
import com.elrotra.cygnatureesign.data.db.MIGRATION_1_2

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val dbModule = module {
    single { provideRoomDatabase(androidApplication()) }
    // As a factory, this runs documentDao again for every request and shares the single database.
    factory { get<DatabaseManager>().documentDao() }
}


/**
 * Room throws when an existing file is older than the current schema and no matching migration is
 * registered.
 */
fun provideRoomDatabase(applicationContext: Application): DatabaseManager {
    return Room
        .databaseBuilder(
            applicationContext, DatabaseManager::class.java, "cygnature.db"
        )
        .addMigrations(MIGRATION_1_2)
        .build()
}
