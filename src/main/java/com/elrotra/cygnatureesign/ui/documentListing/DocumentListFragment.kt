/*
 * Lists the documents of one profile, which is chosen by the navigation argument and can be
 * changed later from the options menu. onCreate builds the adapter and its click handler and
 * subscribes to the view model's users and documents. Each documents emission is pushed into the
 * adapter. onViewCreated attaches the adapter, routes the search text into the adapter's filter
 * and then asks the view model to load the selected profile. selectedProfile must be set in
 * onCreate before onViewCreated reads it.
 */
package com.elrotra.cygnatureesign.ui.documentListing

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.elrotra.cygnatureesign.MyApplication
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.db.DocumentEntity
import com.elrotra.cygnatureesign.databinding.FragmentDocumentListBinding
import com.elrotra.cygnatureesign.ui.bottom_sheets.ProfileSelectionBottomSheet
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.formatJson
import com.google.gson.Gson

class DocumentListFragment :
    BaseFragment<FragmentDocumentListBinding, DocumentListViewModel>(DocumentListViewModel::class) {
    private lateinit var adapter: DocumentListAdapter
    private lateinit var selectedProfile: String

    private val args: DocumentListFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedProfile = args.userName
        adapter = DocumentListAdapter(null)
        adapter.setOnItemClickListener(object : DocumentListAdapter.OnItemClickListener {
            override fun onItemClicked(documentEntity: DocumentEntity?) {
                Log.d("onItemClicked() called with: documentEntity = [$documentEntity]")
                // Clearing the search text fires afterTextChanged with empty text, which makes the
                // filter restore the full list before navigating away.
                dataBinding.edtSearch.text?.clear()
                documentEntity?.let {
                    // The host is stored application-wide and also passed as a navigation argument
                    // to the detail screen.
                    MyApplication.instance.setHost(it.host)
                    val navDirection = DocumentListFragmentDirections
                        .actionDocumentListFragmentToDocumentDetailFragment(
                            it.guestToken,
                            it.host
                        )
                    this@DocumentListFragment.navigate(navDirection)
                }
            }
        })
        // Observing with the fragment as lifecycle owner keeps both subscriptions active from
        // creation onward, before the view exists.
        viewModel.allUsers.observe(this, Observer {
            Log.d("Users count = ${it.size}")
        })
        viewModel.allDocuments.observe(this, Observer {
            it.forEachIndexed { index, documentEntity ->
                val json = Gson().toJson(documentEntity, DocumentEntity::class.java)
                // Levels alternate by index: index 0 is logged as "Document 1" at error level, and
                // index 1 as "Document 2" at debug level.
                if (index % 2 == 0) Log.e("Document ${index + 1}: \n${json.formatJson(4)}")
                else Log.d("Document ${index + 1}: \n${json.formatJson(4)}")
            }
            // updateItems resets the displayed rows to the whole new list, even if search text is
            // present.
            adapter.updateItems(it.toMutableList())
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.rvDocumentList.adapter = adapter
        dataBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit starts an asynchronous filtering pass, so the list updates after the
                // text does.
                adapter.filter.filter(s)
            }
        })
        viewModel.setProfile(selectedProfile)
    }

    override fun onInflateLayout() = R.layout.fragment_document_list

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_document_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every menu item opens the profile sheet and reports the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ProfileSelectionBottomSheet(viewModel.allUsers.value, selectedProfile, object :
            ProfileSelectionBottomSheet.OnProfileSelectedListener {
            override fun onProfileSelected(profile: String?) {
                Log.d("onProfileSelected() called with: profile = [$profile]")
                profile?.let {
                    // Choosing the current profile again, or a null profile, changes nothing. A
                    // new profile clears the search and reloads through the view model.
                    if (profile != selectedProfile) {
                        dataBinding.edtSearch.text?.clear()
                        selectedProfile = it
                        viewModel.setProfile(selectedProfile)
                    }
                }
            }
        }).show(childFragmentManager, null)
        return true
    }

}
