/*
 * Models the JSON reply that describes a document for one signer, with Gson filling each property
 * from the key in its @SerializedName annotation. Every property is nullable, so a key that is
 * absent or null leaves that property null rather than failing. Signers and observers share one
 * nested entry shape. LocationAuthenticator is also Parcelable, so it can travel through an
 * Android Parcel, such as a Bundle. Its writeToParcel and createFromParcel must read and write the
 * same fields in the same order.
 */
package com.elrotra.cygnatureesign.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Only the "data" object is mapped here, and dataResponse is null when the reply has no such key.
 */
data class GetSignerInfoResponse(
    @SerializedName("data") val dataResponse: Data?
) : BaseResponse(){

    /**
     * Gson matches keys case-sensitively, so the capitalised "Id" key must stay as written or id
     * will always be null.
     */
    data class Data(
        @SerializedName("Id") val id: String?,
        @SerializedName("documentId") val documentId: String?,
        @SerializedName("documentRole") val documentRole: Int?,
        @SerializedName("userId") val userId: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("timeStamp") val timeStamp: String?,
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("signingDueDate") val signingDueDate: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("ownerName") val ownerName: String?,
        @SerializedName("signingFlowType") val signingFlowType: Int?,
        @SerializedName("signatureType") val signatureType: String?,
        @SerializedName("expiryStartDate") val expiryStartDate: String?,
        @SerializedName("expiryEndDate") val expiryEndDate: String?,
        @SerializedName("creationTime") val creationTime: String?,
        @SerializedName("signers") val signers: List<SignerObserver>?,
        @SerializedName("observers") val observers: List<SignerObserver>?,
        @SerializedName("authenticationType") val authenticationType: String?,
        @SerializedName("locationAuthenticator") val locationAuthenticator: LocationAuthenticator?,
        @SerializedName("resendOtpCounterMinutes") val resendOtpCounterMinutes: Double?,
        @SerializedName("headingMessage") val headingMessage: String?,
        @SerializedName("isCFR") val isCFR: Boolean?
    ){
        // One type serves both the signers and observers lists, so any field added here appears in
        // both.
        data class SignerObserver(
            @SerializedName("userId") val userId: String?,
            @SerializedName("email") val email: String?,
            @SerializedName("firstName") val firstName: String?,
            @SerializedName("lastName") val lastName: String?,
            @SerializedName("profileShortName") val profileShortName: String?,
            @SerializedName("fullName") val fullName: String?,
            @SerializedName("userRole") val userRole: Int?,
            @SerializedName("isSigned") val isSigned: Boolean?,
            @SerializedName("signType") val signType: Int?,
            @SerializedName("signButtonText") val signButtonText: String?
        )

        // Only this nested type is Parcelable, so it can be handed on without the rest of the
        // response.
        data class LocationAuthenticator(
            @SerializedName("restrictedLatitude") val restrictedLatitude: Double?,
            @SerializedName("restrictedLongitude") val restrictedLongitude: Double?,
            @SerializedName("restrictedRadius") val restrictedRadius: String?,
            @SerializedName("radiusType") val radiusType: Int?
        ): Parcelable {

            // Each nullable number is written after a presence flag (1 = present, 0 = null).
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // For example, a latitude of 12.5 writes 1 and then 12.5, while null writes only
                // 0, and no double follows it.
                if (restrictedLatitude != null) {
                    parcel.writeInt(1)
                    parcel.writeDouble(restrictedLatitude)
                } else {
                    parcel.writeInt(0)
                }
                if (restrictedLongitude != null) {
                    parcel.writeInt(1)
                    parcel.writeDouble(restrictedLongitude)
                } else {
                    parcel.writeInt(0)
                }
                // writeString can store null itself, so the radius needs no presence flag.
                parcel.writeString(restrictedRadius)
                if (radiusType != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(radiusType)
                } else {
                    parcel.writeInt(0)
                }
            }

            /**
             * Returning 0 declares that the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android finds this companion through its CREATOR name to rebuild instances, so the
             * name must not change.
             */
            companion object CREATOR : Parcelable.Creator<LocationAuthenticator> {
                override fun createFromParcel(parcel: Parcel): LocationAuthenticator {
                    // The reads mirror writeToParcel exactly: flag and latitude, flag and
                    // longitude, the radius string, then flag and type. Reordering either side
                    // shifts every later read onto the wrong bytes.
                    return LocationAuthenticator(
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                /**
                 * This returns an array of nulls of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int): Array<LocationAuthenticator?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
