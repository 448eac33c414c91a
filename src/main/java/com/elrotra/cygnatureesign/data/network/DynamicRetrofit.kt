/*
 * Keeps a Retrofit instance that is rebuilt on each base URL change and always reuses the same
 * Gson and OkHttp client.
 */
package com.elrotra.cygnatureesign.data.network

import com.google.gson.Gson

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DynamicRetrofit(
    private val gson: Gson,
    private val httpClient: OkHttpClient
) {
    private var baseUrl = "https://abc.xyz.com/"

    private fun buildApi(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * This is declared after baseUrl so that buildApi reads an initialized URL.
     */
    var api: Retrofit = buildApi()
        private set

    /**
     * Retrofit rejects a URL whose path lacks a trailing slash, and anything still holding the old
     * api keeps the old URL.
     */
    fun setUrl(url: String) {
        baseUrl = url
        api = buildApi()
    }
}
