package com.elrotra.cygnatureesign.launcher

import com.elrotra.cygnatureesign.AppDriver
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric, its host here: the back end's stand-in, then MainActivity
 * (with the document link of the guest token given as the first argument, if any), and prints
 * the texts the screen shows. Run with `mvn -q test-compile exec:java [-Dexec.args=<guest token>]`.
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        args.firstOrNull()?.let { System.setProperty("guestToken", it) }
        val result = JUnitCore().run(Screen::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Not a test (surefire's default names skip it): the launcher's screen. */
@RunWith(RobolectricTestRunner::class)
class Screen {
    @Test
    fun show() {
        val app = AppDriver()
        try {
            println("back end stand-in: ${app.server.baseUrl()}")
            app.launch(System.getProperty("guestToken"))
            app.idle(java.time.Duration.ofSeconds(1))
            println("=== ${app.activity.javaClass.simpleName} ===")
            app.texts().forEach { println("  $it") }
        } finally {
            app.close()
        }
    }
}
