package com.elrotra.cygnatureesign.ui.bottom_sheets

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.FragmentSearchableBottomSheetBinding
import com.elrotra.cygnatureesign.databinding.LayoutSearchableItemBinding
import com.elrotra.cygnatureesign.ui.common.BaseBottomSheetDialogFragment
import com.elrotra.cygnatureesign.ui.common.CommonViewModel
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.inflate
import com.elrotra.cygnatureesign.utils.extensions.visible
import java.util.Locale

/**
 * A Searchable BottomSheet dialog that displays the list of items from a specific data
 *
 * @param hintText     The hint text for search bar
 * @param isSearchable A flag to enable or disable the search option
 * @param data         The data to be shown based on the requirement
 * @param onItemSelectedListener The listener to be invoked when any item is selected
 */
class SearchableBottomSheet(private val hintText: String? = null, private val isSearchable: Boolean = false, private val data: List<String>? = null, private var onItemSelectedListener: OnItemSelectedListener? = null) : BaseBottomSheetDialogFragment<FragmentSearchableBottomSheetBinding, CommonViewModel>() {

	private lateinit var adapter: BottomSheetAdapter


	// The position of the selected item
	private var selectedItemPosition: Int? = null

	// The filtered data list, empty by default
	private var filteredData: List<String>? = ArrayList()

	/**
	 * Function is called when the view is created
	 *
	 * @param view               The root view
	 * @param savedInstanceState The saved instance state
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The system restores this without its caller's listener, so it is closed instead.
		if (savedInstanceState != null) return dismiss()
		// The adapter is created before filterItems(null) runs below, because filterItems uses the
		// lateinit adapter and would throw if it were still unset.
		dataBinding.apply {
			// Initialise the adapter
			adapter = BottomSheetAdapter(data)

			// Set the item click listener
			adapter.setOnItemSelectedListener(object : BottomSheetAdapter.OnItemClickListener {
				// The index is looked up in the full data list, not the filtered one, so the
				// reported position stays valid while a search is active. With duplicate entries,
				// indexOf returns the first match. If data is null, the index is null and the
				// sheet still dismisses with no position.
				override fun onItemClicked(item: String?) {
					Log.d("onItemClicked() called with: item = [$item]")
					// Get the indexOf the clicked item in the dataset
					val itemIndex = data?.indexOf(item)
					// Unless the item is missing from the dataset, dismiss the bottom sheet
					if (itemIndex != -1) {
						// Assign the selected index
						selectedItemPosition = itemIndex
						// Dismiss the bottom sheet
						dismiss()
					}
				}

			})

			// Set the adapter to the recycler view
			rvData.adapter = adapter

			// Filter initial items
			filterItems(null)

			// If the list is searchable, then set the visibility of the search layout accordingly
			if (isSearchable) {
				tilSearch.apply {
					// Set the visibility
					visible()
					// Set the hint
					hint = hintText
				}

				// Request the edit text focus
				edtSearch.requestFocus()

				// Add the listener for text change
				edtSearch.addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
						Log.d("beforeTextChanged() called with: s = [$s], start = [$start], count = [$count], after = [$after]")
					}

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
						Log.d("onTextChanged() called with: s = [$s], start = [$start], before = [$before], count = [$count]")
					}

					override fun afterTextChanged(s: Editable?) {
						Log.d("afterTextChanged() called with: s = [$s]")
						// Filter the items based on the input text
						filterItems(s.toString())
					}
				})
			} else {
				// If the hint text is not empty, then set the visibility of the title
				if (hintText.isNullOrEmpty().not()) {
					// Without search, the hint text is reused as a title, but only when it is
					// non-empty.
					llTitle.visible()
					// Set the title
					tvTitle.text = hintText
				}
			}
		}
	}

	/**
	 * Function to filter the items based on the input
	 *
	 * @param filterBy The input string by which the items are filtered
	 */
	private fun filterItems(filterBy: String?) {
		Log.d("filterItems() called with: filterBy = [$filterBy]")
		// If the filter by is null or blank, then set the default values else filter the items
		if (filterBy == null || TextUtils.getTrimmedLength(filterBy) == 0) {
			// Assign the full data as the filtered data
			filteredData = this.data
		} else {
			// Filter the items based on input contains or not
			filteredData = this.data?.filter {
				// Matching is a case-insensitive substring test in the default locale. For
				// example, "ind" matches "India" and "Hindi". The query is not trimmed, so a
				// trailing space must also appear in the item.
				it.lowercase(Locale.getDefault()).contains(filterBy.lowercase(Locale.getDefault()))
			}?.toMutableList()
		}
		// Update the dataset
		adapter.updateItems(filteredData)
	}

	override fun onDismiss(dialog: DialogInterface) {
		// This runs on every dismissal, including back press or swipe. In those cases the position
		// is still null. A click stores the index before dismiss(), so the listener sees it here.
		onItemSelectedListener?.onItemSelected(selectedItemPosition)
		super.onDismiss(dialog)
	}

	/**
	 * Function to get the layout id of the layout to be inflated
	 *
	 * @return The layout id
	 */
	override fun onInflateLayout(): Int {
		return R.layout.fragment_searchable_bottom_sheet
	}

	/**
	 * Interface to add the item selected listener
	 */
	interface OnItemSelectedListener {
		fun onItemSelected(position: Int?)
	}

	/**
	 * Internal adapter helper class to print and handle the items
	 *
	 * @param list The list of data to be shown in adapter
	 */
	private class BottomSheetAdapter(private var list: List<String>?) : RecyclerView.Adapter<SearchableViewHolder>() {
		// The item click listener
		private var listener: OnItemClickListener? = null

		/**
		 * Function to update the data set inside the adapter
		 *
		 * @param list The list of items
		 */
		fun updateItems(list: List<String>?) {
			// The new list replaces the old one, and the whole view is redrawn on each change.
			this.list = list
			// Notify the adapter that the data has been changed
			notifyDataSetChanged()
		}

		/**
		 * Function to add the item selected listener
		 *
		 * @param listener The listener to be invoked when the item is selected
		 */
		fun setOnItemSelectedListener(listener: OnItemClickListener? = null) {
			this.listener = listener
		}

		/**
		 * Function to inflate the layout for items
		 *
		 * @param parent The parent view
		 * @param viewType The view type
		 */
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchableViewHolder {
			val binding = parent.inflate<LayoutSearchableItemBinding>(R.layout.layout_searchable_item)
			return SearchableViewHolder(binding)
		}

		/**
		 * Function to return the size of the dataset
		 */
		override fun getItemCount(): Int {
			// A null list shows as an empty sheet. onBindViewHolder is then never called, so its
			// null-safe lookups are not reached.
			return list?.size ?: 0
		}

		/**
		 * Function to bind the view
		 *
		 * @param holder The view holder
		 * @param position The position of the item
		 */
		override fun onBindViewHolder(holder: SearchableViewHolder, position: Int) {
			// The click handler reads the item at the position captured at bind time. Every filter
			// change calls notifyDataSetChanged, which rebinds all rows, so that position matches
			// the current filtered list.
			holder.bind(list?.get(position))

			// Add the listener for the item click
			holder.itemView.setOnClickListener {
				// If the listener is not null, then send the item selected to it
				listener?.onItemClicked(list?.get(position))
			}
		}

		/**
		 * Interface to listen to the click event of the item
		 */
		interface OnItemClickListener {
			fun onItemClicked(item: String?)
		}
	}

/**
	 * View holder class for holding the views
	 *
	 * @param binding The layout binding
	 */
	internal class SearchableViewHolder(val binding: LayoutSearchableItemBinding) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Function to bind the layout with data
		 *
		 * @param data The given data object
		 */
		fun bind(data: String?) {
			binding.apply {
				title = data
			}
		}
	}
}
