/*
 * Gives a ViewPager one DocumentPreviewFragment for each entry in a nullable page list. Every
 * fragment gets the same page and calculated sizes and the same annotation listener. Only the
 * fragment currently shown is resumed.
 */
package com.elrotra.cygnatureesign.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elrotra.cygnatureesign.data.entity.PreviewModel
import com.elrotra.cygnatureesign.ui.signDocument.DocumentPreviewFragment

class DocumentPagerAdapter(
    fm: FragmentManager,
    private val pageWidth: Int,
    private val pageHeight: Int,
    private val calculatedWidth: Int,
    private val calculatedHeight: Int,
    private val pages: List<PreviewModel.PageDetails>?,
    private val listener: DocumentPreviewFragment.AnnotationClickListener
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        return DocumentPreviewFragment(
            pageWidth,
            pageHeight,
            calculatedWidth,
            calculatedHeight,
            pages?.get(position),
            listener = listener
        )
    }

    override fun getCount(): Int {
        // A null page list counts as zero pages, so getItem is never asked for a position.
        return pages?.size ?: 0
    }

    override fun getItemPosition(instance: Any): Int {
        // Returning POSITION_NONE makes the pager treat every existing page as gone when
        // notifyDataSetChanged is called, so all pages are rebuilt.
        return POSITION_NONE
    }
}
