package com.elrotra.cygnatureesign

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
}

fun com.elrotra.cygnatureesign.ui.main.MainActivity.navDestination(): Int? =
    androidx.navigation.Navigation.findNavController(this, R.id.navHostFragment).currentDestination?.id
