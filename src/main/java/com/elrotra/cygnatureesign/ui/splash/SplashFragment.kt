/*
 * Shows a splash screen for two seconds and then routes the user based on the fragment's
 * arguments. With no guest token it goes to the user list. With a token it goes to the document
 * detail screen, passing the token and a host. The host starts as the launching intent's data URI
 * host, is given to MyApplication.setHost, and is then replaced by the current tenant's host
 * before navigation. Back presses are absorbed while the splash shows, and the pending task is
 * cancelled in onDestroy.
 */
package com.elrotra.cygnatureesign.ui.splash

import android.os.Bundle
import android.os.Handler
import androidx.activity.OnBackPressedCallback
import com.elrotra.cygnatureesign.MyApplication
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.FragmentSplashBinding
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.ui.common.CommonViewModel
import com.elrotra.cygnatureesign.ui.main.MainActivity
import com.elrotra.cygnatureesign.utils.Log

class SplashFragment : BaseFragment<FragmentSplashBinding, CommonViewModel>(CommonViewModel::class) {

    private lateinit var guestAccessToken: String
    private lateinit var host: String
    private val handler = Handler()

    override fun onInflateLayout() = R.layout.fragment_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument becomes the empty string, which the delayed task treats the same as
        // having no guest token.
        guestAccessToken = arguments?.getString("guestToken") ?: ""
        // The cast requires the hosting activity to be MainActivity. The host is empty when the
        // launching intent carries no data URI.
        host = (requireActivity() as MainActivity).intent.data?.host ?: ""

        Log.e("onCreate: Host: $host")
        Log.e("onCreate: guest token received: ${guestAccessToken.isNotBlank()}")

        // The callback is enabled and tied to this fragment's lifecycle, and it only logs, so
        // pressing back cannot leave the splash.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.e("handleOnBackPressed: BackPressed")
            }
        })

        handler.postDelayed(object : Runnable {
            override fun run() {
                if (guestAccessToken.isBlank()) {
                    navigate(R.id.action_splashFragment_to_userListFragment)
                } else {
                    MyApplication.instance.setHost(host)
                    // The value passed on is whatever the application resolved as the current
                    // tenant's host, not necessarily the raw host from the intent.
                    host = MyApplication.instance.currentTenant.host
                    val splashFragmentDirections = SplashFragmentDirections.actionSplashFragmentToDocumentDetailFragment(guestAccessToken, host)
                    navigate(splashFragmentDirections)
                }
            }
        }, 2000)
    }

    override fun onDestroy() {
        // A splash destroyed within the two seconds leaves the navigation to the one that
        // replaces it.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
