/*
 * Drives the detail screen for a signing invitation opened by guest token, and decides whether the
 * user may proceed to sign. On creation it checks supported features first; if they pass, it
 * fetches signer info. That info fills the view, records the document locally and, for an active
 * signer, starts a location fix. The last known fix is kept in currentLocation, and the location
 * restriction in locationAuthenticator. handleSignButton compares the two to enable signing, and
 * both are passed on to the map and signing screens. An app-update prompt is raised from the view
 * model's update info and raised again on every resume.
 */
package com.elrotra.cygnatureesign.ui.documentDetail

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.birjuvachhani.locus.Locus
import com.birjuvachhani.locus.isDenied
import com.birjuvachhani.locus.isFatal
import com.birjuvachhani.locus.isPermanentlyDenied
import com.birjuvachhani.locus.isSettingsDenied
import com.birjuvachhani.locus.isSettingsResolutionFailed
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.db.DocumentEntity
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse.Data
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse.Data.LocationAuthenticator
import com.elrotra.cygnatureesign.databinding.FragmentDocumentDetailBinding
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.ui.otp.DialogOTP
import com.elrotra.cygnatureesign.utils.AppUtils
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.extensions.findDistanceInMeters
import com.elrotra.cygnatureesign.utils.extensions.formatJson
import com.elrotra.cygnatureesign.utils.extensions.isSigner
import com.elrotra.cygnatureesign.utils.extensions.visible
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.util.Calendar

class DocumentDetailFragment :
    BaseFragment<FragmentDocumentDetailBinding, DocumentDetailViewModel>(DocumentDetailViewModel::class) {

    private val args by navArgs<DocumentDetailFragmentArgs>()

    /**
     * (0.0, 0.0) means no fix has been received yet; handleSignButton relies on this to hold the
     * button when no restriction applies.
     */
    private var currentLocation: LatLng = LatLng(0.0, 0.0)

    /**
     * Set only in populateData and only for an active signer, so for other users it stays null and
     * is passed on as null.
     */
    private var locationAuthenticator: LocationAuthenticator? = null

    /**
     * Guards checkForAppUpdate so that the observer and onResume cannot stack a second prompt
     * while one is open.
     */
    private var isUpdateDialogShowing = false
    /**
     * first says whether to prompt for an update, second whether the update is forced (no dismiss
     * button).
     */
    private var appUpdateInfo: Pair<Boolean, Boolean>? = null

    override fun onInflateLayout(): Int = R.layout.fragment_document_detail

    override fun onStop() {
        // Stops any Locus updates when the screen is no longer visible.
        Locus.stopLocationUpdates()
        super.onStop()
    }

    /**
     * Observers are registered before checkSupportedFeatures runs, so every result of the chain
     * checkSupportedFeatures → getSignerInfo → signerInfo reaches a handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.signerInfo.observe(this) { signerInfo ->
            signerInfo?.let { data ->
                val json = Gson().toJson(data, Data::class.java)
                // Dumps the whole signer payload as indented JSON to the log.
                Log.e("onCreate: ${json.formatJson(4)}")
                populateData(data)

                // Only an active signer needs a fix; false keeps the map screen closed and just
                // refreshes the sign button.
                if (isUserSigner()) {
                    checkLocation(false)
                }
                // Records the opened document locally with the current time in milliseconds; a
                // null access token is stored as an empty string.
                viewModel.insertDocument(
                    DocumentEntity(
                        documentName = data.name,
                        guestToken = data.accessToken ?: "",
                        email = data.email,
                        lastOpenedDate = Calendar.getInstance().timeInMillis,
                        host = args.host
                    )
                )
            }
        }
        viewModel.hasSupportedFeatures.observe(this) { supportedFeatureStatus ->
            supportedFeatureStatus.run {
                // first true means the document's features are supported and signer info can be
                // loaded; otherwise second holds the error to show, and nothing is shown if it is
                // null.
                if (first) {
                    viewModel.getSignerInfo(args.guestToken)
                }
                else second?.let {
                    dialogProvider.showErrorDialog(
                        fragmentManager = childFragmentManager,
                        error = it,
                        btnText = getString(R.string.label_ok),
                        callback = object : OnErrorBtnCallback {
                            override fun onErrorBtnClicked() {
                                Log.d("onErrorBtnClicked() called")
                                // Acknowledging the error leaves this screen, since the document
                                // cannot be handled.
                                requireActivity().onBackPressed()
                            }

                        })
                }

            }
        }
        viewModel.appUpdateInfo.observe(this) { updateInfo ->
            updateInfo?.let {
                appUpdateInfo = it
                // Called here for fresh update info and again in onResume for info already held.
                checkForAppUpdate()
            }
        }
        viewModel.checkSupportedFeatures(args.guestToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated() called")

        // The view can be recreated after signer info has already loaded, and the observer will
        // not fire again for an unchanged value, so the current value is applied directly.
        viewModel.signerInfo.value?.let { signerInfo ->
            populateData(signerInfo)
        }

        dataBinding.run {

            btnSign.setOnClickListener {
                // Signing is gated behind OTP validation; the dialog receives the resend counter
                // from signer info, which may be null.
                dialogProvider.showOtpDialog(
                    fragmentManager = childFragmentManager,
                    guestAccessToken = args.guestToken,
                    resendOtpCounterMinutes = viewModel.signerInfo.value?.resendOtpCounterMinutes,
                    listener = object : DialogOTP.OnResponseListener {
                        override fun onUserValidated(
                            documentId: String?,
                            bearerToken: String?,
                            userId: String?
                        ) {
                            Log.d("onUserValidated() called with: documentId = [$documentId], userId = [$userId]")
                            // Null values from validation are passed on as empty strings, and
                            // signatureType falls back to empty when signer info is missing.
                            navigateToSignDocument(
                                documentId = documentId ?: "",
                                bearerToken = bearerToken ?: "",
                                signatureType = viewModel.signerInfo.value?.signatureType ?: "",
                                userId = userId ?: ""
                            )
                        }
                    }
                )
            }

            checkLocation.setOnClickListener {
                // true opens the map screen once a fix arrives.
                checkLocation(true)
            }
        }
    }

    private fun checkLocation(shouldOpenLocationScreen: Boolean) {
        Log.d("checkLocation() called with: shouldOpenLocationScreen = [$shouldOpenLocationScreen]")
        try {
            // Dexter asks for fine location only if it is not already granted; the callbacks below
            // handle each outcome.
            Dexter.withContext(requireContext())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        // The loading state is cleared in both the location branch and the error
                        // branch of the Locus result.
                        viewModel.mState.value = LoadingState()
                        Locus.getCurrentLocation(requireContext()) { result ->
                            result.location?.let {
                                viewModel.mState.value = HideLoadingState()
                                currentLocation = LatLng(it.latitude, it.longitude)
                                Log.e("Location Found: (${currentLocation.latitude},${currentLocation.longitude})")
                                // A new fix can change whether the user is inside the allowed
                                // radius, so the button state is recomputed.
                                handleSignButton()
                                if (shouldOpenLocationScreen) {
                                    val directions =
                                        DocumentDetailFragmentDirections.actionDocumentDetailFragmentToMapFragment(
                                            LatLng(
                                                currentLocation.latitude,
                                                currentLocation.longitude
                                            ),
                                            locationAuthenticator
                                        )


                                    navigate(direction = directions)
                                }
                            }
                            result.error?.let {
                                viewModel.mState.value = HideLoadingState()
                                // Errors are only logged by category; the sign button keeps its
                                // previous state.
                                if (isDenied(it)) {
                                    Log.e("Permission Denied")
                                } else if (isPermanentlyDenied(it)) {
                                    Log.e("Permission is permanently denied")
                                } else if (isFatal(it)) {
                                    Log.e("Something else went wrong!")
                                } else if (isSettingsDenied(it)) {
                                    Log.e("Settings resolution denied by the user")
                                } else if (isSettingsResolutionFailed(it)) {
                                    Log.e("Settings resolution failed!")
                                }

                            }
                        }
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        // Permanent denial and ordinary denial show different messages.
                        if (response.isPermanentlyDenied) showError(null, null, R.string.detail_document_location_forever_denied)
                        else showError(null, null, R.string.detail_document_location_denied)
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        // The request continues without showing any rationale to the user.
                        token?.continuePermissionRequest()
                    }
                }).check()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun navigateToSignDocument(
        documentId: String,
        bearerToken: String,
        signatureType: String,
        userId: String
    ) {
        Log.d("navigateToSignDocument() called with: documentId = [$documentId], signatureType = [$signatureType], userId = [$userId]")
        // Passes currentLocation as it stands, so it is still (0.0, 0.0) if no fix was received,
        // along with the authenticator and signer status.
        navigate(
            direction = DocumentDetailFragmentDirections.actionDocumentDetailFragmentToSignDocumentFragment(
                documentId = documentId,
                bearerToken = bearerToken,
                signatureType = signatureType,
                userId = userId,
                location = currentLocation,
                locationAuthenticator = locationAuthenticator,
                isSigner = isUserSigner()
            )
        )
    }


    private fun populateData(data: Data) {
        Log.d("populateData() called")
        dataBinding.run {
            clMain.visible()
            // Every missing field or empty list is shown as this label instead of blank text.
            val naString = getString(R.string.label_none)
            tvDocumentInvitedBy.text = data.headingMessage ?: naString
            txtDocumentName.text = data.name ?: naString
            txtDocumentDescription.text = data.description ?: naString
            txtDocumentSentOn.text = data.creationTime ?: naString
            txtDocumentDueOn.text = data.signingDueDate ?: naString
            // Signed names are joined with ", ". A null signers list or no match yields null or
            // "", and either shows the none label.
            data.signers?.filter { signer ->
                signer.isSigned == true
            }?.map { signer ->
                signer.fullName
            }?.joinToString().let {
                txtDocumentSignedBy.text = if (it.isNullOrEmpty()) naString else it
            }
            // Only signers with isSigned exactly false are listed here; a null isSigned appears in
            // neither list.
            data.signers?.filter { signer ->
                signer.isSigned == false
            }?.map { signer ->
                signer.fullName
            }?.joinToString().let {
                txtDocumentYetToSign.text = if (it.isNullOrEmpty()) naString else it
            }
            data.observers?.map { observer ->
                observer.fullName
            }?.joinToString().let {
                txtDocumentObserver.text = if (it.isNullOrEmpty()) naString else it
            }
            // The authenticator must be stored before handleSignButton runs below, because that
            // method reads it.
            if (isUserSigner()) locationAuthenticator = data.locationAuthenticator

            // The location row is shown only for the LocationEnabler type with an authenticator
            // present for an active signer; nothing here hides it again.
            if (data.authenticationType == "LocationEnabler" && locationAuthenticator != null
                && isUserSigner()
            ) locationLayout.visible()

            handleSignButton()

            // Only a pending document (status 0) opened by an unsigned signer gets the sign label;
            // everyone else gets the view label, on the same OTP flow.
            btnSign.setText(
                if (data.status == 0 && isUserSigner())
                    R.string.detail_document_proceed_to_sign
                else
                    R.string.detail_document_view_doc
            )

            btnSign.visible()
        }
    }

    // Signers may only sign within the restricted radius, when one is set
    private fun handleSignButton() {
        Log.d("handleSignButton() called")
        val isUserSigner = isUserSigner()
        if (isUserSigner) {
            locationAuthenticator?.let { loc ->
                if (loc.restrictedLatitude != null && loc.restrictedLongitude != null && loc.restrictedRadius != null) {
                    // Before any fix arrives, the distance is measured from (0.0, 0.0).
                    val currentLocation = Location("dummyProvider").apply {
                        latitude = this@DocumentDetailFragment.currentLocation.latitude
                        longitude = this@DocumentDetailFragment.currentLocation.longitude
                    }
                    val allowedLocation = Location("").apply {
                        latitude = loc.restrictedLatitude
                        longitude = loc.restrictedLongitude
                    }
                    // distanceTo returns metres as a Float, widened here to compare against the
                    // converted radius.
                    val actualDistance = currentLocation.distanceTo(allowedLocation).toDouble()
                    // The radius is converted to metres using radiusType; a null result disables
                    // the limit.
                    val maxDistance = loc.restrictedRadius.toDouble().findDistanceInMeters(
                        type = loc.radiusType
                    )
                    Log.e("Actual distance in meters: $actualDistance")
                    Log.e("Max distance in meters: $maxDistance")
                    // The limit is strict: with an actual distance of 150 m and a maximum of 100 m
                    // the button is disabled, and at exactly 100 m it is also disabled.
                    dataBinding.btnSign.isEnabled = when {
                        maxDistance == null || actualDistance < maxDistance -> true
                        else -> false
                    }
                }

            } ?: run {
                if (currentLocation.latitude != 0.0 && currentLocation.longitude != 0.0) {
                    dataBinding.btnSign.isEnabled = true
                }
            }

        } else dataBinding.btnSign.isEnabled = true
    }

    private fun isUserSigner(): Boolean {
        Log.d("isUserSigner() called")
        // True only when the document is pending (status 0), the role passes isSigner and the
        // signer entry matching this user's email is not yet signed. A missing entry counts as
        // unsigned, and missing signer info gives false.
        return viewModel.signerInfo.value?.run {
            status == 0 && ((signers?.firstOrNull {
                it.email == email
            }?.isSigned == true).let {
                isSigner(documentRole) && it != true
            })
        } ?: false
    }

    private fun checkForAppUpdate() {
        Log.d("checkForAppUpdate() called")
        // Prevents a second dialog while one is still open.
        if (isUpdateDialogShowing) return
        appUpdateInfo?.run {
            val show = first
            val forceFully = second
            if (show) {
                // Set before showing the dialog so that a resume during display does not show it
                // again.
                isUpdateDialogShowing = true
                dialogProvider.showConfirmationDialog(
                    context = requireContext(),
                    titleResource = R.string.title_app_update,
                    messageResource = R.string.message_app_update,
                    positiveButtonResource = R.string.positive_button_app_update,
                    negativeButtonResource = if (forceFully) null else R.string.negative_button_app_update,
                    listener = object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            Log.d("onClick() called with: dialog = [$dialog], which = [$which]")
                            // Any button clears the flag, so the next resume prompts again as long
                            // as the stored info still says to show it.
                            isUpdateDialogShowing = false
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The store link is built by appending this app's package name to
                                // the configured store URL.
                                AppUtils.openUrlInBrowser(
                                    requireContext(),
                                    "${getString(R.string.store_url)}${requireContext().packageName}"
                                )
                            }
                        }

                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the prompt again on return, for example after coming back from the browser without
        // updating.
        checkForAppUpdate()
    }
}
