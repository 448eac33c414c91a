/*
 * Carries the sign-document screen's navigation arguments and converts them to and from an Android
 * Bundle under fixed string keys. toBundle writes every field. fromBundle reads the fields back
 * and throws IllegalArgumentException when a key is absent, so a Bundle is only accepted if it
 * holds all seven keys. LatLng and LocationAuthenticator are stored as Parcelable or Serializable,
 * chosen by a runtime type check, and UnsupportedOperationException is thrown if a type is
 * neither.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse.Data.LocationAuthenticator
import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

/**
 * locationAuthenticator is the only nullable field; every other value must be non-null after
 * fromBundle.
 */
data class SignDocumentFragmentArgs(
  val documentId: String,
  val bearerToken: String,
  val signatureType: String,
  val userId: String,
  val location: LatLng,
  val locationAuthenticator: LocationAuthenticator?,
  val isSigner: Boolean
) : NavArgs {
  /**
   * These keys must match the ones fromBundle looks up. Renaming a key on only one side makes
   * fromBundle throw for a missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("documentId", this.documentId)
    result.putString("bearerToken", this.bearerToken)
    result.putString("signatureType", this.signatureType)
    result.putString("userId", this.userId)
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.putParcelable("location", this.location as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
      result.putSerializable("location", this.location as Serializable)
    } else {
      throw UnsupportedOperationException(LatLng::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    // A null locationAuthenticator is still stored under its key, so it passes fromBundle's
    // containsKey test.
    if (Parcelable::class.java.isAssignableFrom(LocationAuthenticator::class.java)) {
      result.putParcelable("locationAuthenticator",
          this.locationAuthenticator as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocationAuthenticator::class.java)) {
      result.putSerializable("locationAuthenticator",
          this.locationAuthenticator as Serializable?)
    } else {
      throw UnsupportedOperationException(LocationAuthenticator::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putBoolean("isSigner", this.isSigner)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignDocumentFragmentArgs {
      // The class loader is set before any read, so Parcelable values of app classes such as
      // LocationAuthenticator can be unmarshalled.
      bundle.classLoader = SignDocumentFragmentArgs::class.java.classLoader
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        __documentId = bundle.getString("documentId")
        // getString returns null both for a stored null and for a value of another type under the
        // key, so either case throws here.
        if (__documentId == null) {
          throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
      val __bearerToken : String?
      if (bundle.containsKey("bearerToken")) {
        __bearerToken = bundle.getString("bearerToken")
        if (__bearerToken == null) {
          throw IllegalArgumentException("Argument \"bearerToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bearerToken\" is missing and does not have an android:defaultValue")
      }
      val __signatureType : String?
      if (bundle.containsKey("signatureType")) {
        __signatureType = bundle.getString("signatureType")
        if (__signatureType == null) {
          throw IllegalArgumentException("Argument \"signatureType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"signatureType\" is missing and does not have an android:defaultValue")
      }
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __location : LatLng?
      if (bundle.containsKey("location")) {
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
            Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          // bundle.get returns the raw value, and the cast throws ClassCastException if a non-null
          // value of another type was stored under this key.
          __location = bundle.get("location") as LatLng?
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This null check runs after the type check, so a location key that is present but holds
        // null throws IllegalArgumentException.
        if (__location == null) {
          throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
      }
      val __locationAuthenticator : LocationAuthenticator?
      if (bundle.containsKey("locationAuthenticator")) {
        if (Parcelable::class.java.isAssignableFrom(LocationAuthenticator::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationAuthenticator::class.java)) {
          // Unlike location, no null check follows here: the key must be present, but its value
          // may be null, which matches the nullable field.
          __locationAuthenticator =
              bundle.get("locationAuthenticator") as LocationAuthenticator?
        } else {
          throw UnsupportedOperationException(LocationAuthenticator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationAuthenticator\" is missing and does not have an android:defaultValue")
      }
      val __isSigner : Boolean
      if (bundle.containsKey("isSigner")) {
        // getBoolean returns false for an absent or non-Boolean value, so only the containsKey
        // test stops a missing isSigner from silently becoming false.
        __isSigner = bundle.getBoolean("isSigner")
      } else {
        throw IllegalArgumentException("Required argument \"isSigner\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in constructor order; locationAuthenticator is the only one that can
      // be null at this point.
      return SignDocumentFragmentArgs(__documentId, __bearerToken, __signatureType, __userId,
          __location, __locationAuthenticator, __isSigner)
    }
  }
}
