/*
 * Holds the two navigation arguments for the map screen and converts them to and from a Bundle
 * under the keys "location" and "locationAuthenticator". toBundle picks putParcelable or
 * putSerializable by checking at runtime which of the two interfaces each value's class
 * implements. fromBundle reads both keys back with Bundle.get and casts them to their types. Both
 * keys must be present for fromBundle to succeed. The location must also be non-null, while the
 * authenticator may be null as long as its key exists.
 */
package com.elrotra.cygnatureesign.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class MapFragmentArgs(
    val location: LatLng,
    val locationAuthenticator: GetSignerInfoResponse.Data.LocationAuthenticator?
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is always stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            __result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            __result.putSerializable("location", this.location as Serializable)
        } else {
            throw UnsupportedOperationException(LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null locationAuthenticator still writes the key with a null value, which fromBundle
        // accepts because it only checks containsKey.
        if (Parcelable::class.java.isAssignableFrom(GetSignerInfoResponse.Data.LocationAuthenticator::class.java)) {
            __result.putParcelable("locationAuthenticator",
                this.locationAuthenticator as Parcelable?)
        } else if
                (Serializable::class.java.isAssignableFrom(GetSignerInfoResponse.Data.LocationAuthenticator::class.java)) {
            __result.putSerializable("locationAuthenticator",
                this.locationAuthenticator as Serializable?)
        } else {
            throw
            UnsupportedOperationException(GetSignerInfoResponse.Data.LocationAuthenticator::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // The class loader is set before reading so that the custom Parcelable values in the
            // bundle can be unmarshalled with this app's classes.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val __location : LatLng?
            if (bundle.containsKey("location")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                    Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    __location = bundle.get("location") as LatLng?
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, because the location
                // property is non-null.
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            val __locationAuthenticator :
                    GetSignerInfoResponse.Data.LocationAuthenticator?
            if (bundle.containsKey("locationAuthenticator")) {
                if (Parcelable::class.java.isAssignableFrom(GetSignerInfoResponse.Data.LocationAuthenticator::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetSignerInfoResponse.Data.LocationAuthenticator::class.java) ) {
                    __locationAuthenticator =
                        bundle.get("locationAuthenticator") as GetSignerInfoResponse.Data.LocationAuthenticator?
                } else {
                    throw UnsupportedOperationException(GetSignerInfoResponse.Data.LocationAuthenticator::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws even though the property is nullable, so callers must
                // always put the key, as toBundle does.
                throw
                IllegalArgumentException("Required argument \"locationAuthenticator\" is missing and does not have an android:defaultValue")
            }
            return MapFragmentArgs(__location, __locationAuthenticator)
        }
    }
}
