/*
 * Opens a date picker when a custom date field is tapped, starting on the field's current value if
 * one is entered, or on today otherwise. When a date is picked, the year, month and day are
 * written into the same Calendar and formatted with DateTimeExtensions. The formatted string is
 * stored on the annotation model, shown in the bound text view, and reported to the fragment's
 * listener.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker

import com.elrotra.cygnatureesign.data.entity.PreviewModel
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutCustomDateAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.DateTimeExtensions

import java.util.Calendar

class CustomDateAnnotationClickListener(
    private val binding: LayoutCustomDateAnnotationBinding,
    private val customDateAnnotation: PreviewModel.PageDetails.CustomDateAnnotation,
    private val fragmentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        Log.e("onViewClick: textFieldAnnotationLayout")

        val calendar = Calendar.getInstance()
        // Only a non-empty entered value is parsed back into the calendar; an empty one leaves the
        // picker opening on the current date.
        if (customDateAnnotation.enteredValue.isNotEmpty()) {
            calendar.time = with(DateTimeExtensions) { customDateAnnotation.enteredValue.toDate() }
        }
        DatePickerDialog(
            fragment.requireContext(),
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker,
                    year: Int,
                    month: Int,
                    dayOfMonth: Int
                ) {
                    Log.e("onDateSet() called with: year = [$year], month = [$month], dayOfMonth = [$dayOfMonth]")
                    // DatePicker gives a zero-based month, which matches Calendar.MONTH, so it is
                    // stored unchanged. The time-of-day fields keep whatever the calendar held
                    // before.
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.MONTH] = month
                    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val format = with(DateTimeExtensions) { calendar.timeInMillis.formatDate() }
                    Log.e("onDateSet() called with: calendar = $format")
                    // The model is updated before the label, so the label shows exactly the stored
                    // string; fieldUpdated then lets the fragment react to the change.
                    customDateAnnotation.enteredValue = format
                    binding.tvCustomDate.text = customDateAnnotation.enteredValue
                    fragment.listener.fieldUpdated()
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }
}
