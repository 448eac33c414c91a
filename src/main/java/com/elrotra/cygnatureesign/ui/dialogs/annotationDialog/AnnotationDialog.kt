/*
 * Shows a dialog where the user fills in a text-field annotation and returns the trimmed text
 * through a listener. For a TextFieldAnnotation, onViewCreated sets the title and shows the input
 * area. It attaches a watcher that decides when submit is enabled, seeds the saved value, and
 * installs character and length filters chosen by input type and limit type. It also inflates one
 * row per validation message. Submit passes the trimmed text to callback.onSubmit and then
 * dismisses, while close just dismisses; for any other annotation the input area is left as laid
 * out and submit does nothing.
 */
package com.elrotra.cygnatureesign.ui.dialogs.annotationDialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.BaseAnnotation
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.TextFieldAnnotation
import com.elrotra.cygnatureesign.databinding.LayoutAnnotationDialogBinding
import com.elrotra.cygnatureesign.databinding.LayoutValidationMessageBinding
import com.elrotra.cygnatureesign.ui.common.BaseDialogFragment
import com.elrotra.cygnatureesign.utils.extensions.visible

class AnnotationDialog(
    val annotation: BaseAnnotation? = null,
    private val callback: OnAnnotationCallBackListener? = null,
) : BaseDialogFragment<LayoutAnnotationDialogBinding, ViewModel>() {

    override fun onInflateLayout(): Int {
        return R.layout.layout_annotation_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system restores this without its caller's listener, so it is closed instead.
        if (savedInstanceState != null) return dismiss()
        // Back presses and outside taps are ignored, so only submit or close can end the dialog.
        isCancelable = false
        dataBinding.run {
            when (annotation) {
                is TextFieldAnnotation -> {
                    tvTitle.text = annotation.label
                    clAnnotation.visible()
                    // The watcher is attached before setText seeds the saved value, so that value
                    // runs through afterTextChanged and sets the starting state of the submit
                    // button.
                    edtTextField.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            val text = s?.toString()?.trim() ?: ""
                            // Text is trimmed before checking. With limitType "0" and inputLimit
                            // 5, "  abcd " has length 4 and stays disabled, while "abcde" enables
                            // submit. With limitType "2" the length must match exactly. Any other
                            // limitType, including "1", falls back to the mandatory check, which
                            // enables submit when the annotation is optional or the text is
                            // non-empty.
                            btnSubmit.isEnabled =
                                if (annotation.limitType == "0" && annotation.inputLimit != null) {
                                    text.length >= annotation.inputLimit.toInt()
                                } else if (annotation.limitType == "2" && annotation.inputLimit != null) {
                                    text.length == annotation.inputLimit.toInt()
                                } else annotation.isMandatory.not() || text.isEmpty().not()
                        }
                    })
                    edtTextField.setText(annotation.enteredValue)
                    // Filters are collected here and assigned only when non-empty, so the field
                    // keeps its existing filters otherwise.
                    val filters = mutableListOf<InputFilter>()
                    when (annotation.inputType) {
                        "0" -> {
                            // text
                            edtTextField.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        }

                        "1" -> {
                            // number
                            filters.add(InputFilter { source, start, end, _, _, _ ->
                                var filteredText = ""
                                // Whatever string the filter returns replaces the inserted span.
                                // Digits and ( ) , . + - are kept and everything else is dropped,
                                // so pasting "+1 (555) 12a" inserts "+1(555)12". If nothing
                                // matches, the result is empty and the input is rejected. This
                                // branch leaves inputType as laid out.
                                for (i in start until end) {
                                    val ch = source[i]
                                    if (!Character.isWhitespace(ch) && (Character.isDigit(ch) || ch == '(')
                                            .or(ch == ')')
                                            .or(ch == ',')
                                            .or(ch == '.')
                                            .or(ch == '+')
                                            .or(ch == '-')
                                    ) {
                                        filteredText += ch
                                    }
                                }
                                filteredText
                            })
                        }

                        "2" -> {
                            // alphabet
                            filters.add(InputFilter { source, start, end, dest, dstart, dend ->
                                var filteredText = ""
                                // Only letters survive, so typing or pasting "ab 1c" inserts
                                // "abc".
                                for (i in start until end) {
                                    val ch = source[i]
                                    if (!Character.isWhitespace(ch) && Character.isLetter(ch)) {
                                        filteredText += ch
                                    }
                                }
                                filteredText
                            })
                        }

                        "3" -> {
                            // Type "3" gets the same multi-line text input as "0"; any unmatched
                            // inputType leaves the field unchanged.
                            edtTextField.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        }
                    }
                    val limitType = annotation.limitType
                    val inputLimit = annotation.inputLimit
                    // Only limitType "1" caps length while typing, through LengthFilter; the other
                    // limit types only gate the submit button.
                    if (limitType != null && inputLimit != null && limitType == "1") {
                        filters.add(InputFilter.LengthFilter(inputLimit.toInt()))
                    }
                    if (filters.isNotEmpty()) {
                        edtTextField.filters = filters.toTypedArray()
                    }

                    // Each message is inflated straight into llValidationMessage because
                    // attachToParent is true, so rows appear in list order.
                    if (annotation.validationMessages.isNotEmpty()) {
                        annotation.validationMessages.forEach { message ->
                            val binding =
                                DataBindingUtil.inflate<LayoutValidationMessageBinding>(
                                    LayoutInflater.from(
                                        requireContext()
                                    ),
                                    R.layout.layout_validation_message,
                                    llValidationMessage,
                                    true
                                )
                            val limit = annotation.inputLimit
                            // A "{character}" placeholder is filled with inputLimit as an integer,
                            // so "Max {character} chars" with limit 10 shows "Max 10 chars".
                            // Without a limit, the message is shown with the placeholder
                            // unreplaced.
                            if (message.contains("{character}") && limit != null) {
                                val changedMessage =
                                    message.replace("{character}", limit.toInt().toString())
                                binding.tvMessage.text = changedMessage
                            } else {
                                binding.tvMessage.text = message
                            }
                        }
                    }
                }
            }
            btnSubmit.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Only a TextFieldAnnotation produces text; a null result skips both the
                    // callback and the dismiss, so the dialog stays open.
                    val enteredData = when (annotation) {
                        is TextFieldAnnotation -> {
                            edtTextField.text.toString().trim()
                        }

                        else -> null
                    }
                    if (enteredData != null) {
                        // The listener is called before dismissing; with no listener the dialog
                        // still closes and the text is discarded.
                        callback?.onSubmit(enteredData)
                        dismiss()
                    }
                }
            })
            ivClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                }

            })
        }
    }

    /**
     * Receives the trimmed text once for each successful submit click.
     */
    interface OnAnnotationCallBackListener {
        fun onSubmit(enteredData: String)
    }
}
