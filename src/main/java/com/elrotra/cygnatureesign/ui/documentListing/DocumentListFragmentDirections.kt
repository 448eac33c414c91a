/*
 * Builds the navigation request from the document list screen to the document detail screen,
 * carrying a guest token and host as string arguments.
 */
package com.elrotra.cygnatureesign.ui.documentListing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elrotra.cygnatureesign.R

class DocumentListFragmentDirections private constructor() {
  private data class ActionDocumentListFragmentToDocumentDetailFragment(
    val guestToken: String,
    val host: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_documentListFragment_to_documentDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("guestToken", this.guestToken)
      result.putString("host", this.host)
      return result
    }
  }

  companion object {
    /**
     * This is the only way to create the direction, since the data class is private; the
     * NavDirections return type hides it from callers.
     */
    fun actionDocumentListFragmentToDocumentDetailFragment(guestToken: String, host: String):
        NavDirections = ActionDocumentListFragmentToDocumentDetailFragment(guestToken, host)
  }
}
