/*
 * Registers Koin bindings that build one shared DynamicRetrofit from the container's Gson and
 * OkHttpClient, then create API service objects from its api property. Each service factory
 * depends on that single instance.
 */
package com.elrotra.cygnatureesign.di

import com.elrotra.cygnatureesign.data.datasources.api.DialogOtpService
import com.elrotra.cygnatureesign.data.datasources.api.DocumentDetailService
import com.elrotra.cygnatureesign.data.datasources.api.RateExperienceService
import com.elrotra.cygnatureesign.data.datasources.api.SignDocumentService
import com.elrotra.cygnatureesign.data.network.DynamicRetrofit
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.module

val retrofitModule = module {

    // Declared as single, so every service below shares this one DynamicRetrofit; Gson and
    // OkHttpClient must be defined in another loaded module, or Koin fails when it first resolves
    // this.
    single { provideRetrofit(get(), get()) }

    // The factory scope means each injection calls api.create again and gets a new service object.
    factory { provideDocumentDetailService(get()) }

    factory { provideDialogOtpService(get()) }

    factory { provideSignDocumentService(get()) }

    factory { provideRateExperienceService(get()) }

}

fun provideRetrofit(gson : Gson, httpClient: OkHttpClient): DynamicRetrofit {
    return DynamicRetrofit(gson, httpClient)
}

fun provideDocumentDetailService(retrofit: DynamicRetrofit): DocumentDetailService {
    return retrofit.api.create(DocumentDetailService::class.java)
}

fun provideDialogOtpService (retrofit: DynamicRetrofit): DialogOtpService {
    return retrofit.api.create(DialogOtpService::class.java)
}

fun provideSignDocumentService(retrofit: DynamicRetrofit): SignDocumentService {
    return retrofit.api.create(SignDocumentService::class.java)
}

fun provideRateExperienceService(retrofit: DynamicRetrofit): RateExperienceService {
    return retrofit.api.create(RateExperienceService::class.java)
}
