/*
 * Carries the four arguments the rating screen needs: signer and declined flags, a document id and
 * a bearer token. toBundle writes each value under its property name, and fromBundle reads them
 * back under the same keys. fromBundle throws IllegalArgumentException if any key is missing, or
 * if either string key is present but holds null.
 */
package com.elrotra.cygnatureesign.ui.rateExperience

import android.os.Bundle
import androidx.navigation.NavArgs

data class RateExperienceFragmentArgs(
    val isSigner: Boolean,
    val isDeclined: Boolean,
    val documentId: String,
    val bearerToken: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSigner", this.isSigner)
        result.putBoolean("isDeclined", this.isDeclined)
        result.putString("documentId", this.documentId)
        result.putString("bearerToken", this.bearerToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateExperienceFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = RateExperienceFragmentArgs::class.java.classLoader
            val __isSigner : Boolean
            if (bundle.containsKey("isSigner")) {
                __isSigner = bundle.getBoolean("isSigner")
            } else {
                throw IllegalArgumentException("Required argument \"isSigner\" is missing and does not have an android:defaultValue")
            }
            val __isDeclined : Boolean
            if (bundle.containsKey("isDeclined")) {
                __isDeclined = bundle.getBoolean("isDeclined")
            } else {
                throw IllegalArgumentException("Required argument \"isDeclined\" is missing and does not have an android:defaultValue")
            }
            val __documentId : String?
            if (bundle.containsKey("documentId")) {
                __documentId = bundle.getString("documentId")
                // A key that is present but holds null gets a different error message from a key
                // that is absent.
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
            // Only reached after all four values have been checked, so the data class receives
            // non-null strings.
            return RateExperienceFragmentArgs(__isSigner, __isDeclined, __documentId, __bearerToken)
        }
    }
}
