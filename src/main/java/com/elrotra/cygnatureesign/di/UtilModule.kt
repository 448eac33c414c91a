/*
 * Registers context-derived singletons: the preferences helper, app Resources and the device's
 * ANDROID_ID string.
 */
package com.elrotra.cygnatureesign.di

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import com.elrotra.cygnatureesign.data.prefs.SharedPrefsHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val utilModule = module {

    single { provideSharedPreference(androidContext()) }

    single { provideResources(androidContext()) }

    // The named qualifier must be used when injecting, since the definition is keyed by it rather
    // than by String alone.
    single(named("deviceId")) { provideDeviceID(androidContext()) }

}

fun provideSharedPreference(context: Context): SharedPrefsHelper {
    return SharedPrefsHelper(context)
}

/**
 * The non-null assertion throws NullPointerException if resources is null.
 */
fun provideResources(context: Context): Resources = context.resources!!

/**
 * Read once per container because it is single.
 */
@SuppressLint("HardwareIds")
fun provideDeviceID(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
