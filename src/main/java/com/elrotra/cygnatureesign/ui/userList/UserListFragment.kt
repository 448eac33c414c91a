/*
 * Lists user names from UserListViewModel.allUsers and opens the document list for the tapped
 * user. The fragment owns one mutable list that the adapter wraps directly. Observer updates clear
 * and refill that list in place, and then setAdapter switches between an empty-state group and the
 * list layout. The adapter and observer are created in onCreate, before any view exists.
 * onViewCreated then attaches the adapter to the RecyclerView and applies the current state.
 */
package com.elrotra.cygnatureesign.ui.userList

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.FragmentUserListBinding
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.gone
import com.elrotra.cygnatureesign.utils.extensions.visible

class UserListFragment : BaseFragment<FragmentUserListBinding, UserListViewModel>(UserListViewModel::class) {

    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private var userList: MutableList<String> = mutableListOf()
    private lateinit var adapter: UserListAdapter

    override fun onInflateLayout() = R.layout.fragment_user_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = UserListAdapter(userList)
        adapter.setOnItemClickListener(object : UserListAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                Log.d("onItemClicked() called with: position = [$position]")
                // The list is shared with the adapter, so the tapped position indexes the same
                // entries that are on screen.
                val userListFragmentDirections = UserListFragmentDirections.actionUserListFragmentToDocumentListFragment(userList[position])
                navigate(userListFragmentDirections)
            }
        })

        // Observed with the fragment as lifecycle owner, and each update replaces the whole list.
        // For example, receiving three names after two leaves exactly those three.
        viewModel.allUsers.observe(this, object : Observer<List<String>> {
            override fun onChanged(users: List<String>) {
                userList.clear()
                userList.addAll(users)
                setAdapter()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.rvUserList.adapter = adapter
        dataBinding.rvUserList.addItemDecoration(DividerItemDecoration(dataBinding.rvUserList.context, DividerItemDecoration.VERTICAL))
        // Applies the state for data that arrived before the view existed, or shows the empty
        // state if nothing has arrived yet.
        setAdapter()
    }

    private fun setAdapter() {
        // In the empty branch, only the visibility changes. The background and adapter are left
        // untouched.
        if (userList.isEmpty()) {
            dataBinding.groupNoUser.visible()
            dataBinding.layoutUsers.gone()
        } else {
            dataBinding.layoutUsers.visible()
            dataBinding.groupNoUser.gone()
            // The white background is set only when users exist and is not reset if the list later
            // becomes empty.
            dataBinding.layoutMain.setBackgroundColor(Color.WHITE)
            adapter.notifyDataSetChanged()
        }
    }

}
