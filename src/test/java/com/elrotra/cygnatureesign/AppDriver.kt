package com.elrotra.cygnatureesign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.elrotra.cygnatureesign.data.entity.request.ValidateOtpRequest
import com.elrotra.cygnatureesign.data.entity.response.ValidateGuestOtpResponse
import com.elrotra.cygnatureesign.repository.DialogOtpRepository
import com.elrotra.cygnatureesign.ui.main.MainActivity
import com.elrotra.cygnatureesign.utils.Constants
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Drives the app as the host would: starts the back end's stand-in, points the tenants at it,
 * launches MainActivity (with a document link or from the launcher) and lets its looper run.
 */
class AppDriver {
    val server: StubServer = StubServer.start(0, Paths.get("stubs/server/data.json"))
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    init {
        System.setProperty(Constants.SERVERS_PROPERTY, "http://localhost:${server.port()}/,${server.baseUrl()}")
    }

    /** Launches the app; with a guest token, through its document link. Runs past the splash. */
    fun launch(guestToken: String? = null): AppDriver {
        val intent = Intent(Intent.ACTION_MAIN)
        if (guestToken != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("${server.baseUrl()}document/$guestToken")
        }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle(Duration.ofSeconds(2))
        return this
    }

    /** Runs the main looper, also for [time] ahead, and lets background calls come back. */
    fun idle(time: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        repeat(20) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Idles until [condition] holds, for up to ten seconds. */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            idle()
        }
        return condition()
    }

    /** The texts of the visible views, in screen order. */
    fun texts(root: View = activity.window.decorView): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val own = (root as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** Verifies who the user of [guestToken] is through the app's repository, as the code dialog does. */
    fun session(guestToken: String): ValidateGuestOtpResponse.Data = runBlocking(Dispatchers.IO) {
        MyApplication.instance.setHost("127.0.0.1") // as a document link sets it
        val otp = GlobalContext.get().koin.get<DialogOtpRepository>()
        otp.sendGuestOtp(guestToken, null)
        otp.validateGuestOtp(ValidateOtpRequest(guestToken, server.lastOtp(guestToken))).dataResponse!!
    }

    /** Opens a screen of the navigation graph directly, with its arguments. */
    fun open(destination: Int, arguments: Bundle) {
        Navigation.findNavController(activity, R.id.navHostFragment).navigate(destination, arguments)
        idle()
    }

    /** The texts of the dialog shown last. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()

    fun close() {
        try {
            if (::controller.isInitialized) controller.pause().stop().destroy()
        } finally {
            stopKoin()
            server.stop()
        }
    }
}
