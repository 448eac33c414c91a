/*
 * Stand-in for the Locus location library (no registry serves it), built on Android's own
 * LocationManager: a one-shot current location, cancelling a pending request, and the predicates
 * that sort its errors. Only the members the app calls.
 */
package com.birjuvachhani.locus

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

/** Either a [location] or the [error] that prevented getting one. */
class LocusResult(val location: Location?, val error: Throwable?)

/** Error delivered by [Locus]; [kind] is what the predicates below test. */
private class LocusException(val kind: String, message: String) : Exception(message)

private const val DENIED = "DENIED"
private const val PERMANENTLY_DENIED = "PERMANENTLY_DENIED"
private const val FATAL = "FATAL"
private const val SETTINGS_DENIED = "SETTINGS_DENIED"
private const val SETTINGS_RESOLUTION_FAILED = "SETTINGS_RESOLUTION_FAILED"

private fun Throwable.kind(): String = (this as? LocusException)?.kind ?: FATAL

fun isDenied(throwable: Throwable): Boolean = throwable.kind() == DENIED

fun isPermanentlyDenied(throwable: Throwable): Boolean = throwable.kind() == PERMANENTLY_DENIED

/** Any error that is not one of the other kinds counts as fatal. */
fun isFatal(throwable: Throwable): Boolean = throwable.kind() == FATAL

fun isSettingsDenied(throwable: Throwable): Boolean = throwable.kind() == SETTINGS_DENIED

fun isSettingsResolutionFailed(throwable: Throwable): Boolean =
    throwable.kind() == SETTINGS_RESOLUTION_FAILED

object Locus {

    private val providers = listOf(
        LocationManager.GPS_PROVIDER,
        LocationManager.NETWORK_PROVIDER,
        LocationManager.PASSIVE_PROVIDER
    )
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Pending single-update requests, each with one listener per provider asked. */
    private val pending = mutableListOf<Request>()

    private class Request(val manager: LocationManager) {
        val listeners = mutableListOf<LocationListener>()
        var done = false
    }

    /**
     * Calls [onResult] once, on the main thread: with the newest last known fix if there is one,
     * otherwise with the first fix from an enabled provider, or with an error.
     */
    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        val appContext = context.applicationContext ?: context
        if (!hasPermission(appContext)) {
            deliver(onResult, LocusResult(null, LocusException(DENIED, "Location permission denied")))
            return
        }
        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (manager == null) {
            deliver(onResult, LocusResult(null, LocusException(FATAL, "No location service")))
            return
        }
        try {
            lastKnown(manager)?.let {
                deliver(onResult, LocusResult(it, null))
                return
            }
            requestSingle(manager, onResult)
        } catch (e: Exception) {
            deliver(onResult, LocusResult(null, e))
        }
    }

    /** Drops every pending request; their callbacks are not called. */
    fun stopLocationUpdates() {
        synchronized(pending) {
            pending.forEach { cancel(it) }
            pending.clear()
        }
    }

    private fun hasPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @SuppressLint("MissingPermission")
    private fun lastKnown(manager: LocationManager): Location? =
        providers.mapNotNull { provider ->
            try {
                manager.getLastKnownLocation(provider)
            } catch (e: IllegalArgumentException) {
                null // the device has no such provider
            }
        }.maxByOrNull { it.time }

    @SuppressLint("MissingPermission")
    private fun requestSingle(manager: LocationManager, onResult: (LocusResult) -> Unit) {
        val enabled = providers.filter {
            it != LocationManager.PASSIVE_PROVIDER && runCatching { manager.isProviderEnabled(it) }.getOrDefault(false)
        }
        if (enabled.isEmpty()) {
            deliver(onResult, LocusResult(null, LocusException(SETTINGS_DENIED, "Location is turned off")))
            return
        }
        val request = Request(manager)
        synchronized(pending) { pending.add(request) }
        // A listener can only be registered for one provider at a time, so each gets its own.
        enabled.forEach { provider ->
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    synchronized(pending) {
                        if (request.done) return
                        cancel(request)
                        pending.remove(request)
                    }
                    onResult(LocusResult(location, null))
                }

                // Implemented for API levels where these are abstract.
                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }
            request.listeners.add(listener)
            try {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            } catch (e: Exception) {
                synchronized(pending) {
                    cancel(request)
                    pending.remove(request)
                }
                throw e
            }
        }
    }

    private fun cancel(request: Request) {
        request.done = true
        request.listeners.forEach { runCatching { request.manager.removeUpdates(it) } }
        request.listeners.clear()
    }

    private fun deliver(onResult: (LocusResult) -> Unit, result: LocusResult) {
        if (Looper.myLooper() == Looper.getMainLooper()) onResult(result)
        else mainHandler.post { onResult(result) }
    }
}
