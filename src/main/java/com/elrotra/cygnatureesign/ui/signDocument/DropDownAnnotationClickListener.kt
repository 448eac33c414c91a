/*
 * Shows a searchable bottom sheet of the dropdown's options, titled with the annotation's label,
 * when the dropdown field is tapped. A selected position updates both the annotation's stored
 * value and the visible text, while a null position leaves both unchanged.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.View

import com.elrotra.cygnatureesign.data.entity.PreviewModel
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutDropdownAnnotationBinding
import com.elrotra.cygnatureesign.ui.bottom_sheets.SearchableBottomSheet
import com.elrotra.cygnatureesign.utils.Log

class DropDownAnnotationClickListener(
    private val binding: LayoutDropdownAnnotationBinding,
    private val optionList: List<String>,
    private val annotation: PreviewModel.PageDetails.DropDownAnnotation,
    private val fragmentBinding: FragmentDocumentPreviewBinding,
    private val fragment: DocumentPreviewFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        Log.e("onViewClick: textFieldAnnotationLayout")
        // Inside run, dialogProvider and childFragmentManager resolve on the fragment, so the
        // sheet is attached as one of its children.
        fragment.run {
            dialogProvider.showSearchableBottomSheet(
                childFragmentManager,
                annotation.label,
                false,
                optionList,
                object : SearchableBottomSheet.OnItemSelectedListener {
                    override fun onItemSelected(position: Int?) {
                        Log.d("onItemSelected() called with: position = [$position]")
                        position?.let {
                            // The first option is the placeholder and clears the entered value
                            annotation.enteredValue = if (it == 0) "" else optionList[it]
                            // The label always shows the option text, so picking position 0
                            // displays the placeholder while the stored value becomes empty. For
                            // example, with options [Select, A, B], position 2 both stores and
                            // shows B.
                            binding.tvDropDown.text = optionList[it]
                        }
                    }
                }
            )
        }
    }

}
