/*
 * Builds the navigation actions that lead from the sign-document screen to the rate-experience
 * screen and to the map screen. Callers get them only through the companion's two factory
 * functions, because the outer constructor is private. Each factory wraps its arguments in a
 * private data class that implements NavDirections. The navigation component then asks that object
 * for the action id to follow and for a Bundle holding the arguments under their names.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

class SignDocumentFragmentDirections private constructor() {
  /**
   * Two instances with equal fields compare equal, because equality comes from the data-class
   * fields.
   */
  private data class ActionSignDocumentFragmentToRateExperienceFragment(
    public val isSigner: Boolean,
    public val isDeclined: Boolean,
    public val documentId: String,
    public val bearerToken: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_signDocumentFragment_to_rateExperienceFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // These key strings must match the argument names that the destination reads, or that side
        // will not find the values.
        result.putBoolean("isSigner", this.isSigner)
        result.putBoolean("isDeclined", this.isDeclined)
        result.putString("documentId", this.documentId)
        result.putString("bearerToken", this.bearerToken)
        return result
      }
  }

  private data class ActionSignDocumentFragmentToMapFragment(
    public val location: LatLng,
    public val locationAuthenticator: GetSignerInfoResponse.Data.LocationAuthenticator?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_signDocumentFragment_to_mapFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Checks at run time whether LatLng can be stored as a Parcelable, and otherwise as a
        // Serializable. If it is neither, navigation fails with UnsupportedOperationException
        // instead of dropping the value.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GetSignerInfoResponse.Data.LocationAuthenticator::class.java)) {
          // The nullable cast lets a null authenticator through, so the key is stored with a null
          // value rather than being left out.
          result.putParcelable("locationAuthenticator",
              this.locationAuthenticator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GetSignerInfoResponse.Data.LocationAuthenticator::class.java)) {
          result.putSerializable("locationAuthenticator",
              this.locationAuthenticator as Serializable?)
        } else {
          throw UnsupportedOperationException(GetSignerInfoResponse.Data.LocationAuthenticator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionSignDocumentFragmentToRateExperienceFragment(
      isSigner: Boolean,
      isDeclined: Boolean,
      documentId: String,
      bearerToken: String,
    ): NavDirections = ActionSignDocumentFragmentToRateExperienceFragment(isSigner, isDeclined,
        documentId, bearerToken)

    /**
     * The location is required, while the authenticator may be null.
     */
    public fun actionSignDocumentFragmentToMapFragment(
      location: LatLng,
      locationAuthenticator: GetSignerInfoResponse.Data.LocationAuthenticator?,
    ): NavDirections = ActionSignDocumentFragmentToMapFragment(location, locationAuthenticator)
  }
}
