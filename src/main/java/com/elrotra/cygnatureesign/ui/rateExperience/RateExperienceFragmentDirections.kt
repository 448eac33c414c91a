/*
 * Supplies the single action from the rating screen to the user list. It takes no arguments, and
 * the private constructor keeps the class from being instantiated.
 */
package com.elrotra.cygnatureesign.ui.rateExperience

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elrotra.cygnatureesign.R

class RateExperienceFragmentDirections private constructor() {
    companion object {
        fun actionRateExperienceFragmentToUserListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rateExperienceFragment_to_userListFragment)
    }
}
