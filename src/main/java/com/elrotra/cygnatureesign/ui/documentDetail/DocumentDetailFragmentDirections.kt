/*
 * Builds the navigation actions that leave the document detail screen, one toward document signing
 * and one toward a map. Each companion factory returns a private data class typed only as
 * NavDirections, so callers get an action id plus an argument Bundle built when asked for.
 * getArguments stores every value under its own parameter name, choosing putParcelable or
 * putSerializable by checking the value's class at runtime and throwing if neither interface
 * applies.
 */
package com.elrotra.cygnatureesign.ui.documentDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse.Data.LocationAuthenticator
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the way to use this class.
 */
class DocumentDetailFragmentDirections private constructor() {
  /**
   * Value holder for the signing action; as a data class, two instances with the same seven fields
   * compare equal.
   */
  private data class ActionDocumentDetailFragmentToSignDocumentFragment(
    public val documentId: String,
    public val bearerToken: String,
    public val signatureType: String,
    public val userId: String,
    public val location: LatLng,
    public val locationAuthenticator: LocationAuthenticator?,
    public val isSigner: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_documentDetailFragment_to_signDocumentFragment

    /**
     * A fresh Bundle is built on every call, so changing one returned bundle does not affect later
     * calls.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("documentId", this@ActionDocumentDetailFragmentToSignDocumentFragment.documentId)
        result.putString("bearerToken", this@ActionDocumentDetailFragmentToSignDocumentFragment.bearerToken)
        result.putString("signatureType", this@ActionDocumentDetailFragmentToSignDocumentFragment.signatureType)
        result.putString("userId", this@ActionDocumentDetailFragmentToSignDocumentFragment.userId)
        // The class check picks the first interface LatLng implements, Parcelable before
        // Serializable; if it has neither, the exception is thrown and no bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this@ActionDocumentDetailFragmentToSignDocumentFragment.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this@ActionDocumentDetailFragmentToSignDocumentFragment.location as
              Serializable)
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // locationAuthenticator may be null; the nullable cast lets null through, so the key is
        // still written with a null value rather than left out.
        if (Parcelable::class.java.isAssignableFrom(LocationAuthenticator::class.java)) {
          result.putParcelable("locationAuthenticator", this@ActionDocumentDetailFragmentToSignDocumentFragment.locationAuthenticator as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationAuthenticator::class.java)) {
          result.putSerializable("locationAuthenticator", this@ActionDocumentDetailFragmentToSignDocumentFragment.locationAuthenticator as
              Serializable?)
        } else {
          throw UnsupportedOperationException(LocationAuthenticator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isSigner", this@ActionDocumentDetailFragmentToSignDocumentFragment.isSigner)
        return result
      }
  }

  /**
   * Carries only the location data for the map screen; no ids, tokens or signer flag are passed.
   */
  private data class ActionDocumentDetailFragmentToMapFragment(
    public val location: LatLng,
    public val locationAuthenticator: LocationAuthenticator?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_documentDetailFragment_to_mapFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Same type checks and null handling as the signing action, so both screens find location
        // and locationAuthenticator under identical keys.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this@ActionDocumentDetailFragmentToMapFragment.location as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this@ActionDocumentDetailFragmentToMapFragment.location as
              Serializable)
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(LocationAuthenticator::class.java)) {
          result.putParcelable("locationAuthenticator", this@ActionDocumentDetailFragmentToMapFragment.locationAuthenticator as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationAuthenticator::class.java)) {
          result.putSerializable("locationAuthenticator", this@ActionDocumentDetailFragmentToMapFragment.locationAuthenticator as
              Serializable?)
        } else {
          throw UnsupportedOperationException(LocationAuthenticator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Factories take plain values and wrap them, so call sites depend only on the NavDirections
   * interface and not on the private classes.
   */
  public companion object {
    public fun actionDocumentDetailFragmentToSignDocumentFragment(
      documentId: String,
      bearerToken: String,
      signatureType: String,
      userId: String,
      location: LatLng,
      locationAuthenticator: LocationAuthenticator?,
      isSigner: Boolean
    ): NavDirections = ActionDocumentDetailFragmentToSignDocumentFragment(documentId, bearerToken,
        signatureType, userId, location, locationAuthenticator, isSigner)

    /**
     * A null locationAuthenticator is accepted here and reaches the bundle as a null entry.
     */
    public fun actionDocumentDetailFragmentToMapFragment(location: LatLng,
        locationAuthenticator: LocationAuthenticator?): NavDirections =
        ActionDocumentDetailFragmentToMapFragment(location, locationAuthenticator)
  }
}
