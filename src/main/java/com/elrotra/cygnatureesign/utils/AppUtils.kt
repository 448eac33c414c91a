/*
 * Stand-alone helpers with no shared state: hiding the keyboard, opening a URL, converting
 * minutes, reading the screen size, finding this device's IP and MAC addresses, saving a signature
 * bitmap and rendering a view to a bitmap. The address lookups and the save return null instead of
 * throwing when anything fails.
 */
package com.elrotra.cygnatureesign.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.FileOutputStream
import java.net.Inet4Address
import java.net.NetworkInterface

object AppUtils {

    fun hideKeyboard(context: Context) {
        // Only an Activity has a focused view; any other context, or no focus, returns without
        // doing anything.
        val view = (context as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun openUrlInBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * 1.5 minutes gives 90000; fractions of a millisecond are cut off toward zero.
     */
    fun minutesToMilliSeconds(minutes: Double): Long = (minutes * 60_000).toLong()

    /** Width and height of the screen, in pixels. */
    fun getScreenSizeInPixels(activity: Activity): Pair<Int, Int> {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    /** The first non-loopback address of this device, IPv4 when [useIPv4], else IPv6. */
    fun getIPAddress(useIPv4: Boolean): String? = try {
        // Takes interfaces and addresses in the order the system lists them and strips an IPv6
        // zone after '%', so fe80::1%wlan0 becomes fe80::1; if nothing matches, the result is
        // null.
        NetworkInterface.getNetworkInterfaces().toList()
            .flatMap { it.inetAddresses.toList() }
            .filter { !it.isLoopbackAddress && (it is Inet4Address) == useIPv4 }
            .map { it.hostAddress?.substringBefore('%') }
            .firstOrNull()
    } catch (e: Exception) {
        null
    }

    /** The hardware address of the named interface, as `AA:BB:…`. */
    fun getMACAddress(interfaceName: String): String? = try {
        // Each byte prints as two uppercase hex digits, with negative bytes as unsigned, so 0x0A
        // and 0xFF give 0A:FF.
        NetworkInterface.getByName(interfaceName)?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) }
    } catch (e: Exception) {
        null
    }

    /** Saves the signature as a PNG and gives its path. */
    fun saveSignature(context: Context, bitmap: Bitmap, dir: File? = context.cacheDir): String? = try {
        val file = File(dir ?: context.cacheDir, "signature_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even when
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: Exception) {
        Log.e("saveSignature: ${e.message}")
        null
    }

    fun getBitmapFromView(view: View): Bitmap? {
        // A view that is not laid out yet has zero size, which createBitmap rejects, so null is
        // returned instead.
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
