/*
 * Robolectric tests of app start-up, driven through AppDriver. A fresh launch must reach the user
 * list fragment and show the empty-list text. An activity recreated right after setup must still
 * reach that fragment once three seconds have passed. The current screen is read from the
 * navigation controller's destination.
 */
package com.elrotra.cygnatureesign

import android.content.Intent
import com.elrotra.cygnatureesign.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.close()

    @Test
    fun newUserSeesSplashThenTheEmptyUserList() {
        app.launch()
        assertTrue(app.until { app.activity.navDestination() == R.id.userListFragment })
        assertTrue(app.texts().any { it.contains("No documents yet") })
    }

    @Test
    fun splashRecreatedWithinItsTwoSecondsStillLeadsToTheUserList() {
        app.controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        app.controller.recreate()
        app.idle(Duration.ofSeconds(3))
        assertEquals(R.id.userListFragment, app.activity.navDestination())
    }
}

/**
 * Gives null when the nav host's controller has no current destination yet.
 */
fun com.elrotra.cygnatureesign.ui.main.MainActivity.navDestination(): Int? =
    androidx.navigation.Navigation.findNavController(this, R.id.navHostFragment).currentDestination?.id
