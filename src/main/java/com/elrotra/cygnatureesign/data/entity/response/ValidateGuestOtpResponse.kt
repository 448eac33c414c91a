/*
 * Models the JSON body returned when a guest's one-time code is checked. Gson fills the nested
 * Data object from the "data" key. Every property is nullable, so any absent key simply reads as
 * null.
 */
package com.elrotra.cygnatureesign.data.entity.response

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * dataResponse is null when the body has no "data" key or holds JSON null, so callers must check
 * it before reading any user or token field.
 */
class ValidateGuestOtpResponse(@SerializedName("data") val dataResponse: Data?) : BaseResponse() {
    /**
     * Each property maps to the JSON key of the same name, so one reply carries the guest's
     * profile, tokens, role and tenant together.
     */
    data class Data(@SerializedName("userId") val userId: String?,
                    @SerializedName("email") val email: String?,
                    @SerializedName("userName") val userName: String?,
                    @SerializedName("firstName") val firstName: String?,
                    @SerializedName("lastName") val lastName: String?,
                    @SerializedName("shortName") val shortName: String?,
                    @SerializedName("profileByte") val profileByte: String?,
                    @SerializedName("isProfileImage") val isProfileImage: Boolean?,
                    @SerializedName("phoneNumber") val phoneNumber: String?,
                    @SerializedName("token") val token: String?,
                    @SerializedName("refreshToken") val refreshToken: String?,
                    @SerializedName("documentId") val documentId: String?,
                    @SerializedName("emailConfirmed") val emailConfirmed: Boolean?,
                    @SerializedName("userTimeZone") val userTimeZone: String?,
                    @SerializedName("isLdapUser") val isLdapUser: Boolean?,
                    @SerializedName("userRole") val userRole: Int?,
                    @SerializedName("webAppUrl") val webAppUrl: String?,
                    @SerializedName("tenantId") val tenantId: String?)
}
