/*
 * Computes map bounds around two points that never shrink below a given diagonal, treating one
 * degree as about 111,320 meters.
 */
package com.elrotra.cygnatureesign.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.cos
import kotlin.math.max

object MapUtils {
    private const val METERS_PER_DEGREE = 111_320.0

    /**
     * Bounds holding both points, widened around their middle so that the diagonal is at least
     * [minDiagonalMeters].
     */
    fun createBoundsWithMinDiagonal(first: LatLng, second: LatLng, minDiagonalMeters: Double): LatLngBounds {
        val bounds = LatLngBounds.builder().include(first).include(second).build()
        val center = bounds.center
        // A square with diagonal d has half-side d/(2√2); 1000 meters gives about 353.6 meters.
        val halfSide = minDiagonalMeters / 2 / Math.sqrt(2.0)
        val dLat = halfSide / METERS_PER_DEGREE
        // Longitude degrees shrink with cos(latitude), and the 0.01 floor keeps the divisor above
        // zero near the poles.
        val dLng = halfSide / (METERS_PER_DEGREE * max(cos(Math.toRadians(center.latitude)), 0.01))
        return LatLngBounds.builder()
            .include(first).include(second)
            .include(LatLng(center.latitude - dLat, center.longitude - dLng))
            .include(LatLng(center.latitude + dLat, center.longitude + dLng))
            .build()
    }
}
