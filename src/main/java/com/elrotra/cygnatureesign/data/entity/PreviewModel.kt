/*
 * Holds a document preview as plain data: file-level details such as name, PDF extension, size and
 * page count, plus a list of pages. Each page carries an image string and a separate mutable list
 * of placed fields for each field kind. Every field class extends BaseAnnotation, whose shared
 * userSigned flag and computed userFilled property let code treat fields of any kind alike. Typed
 * fields keep their input in a mutable enteredValue, which userFilled reads back.
 */
package com.elrotra.cygnatureesign.data.entity

import com.elrotra.cygnatureesign.data.entity.response.SignDocumentResponse

/**
 * All eleven properties are nullable and have no defaults, so each must be passed at construction.
 * isAestheticEnable and savedUserFields are read-only, while the rest can be reassigned.
 * totalPages is stored apart from pages, so nothing here keeps it equal to the list's size.
 * savedUserFields reuses a nested type of SignDocumentResponse.
 */
data class PreviewModel(
    var id: String?,
    var appendQrCode: Boolean?,
    var extensionOfPDF: String?,
    var fileName: String?,
    var height: Float?,
    var pages: MutableList<PageDetails>?,
    var totalPages: Int?,
    var userContacts: Any?,
    var width: Float?,
    val isAestheticEnable : Boolean?,
    val savedUserFields : List<SignDocumentResponse.Data.DocumentData.SavedUserField>?
) {
    /**
     * Each per-kind list defaults to a new empty mutable list, so a page without fields of a kind
     * gets an empty list rather than null.
     */
    data class PageDetails(
        var pageNumber: Int? = null,
        var image: String? = null,
        var annotations: MutableList<PageAnnotations> = mutableListOf(),
        var initialsAnnotations: MutableList<InitialsAnnotation> = mutableListOf(),
        var nameAnnotations: MutableList<NameAnnotation> = mutableListOf(),
        var dateAnnotations: MutableList<DateAnnotation> = mutableListOf(),
        var textFieldAnnotations: MutableList<TextFieldAnnotation> = mutableListOf(),
        var dropDownAnnotations : MutableList<DropDownAnnotation> = mutableListOf(),
        var customDateAnnotations : MutableList<CustomDateAnnotation> = mutableListOf(),
        var checkboxAnnotations : MutableList<CheckBoxAnnotation> = mutableListOf(),
        var checkboxGroupAnnotations : MutableList<CheckBoxGroupAnnotation> = mutableListOf(),
        var imageAnnotations : MutableList<ImageAnnotation> = mutableListOf()

    ) {
        /**
         * This signature kind has no enteredValue, so userFilled falls to the else branch and is
         * always false for it; only userSigned can mark it done. Unlike the other kinds, it lacks
         * isMandatory and textGravity. It keeps a percentage position (hPercentage, wPercentage,
         * xPercentage, yPercentage) beside the absolute one, plus applyToAllPages and
         * signatureFilePath.
         */
        data class PageAnnotations(
            var id: String?,
            var imName: String?,
            var userId: String?,
            var userName: String?,
            var iType: String?,
            var signatureType: String?,
            var applyToAllPages: Boolean?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            var ratio: String?,
            var hPercentage: Float?,
            var wPercentage: Float?,
            var xPercentage: Float?,
            var yPercentage: Float?,
            var signatureFilePath: String?
        ) : BaseAnnotation()

        /**
         * enteredValue starts empty, so userFilled is false until text is stored. Any non-empty
         * string, even a single space, counts as filled, because the check is isNotEmpty.
         */
        data class InitialsAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val isMandatory: Boolean,
            val textGravity: Int,
            var enteredValue: String = ""
        ) : BaseAnnotation()

        /**
         * Same shape as InitialsAnnotation. Because they are separate data classes, a name field
         * never equals an initials field with identical values, and each kind needs its own branch
         * in userFilled.
         */
        data class NameAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val isMandatory: Boolean,
            val textGravity: Int,
            var enteredValue: String = ""
        ) : BaseAnnotation()

        /**
         * Same fields as NameAnnotation; the date is held as a String in enteredValue, with no
         * format enforced here.
         */
        data class DateAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val isMandatory: Boolean,
            val textGravity: Int,
            var enteredValue: String = ""
        ) : BaseAnnotation()

        /**
         * label, inputLimit, limitType and inputType are only stored; nothing in this class checks
         * enteredValue against them. validationMessages defaults to an empty list and, being val,
         * can't be replaced after construction.
         */
        data class TextFieldAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val isMandatory: Boolean,
            val textGravity: Int,
            val label: String?,
            val inputLimit: Int?,
            val limitType: String?,
            val inputType: String,
            var enteredValue: String = "",
            val validationMessages: List<String> = mutableListOf()
        ) : BaseAnnotation()

        /**
         * Has no isMandatory. enteredValue starts empty rather than at defaultOption, so
         * userFilled stays false until a value is written, even when defaultOption is set.
         */
        data class DropDownAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val textGravity: Int,
            val label: String?,
            val defaultOption: String?,
            val options : List<String>,
            var enteredValue: String = ""

        ) : BaseAnnotation()

        /**
         * Like DateAnnotation with an added label.
         */
        data class CustomDateAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val isMandatory: Boolean,
            val textGravity: Int,
            val label : String?,
            var enteredValue: String = ""

        ) : BaseAnnotation()

        /**
         * State is a string that defaults to "false", not a Boolean. Since that default is
         * non-empty, userFilled reports true for a fresh checkbox: "false".isNotEmpty() gives
         * true.
         */
        data class CheckBoxAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val label: String?,
            var enteredValue: String = "false"

        ) : BaseAnnotation()

        /**
         * Uses the same "false" default as CheckBoxAnnotation, so userFilled is true from
         * construction. groupName, groupValidation and validationMessage are held on each box, so
         * every box of a group carries its own copy of them.
         */
        data class CheckBoxGroupAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val label: String?,
            val groupName : String?,
            val groupValidation : String?,
            val validationMessage : String?,
            var enteredValue: String = "false"

        ) : BaseAnnotation()

        /**
         * userFilled reads encodedImage, not filePath. Setting only filePath or fileExtension
         * therefore leaves the field unfilled; all three default to empty strings.
         */
        data class ImageAnnotation(
            var id: String?,
            var userId: String?,
            var userName: String?,
            var color: String?,
            var fieldType: String?,
            var isAnnotation: Boolean?,
            var height: Float?,
            var width: Float?,
            var x: Float?,
            var y: Float?,
            val isMandatory: Boolean,
            val textGravity: Int,
            val label : String?,
            var filePath : String ="",
            var fileExtension : String ="",
            var encodedImage : String ="",
            val validationMessages: List<String> = mutableListOf()
        ) : BaseAnnotation()
        /**
         * Common supertype for every annotation class in this file. Reading a field of a kind
         * through it needs a cast to the concrete class.
         */
        abstract class BaseAnnotation {
            /** Set once a signature's image shows on its field. */
            var userSigned: Boolean = false

            /** Whether the field holds a value (an image field: a chosen image). */
            val userFilled: Boolean
                get() = when (this) {
                    is ImageAnnotation -> encodedImage
                    is InitialsAnnotation -> enteredValue
                    is NameAnnotation -> enteredValue
                    is DateAnnotation -> enteredValue
                    is CustomDateAnnotation -> enteredValue
                    is TextFieldAnnotation -> enteredValue
                    is DropDownAnnotation -> enteredValue
                    is CheckBoxAnnotation -> enteredValue
                    is CheckBoxGroupAnnotation -> enteredValue
                    else -> ""
                }.isNotEmpty()
        }
    }
}
