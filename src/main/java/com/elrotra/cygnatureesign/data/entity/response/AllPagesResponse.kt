/*
 * Gson model for a response whose "data" object describes one document: its width and height, file
 * name and extension, page counts and range, a list of pages, and several flags and saved user
 * fields. Every property is nullable, so a key missing from the JSON comes back as null and
 * callers must check each one.
 */
package com.elrotra.cygnatureesign.data.entity.response

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.google.gson.annotations.SerializedName

data class AllPagesResponse(
    @SerializedName("data") val dataResponse: Data?
) : BaseResponse() {

    /**
     * Properties are matched to JSON keys by their SerializedName strings, which are
     * case-sensitive, so the capitalised "Id" must match the server's key exactly.
     */
    data class Data(
        @SerializedName("Id") val id : String? ,
        @SerializedName("width") val width: Double? ,
        @SerializedName("height") val height :Double?  ,
        @SerializedName("fileName") val fileName : String?,
        @SerializedName("extension") val extension:String ?,
        @SerializedName("totalPages") val totalPages: Int?,
        @SerializedName("pageFrom") val pageFrom: Int? ,
        @SerializedName("pageTo") val pageTo : Int? ,
        @SerializedName("pages") val pages: List<Page>? ,
        @SerializedName("appendQrCode") val appendQrCode : Boolean? ,
        @SerializedName("userContacts") val userContacts: Any?,
        @SerializedName("savedUserFields") val savedUserFields : List<SignDocumentResponse.Data.DocumentData.SavedUserField>? ,
        @SerializedName("isAestheticEnable") val isAestheticEnable : Boolean?,
        @SerializedName("allowSignFromPreview") val allowSignFromPreview: Boolean?
    ) {
        /**
         * Each page carries its own page number next to its image string, and either may be null.
         */
        data class Page(
            @SerializedName("pageNumber") val pageNumber: Int?,
            @SerializedName("image") val image: String?
        )
    }

}
