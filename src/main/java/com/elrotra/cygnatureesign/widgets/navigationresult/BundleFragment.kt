package com.elrotra.cygnatureesign.widgets.navigationresult

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * A fragment of the navigation graph, hosted by a [com.elrotra.cygnatureesign.ui.common.FragmentResultActivity].
 */
abstract class BundleFragment : Fragment() {

    fun navigate(direction: NavDirections) {
        findNavController().navigate(direction)
    }
}

/** Follows [direction] from this fragment's place in the navigation graph. */
fun Fragment.navigate(direction: NavDirections) {
    findNavController().navigate(direction)
}
