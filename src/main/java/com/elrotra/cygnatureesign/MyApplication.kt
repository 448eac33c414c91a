/*
 * Bootstraps the app. onCreate publishes the instance and starts Koin with the five modules.
 * setHost then maps a host name to a tenant and points the injected DynamicRetrofit at that
 * tenant's API URL, so Koin must be running before setHost is called.
 */
package com.elrotra.cygnatureesign

import android.app.Application
import com.elrotra.cygnatureesign.data.network.DynamicRetrofit
import com.elrotra.cygnatureesign.di.appModule
import com.elrotra.cygnatureesign.di.dbModule
import com.elrotra.cygnatureesign.di.networkModule
import com.elrotra.cygnatureesign.di.retrofitModule
import com.elrotra.cygnatureesign.di.utilModule
import com.elrotra.cygnatureesign.utils.Constants
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.Tenant
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application() {

    companion object {
        /**
         * Assigned first thing in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    /**
     * Lazy Koin lookup, resolved on first access in setCurrentTenant, which comes after startKoin
     * has run.
     */
    private val dynamicRetrofit: DynamicRetrofit by inject()

    /**
     * Stays unset until setHost runs, and reading it earlier throws.
     */
    lateinit var currentTenant: Tenant
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@MyApplication)
            // Load modules
            modules(listOf(utilModule, networkModule, retrofitModule, appModule, dbModule))
        }
    }

    private fun setCurrentTenant(tenant: Tenant?) {
        Log.d("setCurrentTenant() called with: tenant = [$tenant]")
        // A null tenant falls back to the first entry. For example, setHost with a host missing
        // from Constants.tenants selects tenants[0].
        currentTenant = tenant ?: Constants.tenants[0]
        dynamicRetrofit.setUrl(currentTenant.apiUrl)
    }

    fun setHost(host: String) {
        Log.d("setHost() called with: host = [$host]")
        val tenant = Constants.tenants.firstOrNull { it.host == host }
        setCurrentTenant(tenant)
    }

}
