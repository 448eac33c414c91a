/*
 * Drives the app's location-restricted signing under Robolectric and checks the distance helper on
 * its own. Each test gets a fresh AppDriver, which tearDown closes, and the setup first clears
 * Dexter's static request so a prompt left by an earlier test cannot block this one. standAt
 * plants a GPS fix in the shadow LocationManager, and openDetail opens the guest document whose
 * sign button that fix enables or disables. Moving the fix and tapping the location row must
 * disable signing and navigate to the map, passing both the device's position and the restricted
 * centre as arguments.
 */
package com.elrotra.cygnatureesign

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import androidx.navigation.Navigation
import com.elrotra.cygnatureesign.ui.MapFragmentArgs
import com.elrotra.cygnatureesign.utils.extensions.findDistanceInMeters
import com.google.android.gms.maps.MapView
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val app = AppDriver()
    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun dropDextersLeftOverRequest() {
        // Dexter keeps its one request at a time in a static: an earlier test's, whose permission
        // activity never ran, would turn this test's requests away.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = app.close()

    /** The device's last fix, newer than any before. */
    private fun standAt(latitude: Double, longitude: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        }
        // Only the GPS provider's last known location is replaced; no location update is delivered
        // here.
        shadowOf(application.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    /** The detail screen of bob's document, restricted to 500 m around 51.5007,-0.1246; its sign button. */
    private fun openDetail(): Button {
        app.launch("guest-location-1")
        assertTrue(app.until { app.texts().contains("Proceed to sign") })
        // The button is looked up once and kept, because later assertions read its enabled state
        // after the screen has moved on to the map.
        return app.activity.findViewById(R.id.btnSign)
    }

    @Test
    fun signingIsAllowedOnlyInsideTheRadiusAndTheRowOpensTheMap() {
        // Granted up front, so this test never has to answer a permission request.
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION)
        standAt(51.5010, -0.1240) // about 55 m away
        val sign = openDetail()
        // With the fix inside the 500 m radius, the button becomes enabled.
        assertTrue(app.until { sign.isEnabled })
        standAt(51.5100, -0.1246) // about 1 km away
        // Tapping the location row makes the app use the moved fix and leads to the map.
        app.activity.findViewById<View>(R.id.checkLocation).performClick()
        assertTrue(app.until { app.activity.navDestination() == R.id.mapFragment })
        // Leaving the radius disables signing; this is checked once the map is the destination.
        assertFalse(sign.isEnabled)
        val nav = Navigation.findNavController(app.activity, R.id.navHostFragment)
        // The map's arguments carry where the device stood (51.5100) and the document's restricted
        // centre (51.5007).
        val args = MapFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(51.5100, args.location.latitude, 1e-9)
        assertEquals(51.5007, args.locationAuthenticator!!.restrictedLatitude!!, 1e-9)
        app.idle()
        // the map view ran; without Play services here it shows their fallback instead of drawing
        assertNotNull(app.activity.findViewById<MapView>(R.id.mapView))
        assertTrue(app.texts().any { it.contains("without Google Play services") })
    }

    @Test
    fun deniedPermissionShowsTheDeniedMessage() {
        // No permission is granted here, so opening the detail screen starts Dexter's permission
        // activity.
        shadowOf(application.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        val sign = openDetail()
        // Dexter asks from its own activity
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        app.idle()
        // Denying the one requested permission must reach the app, which then shows the message
        // dialog.
        dexter.onRequestPermissionsResult(42, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(app.until { app.dialogTexts().contains("Location permission is needed to sign this document.") })
        // A denied permission leaves the sign button disabled.
        assertFalse(sign.isEnabled)
    }

    @Test
    fun radiusTypesAreMetresKilometresAndMiles() {
        // The Int picks the unit: 1 keeps metres, 2 multiplies by 1000 (2.0 becomes 2000 m), 3
        // multiplies by 1609.344 for a mile, and 0 gives null.
        assertEquals(500.0, 500.0.findDistanceInMeters(1)!!, 0.0)
        assertEquals(2000.0, 2.0.findDistanceInMeters(2)!!, 0.0)
        assertEquals(1609.344, 1.0.findDistanceInMeters(3)!!, 1e-9)
        assertNull(1.0.findDistanceInMeters(0))
    }
}
