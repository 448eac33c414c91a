/*
 * Gson data model for the JSON returned when a document is opened for signing: the response wraps
 * one Data object that holds the document's pages, its placed annotations, saved user fields and
 * access rules. Every property is nullable because Gson fills these classes without calling their
 * constructors, so any key absent from the JSON arrives as null and callers must check each value.
 */
package com.elrotra.cygnatureesign.data.entity.response

import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" maps to dataResponse; the other response fields come from BaseResponse.
 */
data class SignDocumentResponse(
    @SerializedName("data")
    val dataResponse: Data?,
) : BaseResponse() {

    /**
     * savedUserFields exists both here and inside DocumentData with the same element type, but
     * this list declares non-null elements. Gson does not enforce that, so a null entry in the
     * JSON still lands in the list.
     */
    data class Data(
        @SerializedName("documentData")
        val documentData: DocumentData?,
        @SerializedName("annotations")
        val annotations: List<Annotation?>?,
        @SerializedName("savedUserFields")
        val savedUserFields: List<DocumentData.SavedUserField>?,
        @SerializedName("documentAcl")
        val documentAcl: DocumentAcl?,
        @SerializedName("authenticationType")
        val authenticationType: String?,
        @SerializedName("locationAuthenticator")
        val locationAuthenticator: GetSignerInfoResponse.Data.LocationAuthenticator?,
        @SerializedName("askForFeedback")
        val askForFeedback: Boolean?,
    ) {
        /**
         * Some JSON keys differ from the Kotlin names only in case ("Id"), so renaming a property
         * is safe while editing a SerializedName string changes which key is read. userContacts is
         * typed Any?, so Gson builds maps, lists, strings or doubles for it rather than a typed
         * object.
         */
        data class DocumentData(
            @SerializedName("Id")
            val id: String?,
            @SerializedName("width")
            val width: Float?,
            @SerializedName("height")
            val height: Float?,
            @SerializedName("fileName")
            val fileName: String?,
            @SerializedName("extension")
            val extension: String?,
            @SerializedName("totalPages")
            val totalPages: Int?,
            @SerializedName("pageFrom")
            val pageFrom: Int?,
            @SerializedName("pageTo")
            val pageTo: Int?,
            @SerializedName("pages")
            val pages: List<Page?>?,
            @SerializedName("appendQrCode")
            val appendQrCode: Boolean?,
            @SerializedName("userContacts")
            val userContacts: Any?,
            @SerializedName("savedUserFields")
            val savedUserFields: List<SavedUserField?>?,
            @SerializedName("isAestheticEnable")
            val isAestheticEnable: Boolean?,
            @SerializedName("allowSignFromPreview")
            val allowSignFromPreview: Boolean?
        ) {
            data class Page(
                @SerializedName("pageNumber")
                val pageNumber: Int?,
                @SerializedName("image")
                val image: String?
            )

            /**
             * Without SerializedName annotations, Gson matches these fields by their Kotlin names,
             * so renaming imageData, userId or fieldType changes the JSON keys they read.
             */
            data class SavedUserField(
                val imageData: String?,
                val userId: String?,
                val fieldType: Int?
            )
        }

        /**
         * Each placement carries both absolute x, y, w, h values and matching xPercentage to
         * hPercentage values. The two sets are parsed independently and nothing here keeps them
         * consistent. Note that Itype and SignatureType are capitalised keys.
         */
        data class Annotation(
            @SerializedName("Id")
            val id: String?,
            @SerializedName("x")
            val x: Float?,
            @SerializedName("y")
            val y: Float?,
            @SerializedName("w")
            val w: Float?,
            @SerializedName("h")
            val h: Float?,
            @SerializedName("p")
            val p: Int?,
            @SerializedName("ratio")
            val ratio: String?,
            @SerializedName("userName")
            val userName: String?,
            @SerializedName("imName")
            val imName: String?,
            @SerializedName("Itype")
            val iType: String?,
            @SerializedName("userId")
            val userId: String?,
            @SerializedName("isAnnotation")
            val isAnnotation: Boolean?,
            @SerializedName("SignatureType")
            val signatureType: String?,
            @SerializedName("xPercentage")
            val xPercentage: Float?,
            @SerializedName("yPercentage")
            val yPercentage: Float?,
            @SerializedName("wPercentage")
            val wPercentage: Float?,
            @SerializedName("hPercentage")
            val hPercentage: Float?,
            @SerializedName("color")
            val color: String?,
            @SerializedName("applyToAllPages")
            val applyToAllPages: Boolean?,
            @SerializedName("fieldType")
            val fieldType: String?,
            @SerializedName("isForSigning")
            val isForSigning: Boolean?,
            @SerializedName("isSelfSigned")
            val isSelfSigned: Boolean?,
            @SerializedName("signWithoutAesthetic")
            val signWithoutAesthetic: Boolean?,
            @SerializedName("isRemember")
            val isRemember: Boolean?,
            @SerializedName("version")
            val version: Int?,
            @SerializedName("properties")
            val properties: List<Property?>?
        ) {
            // Each entry pairs an inputPropertyId with its value and an optional message; all
            // three are plain strings.
            data class Property(
                @SerializedName("inputPropertyId")
                val inputPropertyId: String?,
                @SerializedName("value")
                val value: String?,
                @SerializedName("message")
                val message: String?
            )
        }

        /**
         * Both fields may be null, so a missing userCanSign is not the same as false until the
         * caller decides how to treat it.
         */
        data class DocumentAcl(
            @SerializedName("userCanSign")
            val userCanSign: Boolean?,
            @SerializedName("reason")
            val reason: String?,
        )
    }
}
