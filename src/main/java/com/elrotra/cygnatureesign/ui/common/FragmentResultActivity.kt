package com.elrotra.cygnatureesign.ui.common

import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that hosts the navigation graph's fragments.
 */
abstract class FragmentResultActivity : AppCompatActivity() {

    /** The id of the container that hosts the navigation graph. */
    abstract fun getNavHostFragmentId(): Int
}
