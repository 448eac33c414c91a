package com.elrotra.cygnatureesign.utils

import java.net.URI

/**
 * A back end the app can talk to, with the web pages that go with it.
 */
data class Tenant(
    val host: String,
    val apiUrl: String,
    val imageUrl: String,
    val webUrl: String,
    val loginUrl: String,
    val registerUrl: String
) {
    companion object {
        /** All of a tenant's addresses under one base URL, e.g. `http://localhost:8080/`. */
        fun fromBaseUrl(baseUrl: String): Tenant {
            val base = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            return Tenant(URI(base).host, base + "api/", base, base, base + "login", base + "register")
        }
    }
}

object Constants {
    /** The setting that lists the tenants' base URLs, comma separated. */
    const val SERVERS_PROPERTY = "esign.servers"

    /**
     * The tenants, from the setting [SERVERS_PROPERTY]; by default the server on this machine,
     * reached by its name and by its loopback address. The first one is the fallback for an
     * unknown host.
     */
    val tenants: List<Tenant>
        get() = (System.getProperty(SERVERS_PROPERTY) ?: "http://localhost:8080/,http://127.0.0.1:8080/")
            .split(",").map { Tenant.fromBaseUrl(it.trim()) }
}
