/*
 * Tap handler for a date annotation. It fills the annotation with the current date, formatted by
 * DateTimeExtensions, shows that text in the date view and notifies the fragment's listener.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails.DateAnnotation
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutDateAnnotationBinding
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.DateTimeExtensions
import java.util.Calendar

class DateClickListener(
    private val binding: LayoutDateAnnotationBinding,
    private val dateAnnotation: DateAnnotation,
    private val documentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.e("onViewClick: dateAnnotationLayout")

        // Fill in the current date
        val calendar = Calendar.getInstance()
        // Each tap overwrites any earlier value with the current time, so a second tap on a later
        // day replaces the first date.
        dateAnnotation.enteredValue = with(DateTimeExtensions) { calendar.timeInMillis.formatDate() }
        binding.tvDate.text = dateAnnotation.enteredValue
        fragment.listener.fieldUpdated()
    }
}
