/*
 * Registers Koin singletons for one Gson and one OkHttpClient, so injection sites share the same
 * instances. Gson sends both boxed and primitive boolean fields through BooleanAdapter and Date
 * through DateConverter. The client waits up to 30 seconds to connect and 60 seconds for each
 * read.
 */
package com.elrotra.cygnatureesign.di

import com.elrotra.cygnatureesign.data.network.BooleanAdapter
import com.elrotra.cygnatureesign.data.network.DateConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.dsl.module

val networkModule = module {
    single { provideGson() }
    single { provideHttpClient() }
}

fun provideGson(): Gson = GsonBuilder()
    .registerTypeAdapter(Boolean::class.javaObjectType, BooleanAdapter())
    .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanAdapter())
    .registerTypeAdapter(Date::class.java, DateConverter())
    .create()

fun provideHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .build()
