/*
 * Binds a list of user name strings into RecyclerView rows inflated from layout_user_item and
 * reports row taps by position to one registered listener. The list is a public var read on every
 * bind and count, so whoever changes it must notify the adapter.
 */
package com.elrotra.cygnatureesign.ui.userList

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.LayoutUserItemBinding
import com.elrotra.cygnatureesign.utils.extensions.inflate

class UserListAdapter(var list: List<String>) : RecyclerView.Adapter<UserListAdapter.UserListViewHolder>() {

    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListViewHolder {
        val binding = parent.inflate<LayoutUserItemBinding>(R.layout.layout_user_item)
        return UserListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserListViewHolder, position: Int) {
        holder.bind(list[position])
        // The position is captured when the row is bound, so taps report current indexes only if
        // the adapter is notified after the list changes.
        holder.itemView.setOnClickListener {
            // With no listener set, a tap does nothing.
            listener?.onItemClicked(position)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class UserListViewHolder(val binding: LayoutUserItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: String) {
            binding.user = user
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

}
