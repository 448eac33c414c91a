/*
 * Shows a list of profile strings in a bottom sheet, marks the one equal to selectedProfile, and
 * reports the chosen one to the caller when the sheet closes. A row click in the adapter reaches
 * the sheet's item listener, which finds the item's index in profiles, stores it in
 * selectedItemPosition and dismisses. onDismiss then maps that index back to a string and calls
 * OnProfileSelectedListener. Closing the sheet without a valid click passes null. The list, the
 * selected value and the listener arrive through the constructor, not through fragment arguments.
 */
package com.elrotra.cygnatureesign.ui.bottom_sheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.FragmentProfileSelectionBottomSheetBinding
import com.elrotra.cygnatureesign.databinding.LayoutProfileItemBinding
import com.elrotra.cygnatureesign.ui.common.BaseBottomSheetDialogFragment
import com.elrotra.cygnatureesign.ui.common.CommonViewModel
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.inflate

class ProfileSelectionBottomSheet(
    private val profiles: List<String>? = null,
    private val selectedProfile: String = "",
    private var onProfileSelectedListener: OnProfileSelectedListener? = null,
) : BaseBottomSheetDialogFragment<FragmentProfileSelectionBottomSheetBinding, CommonViewModel>() {

    private lateinit var adapter: ProfileBottomSheetAdapter
    /**
     * Stays null until a row is clicked, so a swipe or back press makes onDismiss report null.
     */
    private var selectedItemPosition: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system restores this without its caller's listener, so it is closed instead.
        if (savedInstanceState != null) return dismiss()
        dataBinding.rvProfileList.apply {
            adapter = ProfileBottomSheetAdapter(profiles, selectedProfile).apply {
                setOnItemSelectedListener {
                    Log.d("onItemClicked() called with: item = [$it]")
                    // indexOf returns the first match, so with duplicate strings the first index
                    // is used. A -1 result is ignored and the sheet stays open. A null profiles
                    // list leaves the index null, and the sheet still dismisses and reports null.
                    val index: Int? = profiles?.indexOf(it)
                    if (index != null) {
                        if (index == -1) return@setOnItemSelectedListener
                    }
                    selectedItemPosition = index
                    dismiss()
                }
            }.also {
                // Inside apply, the plain adapter assignment sets the RecyclerView's adapter, and
                // this line also keeps the instance in the fragment's own field.
                this@ProfileSelectionBottomSheet.adapter = it
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is called before super.onDismiss, while the fragment still holds profiles
        // and the selected index.
        onProfileSelectedListener?.onProfileSelected(
            if(selectedItemPosition != null) profiles?.get(selectedItemPosition!!) else null
        )
        super.onDismiss(dialog)
    }

    interface OnProfileSelectedListener {
        fun onProfileSelected(profile: String?)
    }

    override fun onInflateLayout(): Int = R.layout.fragment_profile_selection_bottom_sheet

    private class ProfileBottomSheetAdapter(
        private var list: List<String>?,
        private val selectedProfile: String,
    ) :
        RecyclerView.Adapter<ProfileViewHolder>() {

        private var listener: OnItemClickListener? = null

        fun setOnItemSelectedListener(listener: OnItemClickListener? = null) {
            this.listener = listener
        }

        override fun getItemCount() = list?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
            return ProfileViewHolder(parent.inflate(R.layout.layout_profile_item))
        }

        override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
            val item = list?.get(position)
            // The highlight uses string equality, so with the default empty selectedProfile no row
            // is marked unless an item is itself empty.
            holder.bind(item, item == selectedProfile)
            holder.itemView.setOnClickListener {
                // The item is looked up again at click time, using the position captured when the
                // row was bound.
                listener?.onItemClicked(list?.get(position))
            }
        }

        fun interface OnItemClickListener {
            fun onItemClicked(item: String?)
        }
    }

    class ProfileViewHolder(val binding: LayoutProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listItem: String?, isProfileSelected: Boolean) {
            binding.email = listItem
            binding.isSelected = isProfileSelected
        }
    }
}
