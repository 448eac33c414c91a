/*
 * Shows a closing screen after a document is signed, declined or previewed, and lets the user rate
 * the experience with one of five faces. When the view is created, the navigation arguments choose
 * the headline text, and all buttons are wired to one click handler. Tapping a face highlights it,
 * shows a matching message and passes a score from 1 to 5 to the view model, along with the
 * document id and bearer token from the arguments. Both the system back action and the back button
 * lead to the user list.
 */
package com.elrotra.cygnatureesign.ui.rateExperience

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.elrotra.cygnatureesign.MyApplication
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.request.RateExperienceRequest
import com.elrotra.cygnatureesign.databinding.FragmentRateExperienceBinding
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.utils.AppUtils
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.Tenant
import com.elrotra.cygnatureesign.utils.extensions.gone
import com.elrotra.cygnatureesign.utils.extensions.makeLinks

class RateExperienceFragment :
    BaseFragment<FragmentRateExperienceBinding, RateExperienceViewModel>(RateExperienceViewModel::class),
    View.OnClickListener {

    private val args: RateExperienceFragmentArgs by navArgs()
    /**
     * Read once when the fragment object is built, so this instance keeps the same tenant URLs for
     * the link, the sign button and the sign-up text.
     */
    private val currentTenant: Tenant = MyApplication.instance.currentTenant

    override fun onInflateLayout(): Int = R.layout.fragment_rate_experience

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and enabled from the start, so while the screen is
        // shown, system back goes to the user list instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.e("handleOnBackPressed: BackPressed")
                navigateToUserList()
            }
        })
    }

    private fun navigateToUserList() {
        Log.d("navigateToUserList() called")
        navigate(
            RateExperienceFragmentDirections.actionRateExperienceFragmentToUserListFragment()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.apply {

            // The string passed in the pair marks the part of the label that makeLinks makes
            // clickable, and a tap on it opens the tenant's web URL.
            lblCygnature.makeLinks(
                Pair(getString(R.string.rate_experience_lbl_url), View.OnClickListener {
                    Log.d("Span clicked")
                    AppUtils.openUrlInBrowser(requireContext(), currentTenant.webUrl)
                })
            )

            // For example, isSigner true with isDeclined true hides the congratulations label and
            // shows the declined text. When isSigner is false, the previewed text is shown
            // whatever isDeclined holds.
            if (args.isSigner) {
                if (args.isDeclined) {
                    lblCongratulations.gone()
                    lblSignedDocument.text =
                        getString(R.string.rate_experience_lbl_declined_the_document)
                } else {
                    lblSignedDocument.text = getString(R.string.rate_experience_lbl_signed_the_document)
                }
            } else {
                lblSignedDocument.text = getString(R.string.rate_experience_lbl_previewed_the_document)
            }

            // All eight views share this fragment's onClick, which tells them apart by view id.
            btnSign.setOnClickListener(this@RateExperienceFragment)
            txtSignUp.setOnClickListener(this@RateExperienceFragment)
            ivAngry.setOnClickListener(this@RateExperienceFragment)
            ivSad.setOnClickListener(this@RateExperienceFragment)
            ivMeh.setOnClickListener(this@RateExperienceFragment)
            ivHappy.setOnClickListener(this@RateExperienceFragment)
            ivVeryHappy.setOnClickListener(this@RateExperienceFragment)
            btnBack.setOnClickListener(this@RateExperienceFragment)
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSign -> {
                AppUtils.openUrlInBrowser(requireContext(), currentTenant.loginUrl)
            }
            R.id.txtSignUp -> {
                AppUtils.openUrlInBrowser(requireContext(), currentTenant.registerUrl)
            }
            R.id.ivAngry,
            R.id.ivSad,
            R.id.ivMeh,
            R.id.ivHappy,
            R.id.ivVeryHappy -> {
                updateRatings(v.id)
            }
            R.id.btnBack -> {
                navigateToUserList()
            }
        }
    }

    /**
     * First resets all five faces to their disabled icons, then enables only the tapped one, so at
     * most one face looks selected at a time.
     */
    private fun updateRatings(id: Int) {
        Log.d("updateRatings() called with: id = [" + id + "]")
        dataBinding.apply {
            ivAngry.setImageResource(R.drawable.icon_angry_disabled)
            ivSad.setImageResource(R.drawable.icon_sad_disabled)
            ivMeh.setImageResource(R.drawable.icon_meh_disabled)
            ivHappy.setImageResource(R.drawable.icon_happy_disabled)
            ivVeryHappy.setImageResource(R.drawable.icon_very_happy_disabled)
            // Maps each face to its message and score: angry 1, sad 2, meh 3, happy 4, very happy
            // 5. Any other id clears the message and yields a score of 0.
            val (rateMessage, ratingValue) = when (id) {
                R.id.ivAngry -> {
                    ivAngry.setImageResource(R.drawable.icon_angry)
                    Pair(getString(R.string.message_rate_1), 1)
                }
                R.id.ivMeh -> {
                    ivMeh.setImageResource(R.drawable.icon_meh)
                    Pair(getString(R.string.message_rate_3), 3)
                }
                R.id.ivHappy -> {
                    ivHappy.setImageResource(R.drawable.icon_happy)
                    Pair(getString(R.string.message_rate_4), 4)
                }
                R.id.ivVeryHappy -> {
                    ivVeryHappy.setImageResource(R.drawable.icon_very_happy)
                    Pair(getString(R.string.message_rate_5), 5)
                }
                R.id.ivSad -> {
                    ivSad.setImageResource(R.drawable.icon_sad)
                    Pair(getString(R.string.message_rate_2), 2)
                }
                else -> {
                    Pair(null, 0)
                }
            }
            tvRateMessage.text = rateMessage
            // Runs on every tap, so changing the chosen face sends another rating with the new
            // score.
            viewModel.rateExperience(
                args.documentId,
                args.bearerToken,
                RateExperienceRequest(ratingValue)
            )
        }
    }
}
