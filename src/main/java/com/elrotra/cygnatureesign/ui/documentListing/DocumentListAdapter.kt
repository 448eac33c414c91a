/*
 * Shows document rows in a RecyclerView and narrows them by name through a Filter. The adapter
 * keeps two lists: originalList is the full set, and filteredList holds the rows actually bound
 * and counted. updateItems replaces both lists and redraws. The filter reads originalList and
 * builds a new subset, and publishResults copies that subset into filteredList. Row clicks pass
 * the matching entity to the registered listener.
 */
package com.elrotra.cygnatureesign.ui.documentListing

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.db.DocumentEntity
import com.elrotra.cygnatureesign.databinding.LayoutDocumentItemBinding
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.inflate
import java.util.ArrayList
import java.util.Locale

class DocumentListAdapter(
    var originalList: MutableList<DocumentEntity>?,
) :
    RecyclerView.Adapter<DocumentListAdapter.DocumentListViewHolder>(), Filterable {

    private var listener: OnItemClickListener? = null
    /**
     * Every position the RecyclerView asks about indexes this list, so its size must match what
     * getItemCount reports until the next notifyDataSetChanged.
     */
    private val filteredList: MutableList<DocumentEntity> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentListViewHolder {
        val binding = parent.inflate<LayoutDocumentItemBinding>(R.layout.layout_document_item)
        return DocumentListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentListViewHolder, position: Int) {
        holder.bind(filteredList[position])
        // The lambda captures the position at bind time, so a click reports the entity that sat at
        // that index when the row was bound.
        holder.itemView.setOnClickListener {
            listener?.onItemClicked(filteredList[position])
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * A null list sets originalList to null but leaves the displayed rows as they were. Later
     * filtering then yields an empty list.
     */
    fun updateItems(updatedList: MutableList<DocumentEntity>?) {
        originalList = updatedList
        if (updatedList != null) {
            filteredList.clear()
            filteredList.addAll(updatedList)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    override fun getFilter(): Filter {
        Log.d("getFilter() called")
        return nameFilter
    }

    private val nameFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // A fresh list is built here. Filter runs this method on a worker thread, and the
            // adapter's own list is replaced only in publishResults on the main thread.
            val filteredList: MutableList<DocumentEntity> = ArrayList()
            if (constraint.isNotEmpty()) {
                // The pattern is lowercased and stripped of leading and trailing spaces and
                // control characters. For example, " Lease " becomes "lease", which matches
                // "Office LEASE.pdf".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                originalList?.forEach {
                    if (it?.documentName?.lowercase(Locale.getDefault())?.contains(filterPattern) == true) {
                        filteredList.add(it)
                    }
                }
            } else {
                // An empty constraint restores the whole original list, which is what clearing the
                // search box relies on.
                originalList?.let {
                    filteredList.addAll(it)
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            filteredList.clear()
            @Suppress("UNCHECKED_CAST")
            filteredList.addAll(results.values as MutableList<DocumentEntity>)
            notifyDataSetChanged()
        }
    }

    class DocumentListViewHolder(val binding: LayoutDocumentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(documentEntity: DocumentEntity) {
            binding.document = documentEntity
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(documentEntity: DocumentEntity?)
    }

}
