/*
 * Shows a Google Map with a marker on the restricted location from the navigation arguments and a
 * circle of the allowed radius around it. It then moves the camera to take in both that point and
 * args.location. The fragment drives the MapView's lifecycle by hand from its own callbacks. It
 * saves the map's state in a nested bundle under MAP_VIEW_BUNDLE so the map can be restored after
 * recreation. All drawing happens inside the getMapAsync callback, after the map is ready.
 */
package com.elrotra.cygnatureesign.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse
import com.elrotra.cygnatureesign.databinding.FragmentMapBinding
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.ui.common.CommonViewModel
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.MapUtils
import com.elrotra.cygnatureesign.utils.extensions.findDistanceInMeters
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

class MapFragment : BaseFragment<FragmentMapBinding, CommonViewModel>(CommonViewModel::class) {

    /**
     * onSaveInstanceState writes under this key and onViewCreated reads from it, so both must use
     * the same value.
     */
    private val MAP_VIEW_BUNDLE = "MapViewBundle"

    private val args: MapFragmentArgs by navArgs()

    override fun onInflateLayout(): Int = R.layout.fragment_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This stays null on first creation, and the MapView then starts without saved state.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE)
        }
        // The MapView must get onCreate before getMapAsync and before the later lifecycle calls
        // forwarded below.
        dataBinding.mapView.onCreate(mapViewBundle)
        dataBinding.mapView.getMapAsync { googleMap ->
            Log.e("Map Ready: ")
            // The my-location layer is turned on only if fine or coarse location permission is
            // already granted; no permission is requested here.
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap.isMyLocationEnabled = true
            }

            val locationAuthenticator: GetSignerInfoResponse.Data.LocationAuthenticator? =
                args.locationAuthenticator
            // Both coordinates must be present; otherwise the map shows only the location layer
            // and the camera is not moved.
            if (locationAuthenticator?.restrictedLatitude != null && locationAuthenticator.restrictedLongitude != null) {
                val location = LatLng(locationAuthenticator.restrictedLatitude!!, locationAuthenticator.restrictedLongitude!!)
                // The radius is converted to metres according to radiusType; a null radius or a
                // null result skips the marker, the circle and the camera move.
                val distance: Double? = locationAuthenticator.restrictedRadius?.toDouble()?.findDistanceInMeters(locationAuthenticator.radiusType)
                if (distance != null){

                    googleMap.addMarker(MarkerOptions().position(location))

                    val circleOptions = CircleOptions()
                    circleOptions.center(location)
                    circleOptions.radius(distance)
                    circleOptions.strokeWidth(5f)
                    circleOptions.fillColor(ContextCompat.getColor(requireContext(), R.color.map_circle_fill_color))
                    circleOptions.strokeColor(ContextCompat.getColor(requireContext(), R.color.map_circle_stroke_color))

                    googleMap.addCircle(circleOptions)

                    // The bounds are built from the signer's location in args.location and the
                    // restricted centre, and the circle radius is also passed to MapUtils to size
                    // them.
                    val bounds: LatLngBounds = MapUtils.createBoundsWithMinDiagonal(args.location, location, distance)
                    // Pad the bounds by 10% of the map width
                    val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, dataBinding.mapView.width * 10 / 100)
                    // The padding is integer arithmetic, so a MapView 1,080 px wide gives 108 px
                    // and a width of 1,085 px also gives 108 px.
                    googleMap.animateCamera(cameraUpdate)

                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If a bundle already exists under the key it is reused; otherwise a new one is stored
        // first, so the MapView always writes into outState.
        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE, mapViewBundle)
        }
        dataBinding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
        super.onResume()
        dataBinding.mapView.onResume()
    }

    override fun onPause() {
        // On pause and destroy the MapView is told before super runs, the reverse of onResume,
        // where super runs first.
        dataBinding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        dataBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This passes the low-memory signal on to the MapView so it can free its own resources.
        dataBinding.mapView.onLowMemory()
    }
}
