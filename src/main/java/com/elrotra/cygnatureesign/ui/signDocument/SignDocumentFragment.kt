/*
 * Shows a document page by page so a signer can place signatures and fill fields and then submit
 * or decline it, or so a previewer can only view it. On creation the fragment registers LiveData
 * observers and requests the document. The preview observer fills the shared pages list and builds
 * the pager adapter, whose pages report taps and edits back through a listener. Signature images
 * come from SignatureActivity or from saved user fields, may pass through the view model's
 * aesthetic step, and are saved to a file whose path is written into annotations. Each change to
 * pages is followed by refreshPager, which redraws the pager and recomputes whether the submit
 * button is enabled.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.PreviewModel
import com.elrotra.cygnatureesign.data.entity.request.CreateSignatureRequest
import com.elrotra.cygnatureesign.data.entity.request.DeclineDocumentRequest
import com.elrotra.cygnatureesign.data.entity.request.SubmitDocumentRequest
import com.elrotra.cygnatureesign.databinding.FragmentSignDocumentBinding
import com.elrotra.cygnatureesign.ui.DocumentPagerAdapter
import com.elrotra.cygnatureesign.ui.bottom_sheets.SearchableBottomSheet
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.ui.dialogs.input.InputDialog
import com.elrotra.cygnatureesign.ui.signDocument.setSignature.SignatureActivity
import com.elrotra.cygnatureesign.utils.AppUtils
import com.elrotra.cygnatureesign.utils.CalendarUtils
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.convertToBoolean
import com.elrotra.cygnatureesign.utils.extensions.formatJson
import com.elrotra.cygnatureesign.utils.extensions.gone
import com.elrotra.cygnatureesign.utils.extensions.isNull
import com.elrotra.cygnatureesign.utils.extensions.toBase64
import com.elrotra.cygnatureesign.utils.extensions.toBitmap
import com.elrotra.cygnatureesign.utils.extensions.visible
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback
import com.elrotra.cygnatureesign.widgets.navigationresult.navigate
import com.google.gson.Gson
import java.io.File

/**
 * Reads its inputs from navigation arguments: isSigner picks sign or preview mode, bearerToken and
 * documentId go into the view model calls, and location feeds the geolocation sent on submit and
 * decline.
 */
class SignDocumentFragment : BaseFragment<FragmentSignDocumentBinding, SignDocumentViewModel>(SignDocumentViewModel::class) {

    private val args by navArgs<SignDocumentFragmentArgs>()

    /**
     * Page size from the preview model, truncated to whole units, and 0 when the model leaves it
     * out.
     */
    private var pageWidth = 0
    private var pageHeight = 0
    /**
     * Pager size in pixels that keeps the page's aspect ratio, set only after the pager has been
     * measured.
     */
    private var calculatedWidth = 0
    private var calculatedHeight = 0
    /**
     * Shared, mutable page list: the adapter and the validation methods read the same annotation
     * objects, so changes made here show on screen after refreshPager.
     */
    var pages: MutableList<PreviewModel.PageDetails>? = null
    private var totalPages: Int = 0
    var pagerAdapter: DocumentPagerAdapter? = null

    /**
     * Base64 of the signer's unprocessed signature; this, not the aesthetic result, is sent as
     * sign on submit.
     */
    private var originalSignature: String? = null
    private var isAestheticEnable: Boolean = false
    private var defaultSignature: String? = null
    /**
     * File holding the signature image that is placed into annotations; while it is null, a
     * signature tap opens SignatureActivity instead of placing an image.
     */
    var signaturePath: String? = null

    /**
     * Zero-based, and kept in step with the pager by the page change listener.
     */
    var currentPageIndex: Int = 0
    /**
     * Signature annotation on the current page to fill next; the listener sets it before
     * addSignature or startSignatureActivity runs.
     */
    var annotationIndex: Int = -1

    /**
     * Stays null until SignatureActivity returns a result, and is then sent as isRemember.
     */
    private var shouldRememberSignature: Boolean? = null

    /**
     * When false, the next aesthetic result only replaces the stored image without placing it, and
     * the observer then sets the flag back to true.
     */
    private var shouldAddAestheticSign = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as lifecycle owner and are registered in onCreate, so each is
        // added once and not again each time the view is recreated.
        viewModel.submitResponseMessage.observe(this) {
            // Null messages are ignored; a message shows a dialog whose OK button leads to the
            // rating screen marked as not declined.
            if (it != null)
                dialogProvider.showErrorDialog(childFragmentManager, it, getString(R.string.label_ok), object : OnErrorBtnCallback {
                    override fun onErrorBtnClicked() {
                        Log.d("onErrorBtnClicked() called")
                        navigateToRateScreen(false)
                    }
                })
        }
        // Unlike the submit observer, this one shows the dialog for any value and leads to the
        // rating screen marked as declined.
        viewModel.declinedMessage.observe(this) {
            Log.d("onCreate() Declined Message: $it")
            dialogProvider.showErrorDialog(childFragmentManager, it, getString(R.string.label_ok), object : OnErrorBtnCallback {
                override fun onErrorBtnClicked() {
                    Log.d("onErrorBtnClicked() called")
                    navigateToRateScreen(true)
                }
            })
        }
        viewModel.previewModel.observe(this) {
            populateData(it)
        }

        // Each aesthetic result replaces the saved signature file. It is placed into the tapped
        // field only when shouldAddAestheticSign is true, which holds after SignatureActivity but
        // not after the saved-signature request made by populateData.
        viewModel.aestheticSignature.observe(this) { signatureData ->
            setDefaultSignature(signatureData = signatureData)
            if (shouldAddAestheticSign)
                addSignature()
            else
                shouldAddAestheticSign = true
        }
        // Signers and previewers fetch the document through different view model calls, and both
        // results arrive through previewModel.
        if (args.isSigner) {
            viewModel.getDocumentToSign(args.bearerToken, args.documentId)
        } else {
            viewModel.getDocumentToPreview(args.bearerToken, args.documentId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dataBinding) {
            setupToolBar()
            btnSubmit.setOnClickListener {
                // Preview mode has nothing to submit, so the button goes straight to the rating
                // screen.
                if (!args.isSigner) {
                    navigateToRateScreen(false)
                    return@setOnClickListener
                }
                // Checkbox group rules are checked only here, at submit time; the first failing
                // group's message is shown and nothing is sent.
                val checkGroupValidation = isCheckboxGroupValidated()
                if (!checkGroupValidation.first) {
                    dialogProvider.showMessageDialog(childFragmentManager, checkGroupValidation.second)
                    return@setOnClickListener
                }

                val documentGeolocation = SubmitDocumentRequest.DocumentGeolocation().apply {
                    this.documentLatitude = args.location.latitude
                    this.documentLongitude = args.location.longitude
                    this.userAgent = "Android"
                    this.userIPAddress = AppUtils.getIPAddress(true)
                    this.userMacAddress = AppUtils.getMACAddress("wlan0")
                    this.userTimeZoneOffSet = CalendarUtils.getTimeZoneOffSet()
                }
                // One entry per field annotation, ordered by page and then by field type, carrying
                // the control id and the value the user entered.
                val customFields = ArrayList<SubmitDocumentRequest.CustomField>()

                pages?.forEach { details ->
                    details.initialsAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    details.nameAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    details.dateAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    details.textFieldAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    details.dropDownAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    details.customDateAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    details.checkboxAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    details.checkboxGroupAnnotations.forEach { annotation ->
                        customFields.add(
                            SubmitDocumentRequest.CustomField(
                                controlId = annotation.id,
                                insertedText = annotation.enteredValue
                            )
                        )
                    }
                    // Image fields with no picked image are left out; the others are sent as a
                    // data URI such as data:image/png;base64,... when fileExtension is png.
                    details.imageAnnotations.forEach { annotation ->
                        if (annotation.encodedImage.isNotEmpty()) {
                            customFields.add(
                                SubmitDocumentRequest.CustomField(
                                    controlId = annotation.id,
                                    insertedText = "data:image/${annotation.fileExtension};base64,${annotation.encodedImage}"
                                )
                            )
                        }
                    }
                }
                // sign carries originalSignature, while isAesthetic tells the server whether the
                // aesthetic version was used on screen.
                val submitRequest = SubmitDocumentRequest(
                    signType = args.signatureType,
                    documentGeolocation = documentGeolocation,
                    sign = originalSignature,
                    isRemember = shouldRememberSignature,
                    isAesthetic = isAestheticEnable,
                    customFields = customFields
                )
                Log.e("Submit Request Model: ${Gson().toJson(submitRequest,SubmitDocumentRequest::class.java).formatJson(4)}")
                viewModel.submitDocument(args.bearerToken, args.documentId, submitRequest)
            }
            // This listener is the only place currentPageIndex follows swipes, so the page box and
            // addSignature both see the visible page.
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    currentPageIndex = position
                    setCurrentPageText()
                }

            })
            // The box takes a one-based number: with 5 pages, entering 3 shows pager item 2, while
            // 0, 6 or text that does not parse restores the current number. Returning true
            // consumes the Done action even on bad input, and other actions pass through.
            edtCurrentPage.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(requireContext())
                    try {
                        val value = edtCurrentPage.text.toString().trim().toInt()
                        if (value > 0 && value <= (pages?.size ?: 0)) {
                            if (value - 1 != currentPageIndex) {
                                pager.currentItem = value - 1
                            }
                            return@setOnEditorActionListener true
                        }
                        setCurrentPageText()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setCurrentPageText()
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Passes the mode, the outcome, the document id and the token to the rating screen; both
     * submit and decline end here.
     */
    private fun navigateToRateScreen(isDeclined: Boolean) {
        Log.d("navigateToRateScreen() called with: isDeclined = [$isDeclined]")

        navigate(
            SignDocumentFragmentDirections.actionSignDocumentFragmentToRateExperienceFragment(
                args.isSigner, isDeclined, args.documentId, args.bearerToken
            )
        )
    }

    /**
     * Shows the one-based number, so index 0 appears as 1.
     */
    fun setCurrentPageText() {
        Log.d("setCurrentPageText() called")
        with(dataBinding) {
            try {
                edtCurrentPage.setText((currentPageIndex + 1).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The location button is hidden when no location authenticator was passed, and the decline
     * menu is hidden in preview mode.
     */
    private fun setupToolBar() {
        Log.d("setupToolBar() called")
        with(dataBinding) {
            if (args.locationAuthenticator.isNull()) {
                btnLocation.gone()
            }
            if (!args.isSigner) {
                optionMenu.gone()
            }
            btnBack.setOnClickListener(::handleToolBarAction)
            btnLocation.setOnClickListener(::handleToolBarAction)
            optionMenu.setOnClickListener(::handleToolBarAction)
        }
    }

    /**
     * One handler serves all three toolbar buttons, which it tells apart by view id.
     */
    private fun handleToolBarAction(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                requireActivity().onBackPressed()
            }

            R.id.btnLocation -> {
                navigate(SignDocumentFragmentDirections.actionSignDocumentFragmentToMapFragment(args.location, args.locationAuthenticator))
            }

            // Declining takes two steps: the bottom sheet confirms the intent, then
            // showDeclineDialog asks for a reason.
            R.id.optionMenu -> {
                dialogProvider.showDeclineBottomSheet(childFragmentManager, object : DeclineBottomSheetFragment.DeclineListener {
                    override fun onDeclined() {
                        Log.d("onDeclined() called")
                        showDeclineDialog()
                    }
                })
            }
        }
    }

    private fun showDeclineDialog() {
        Log.d("showDeclineDialog() called")
        dialogProvider.showInputDialog(childFragmentManager, getString(R.string.sign_document_decline), getString(R.string.dialog_decline_message), callback = object : InputDialog.OnInputCallBackListener {
            override fun onSubmit(inputData: String?) {
                Log.d("onSubmit() called with: inputData = [$inputData]")

                // A null input sends nothing; any non-null text, even an empty one, is sent as the
                // reason together with the current location and device details.
                if (inputData != null) {
                    val model = DeclineDocumentRequest(
                        documentLatitude = args.location.latitude,
                        documentLongitude = args.location.longitude,
                        userAgent = "Android",
                        userIpAddress = AppUtils.getIPAddress(true),
                        userMacAddress = AppUtils.getMACAddress("wlan0"),
                        declineReason = inputData
                    )
                    Log.e("DeclineRequest: ${Gson().toJson(model,DeclineDocumentRequest::class.java).formatJson(4)}")
                    viewModel.declineDocument(args.bearerToken, args.documentId, model)
                }
            }
        })
    }

    /**
     * Fills state from the server model; missing sizes or page counts become 0, and a missing
     * aesthetic flag becomes false.
     */
    private fun populateData(previewModel: PreviewModel) {
        Log.d("populateData() called")


        totalPages = previewModel.totalPages ?: 0
        pageWidth = previewModel.width?.toInt() ?: 0
        pageHeight = previewModel.height?.toInt() ?: 0
        pages = previewModel.pages
        isAestheticEnable = previewModel.isAestheticEnable ?: false
        // Takes the first saved user field's image as the starting signature, or null when that
        // list is null or empty.
        val signatureData = previewModel.savedUserFields?.takeIf { it.isNotEmpty() }?.get(0)?.imageData
        originalSignature = signatureData

        // A saved signature becomes the placed image right away, so tapping a signature field uses
        // it without opening SignatureActivity.
        setDefaultSignature(signatureData = signatureData)

        // With aesthetics on, the saved signature is sent for processing with
        // shouldAddAestheticSign false, so the result swaps the image file but is not placed into
        // any field.
        if (isAestheticEnable && originalSignature != null) {
            shouldAddAestheticSign = false
            getAestheticSignature(originalSignature!!)
        }

        pages?.let {
            dataBinding.tvTotalPages.text = totalPages.toString()
            setCurrentPageText()
            // Posted so that the pager has been measured before getLayoutParamsForViewPager reads
            // its width and height.
            dataBinding.pager.post {
                val params = getLayoutParamsForViewPager(pageWidth, pageHeight)
                calculatedWidth = params[0]
                calculatedHeight = params[1]

                // The adapter's pages call back through this listener for signature taps, toolbar
                // toggles and field edits.
                val listener = object : DocumentPreviewFragment.AnnotationClickListener {

                    // Ask for add signature

                    override fun addSignature(index: Int) {
                        Log.d("addSignature() called with: index = [$index]")
                        annotationIndex = index
                        Log.d("onAnnotationClicked() called with: pageIndex = [$currentPageIndex], annotationIndex = [$annotationIndex]")
                        // With an image already available, the tap places it; otherwise the signer
                        // draws one first and onActivityResult places it.
                        if (signaturePath != null)
                            this@SignDocumentFragment.addSignature()
                        else
                            startSignatureActivity()
                    }

                    override fun onSignatureClicked(index: Int) {
                        Log.d("onSignatureClicked() called with: index = [$index]")
                        showSignatureOptions(index)
                    }

                    override fun switchToolBar() {
                        Log.d("switchToolBar() called")
                        toggleFullScreen()
                    }

                    override fun fieldUpdated() {
                        Log.d("fieldUpdated() called")
                        handleSubmitButton()
                    }
                }
                pagerAdapter = DocumentPagerAdapter(
                    childFragmentManager, pageWidth, pageHeight, calculatedWidth, calculatedHeight,
                    it,
                    listener
                )
                with(dataBinding) {
                    // The pager is resized to the fitted size before the adapter is set.
                    pager.layoutParams.width = calculatedWidth
                    pager.layoutParams.height = calculatedHeight
                    pager.adapter = pagerAdapter
                    pager.post {
                        Log.e("populateData: Pager size: Width: ${pager.width}, Height: ${pager.height}")
                    }
                }
            }
        }
        // Runs at once, before the posted block has built the adapter, so on first load this call
        // only updates the submit button.
        refreshPager()
    }


    /**
     * Builds only the options that apply, then maps the picked label back to its index in
     * allOptionList, so the when branches keep fixed numbers. Example: with no unsigned field
     * left, the sheet shows only edit and remove, and picking position 0 finds edit at index 2 and
     * opens SignatureActivity for this annotation.
     */
    fun showSignatureOptions(index: Int) {
        val allOptionList = mutableListOf(
            getString(R.string.menu_label_apply_all),
            getString(R.string.menu_label_next_signature),
            getString(R.string.menu_label_edit_signature),
            getString(R.string.menu_label_remove_signature),
        )
        val optionsList = ArrayList<String>()
        if (!isAllAnnotationsSigned())
            optionsList.add(getString(R.string.menu_label_apply_all))
        if (hasNextAnnotationToSign())
            optionsList.add(getString(R.string.menu_label_next_signature))
        optionsList.add(getString(R.string.menu_label_edit_signature))
        optionsList.add(getString(R.string.menu_label_remove_signature))

        dialogProvider.showSearchableBottomSheet(childFragmentManager, data = optionsList, onItemSelectedListener = object : SearchableBottomSheet.OnItemSelectedListener {
            override fun onItemSelected(position: Int?) {
                Log.d("onItemSelected() called with: position = [$position]")
                position?.let {
                    val selectedOption = allOptionList.indexOf(optionsList[it])
                    when (selectedOption) {
                        0 -> {
                            applySignatureToAllPages()
                        }

                        1 -> {
                            navigateToNextAnnotationToSign()
                        }

                        2 -> {
                            annotationIndex = index
                            Log.d("onAnnotationClicked() called with: pageIndex = [$currentPageIndex], annotationIndex = [$annotationIndex]")
                            startSignatureActivity()
                        }

                        // Remove clears every signature field, not just the tapped one.
                        3 -> {
                            removeSignatureFromAll()
                        }
                    }
                }
            }
        })
    }

    /**
     * A y of 0 means the app bar is shown. The bar then slides up by its bottom edge and the
     * submit button slides down by twice the bar's height, while the other branch moves both back
     * to 0.
     */
    fun toggleFullScreen() {
        with(dataBinding) {
            if (customAppBar.y == 0.0f) {
                customAppBar.animate()
                    .translationY(-customAppBar.bottom.toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .start()
                btnSubmit.animate()
                    .translationY((customAppBar.height * 2).toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .start()
            } else {
                customAppBar.animate()
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
                btnSubmit.animate()
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
    }


    /**
     * Passes the user name of the first signature field on the first page as USER_NAME, and
     * missing pages or annotations leave it null. Request code 1000 is the one onActivityResult
     * checks.
     */
    fun startSignatureActivity() {

        Log.d("startSignatureActivity() called")
        var name: String? = null
        try {
            val pageDetails = pages?.get(0)
            name = pageDetails?.annotations?.get(0)?.userName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startActivityForResult(
            Intent(requireContext(), SignatureActivity::class.java).putExtra("USER_NAME", name)
            , 1000
        )
    }

    /**
     * Fits a page of the given width and height inside the pager, letterbox style, and returns the
     * width and height in pixels.
     */
    fun getLayoutParamsForViewPager(width: Int, height: Int): Array<Int> {
        Log.d("getLayoutParamsForViewPager() called with: width = [$width], height = [$height]")

        val fittedWidth = dataBinding.pager.width
        val fittedHeight = (fittedWidth * height) / width


        Log.e("getLayoutParamsForViewPager() called with: newWidth = [$fittedWidth], newHeight = [$fittedHeight]")


        // Compares the pager's aspect ratio with the page's to decide which side limits the fit.
        val screenRatio = dataBinding.pager.width.toFloat() / dataBinding.pager.height.toFloat()
        val scale = width.toFloat() / height.toFloat()

        val newWidth: Float
        val newHeight: Float
        // Example: a 1080x1920 pager (ratio 0.5625) and a 612x792 page (0.773) fall into the else
        // branch, so the width stays 1080 and the height becomes 1080*792/612, about 1397. A
        // relatively wider pager instead keeps its height and narrows the width.
        if (screenRatio > scale) {
            newHeight = dataBinding.pager.height.toFloat()
            newWidth = newHeight * width / height
        } else {
            newWidth = dataBinding.pager.width.toFloat()
            newHeight = newWidth * height / width
        }
        // toInt truncates, so 1397.6 becomes 1397.
        return arrayOf(newWidth.toInt(), newHeight.toInt())
    }

    override fun onInflateLayout(): Int {
        return R.layout.fragment_sign_document
    }

    /**
     * Accepts only a successful result for request 1000. It reads the remember choice and the path
     * of the drawn image, which is re-encoded to base64 as originalSignature.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            shouldRememberSignature = data?.getBooleanExtra("SHOULD_REMEMBER_SIGNATURE", false)
            val path = data?.getStringExtra("ORIGINAL_SIGNATURE_PATH")
            val originalSignature = BitmapFactory.decodeFile(path).toBase64()
            this.originalSignature = originalSignature

            // With aesthetics on, placement waits for the aesthetic observer, which places the
            // result because shouldAddAestheticSign defaults to true; otherwise the drawn image is
            // saved and placed at once.
            if (isAestheticEnable) {
                getAestheticSignature(originalSignature)
            } else {
                setDefaultSignature(originalSignature)
                addSignature()
            }
        }
    }

    /**
     * Sends the base64 image with its pixel size and the user id, and the result returns through
     * the aestheticSignature observer. Width and height are null when the string does not decode
     * to a bitmap.
     */
    private fun getAestheticSignature(signatureData: String) {
        Log.d("getAestheticSignature() called")
        val bitmap = signatureData.toBitmap()
        viewModel.createAestheticSignature(
            args.bearerToken, CreateSignatureRequest(
                width = bitmap?.width?.toDouble(),
                height = bitmap?.height?.toDouble(),
                image = signatureData,
                userId = args.userId
            )
        )
    }

    /**
     * A null input changes nothing. Otherwise the previous signature file is deleted and the new
     * image is saved to a new file whose path replaces signaturePath; that path becomes null if
     * the data does not decode.
     */
    private fun setDefaultSignature(signatureData: String?) {
        Log.d("setDefaultSignature() called")
        if (signatureData != null) {
            this.defaultSignature = signatureData
            val bitmap = signatureData.toBitmap()
            if (signaturePath != null) {
                val file = File(signaturePath!!)
                if (file.exists())
                    file.delete()
            }
            this.signaturePath = bitmap?.let {
                AppUtils.saveSignature(requireContext(), it)
            }
        }
    }

    /**
     * Does nothing without an image. Fields already signed are moved to the new file first, so
     * editing a signature updates every placed copy; then the chosen field on the current page is
     * signed.
     */
    fun addSignature() {
        if (signaturePath != null) {

            pages?.forEach {
                it.annotations.forEach { annotation ->
                    if (annotation.signatureFilePath != null)
                        annotation.signatureFilePath = signaturePath
                }
            }

            pages?.get(currentPageIndex)?.annotations?.get(annotationIndex)?.signatureFilePath = signaturePath
            refreshPager()
            // While any field is still unsigned, the signer is asked whether to apply the
            // signature everywhere, and only the positive button does so.
            if (!isAllAnnotationsSigned())
                dialogProvider.showConfirmationDialog(requireContext(),
                    titleResource = R.string.app_name,
                    messageResource = R.string.sign_document_apply_to_all_pages,
                    listener = DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            applySignatureToAllPages()
                    })
        }
    }

    /**
     * Points every signature field that lacks the current file at it; when no field needs a
     * change, a message says nothing is pending instead of redrawing.
     */
    private fun applySignatureToAllPages() {
        Log.d("applySignatureToAllPages() called")
        var isSignPending = false
        pages?.forEach {
            it.annotations.forEach { annotation ->
                if (annotation.signatureFilePath.isNull() || annotation.signatureFilePath != signaturePath) {
                    isSignPending = true
                    annotation.signatureFilePath = signaturePath
                }
            }
        }
        if (isSignPending) {
            refreshPager()
        } else {
            dialogProvider.showMessageDialog(childFragmentManager, getString(R.string.sign_document_apply_to_all_no_pending))
        }
    }

    private fun removeSignatureFromAll() {
        Log.d("removeSignatureFromAll() called")
        pages?.forEach {
            it.annotations.forEach { annotation ->
                annotation.signatureFilePath = null
            }
        }
        refreshPager()
    }

    /**
     * Each change to pages should go through here so that the pager redraws and the submit button
     * reflects the new state.
     */
    private fun refreshPager() {
        Log.d("refreshPager() called")
        pagerAdapter?.notifyDataSetChanged()
        handleSubmitButton()
    }

    /**
     * Signers can finish only when isAllRequiredFieldCompleted holds, while previewers can always
     * press the button. Both modes also make the button and the app bar visible.
     */
    fun handleSubmitButton() {
        Log.d("handleSubmitButton() called")
        with(dataBinding) {
            if (args.isSigner) {
                btnSubmit.isEnabled = isAllRequiredFieldCompleted()
                btnSubmit.text = getString(R.string.label_finish)
            } else {
                btnSubmit.isEnabled = true
                btnSubmit.text = getString(R.string.sign_document_btn_preview_complete)
            }
            btnSubmit.visible()
            customAppBar.visible()
        }
    }

    /**
     * Returns false at the first signature field without a file, and true when there is none,
     * including when pages is null.
     */
    private fun isAllAnnotationsSigned(): Boolean {
        pages?.forEach { details ->
            details.annotations.forEach { annotation ->
                if (annotation.signatureFilePath.isNull())
                    return false
            }
        }
        return true
    }

    /**
     * Every signature field must be signed, and mandatory initials, name, date, text, custom date
     * and image fields must be filled; an isMandatory of null counts as optional. Dropdown and
     * checkbox fields are not checked here.
     */
    private fun isAllRequiredFieldCompleted(): Boolean {
        pages?.forEach { pageDetails ->
            pageDetails.annotations.forEach { annotation ->
                if (annotation.signatureFilePath.isNull())
                    return false
            }

            pageDetails.initialsAnnotations.forEach { annotation ->
                if (annotation.isMandatory == true && annotation.enteredValue.isEmpty())
                    return false
            }
            pageDetails.nameAnnotations.forEach { annotation ->
                if (annotation.isMandatory == true && annotation.enteredValue.isEmpty())
                    return false
            }
            pageDetails.dateAnnotations.forEach { annotation ->
                if (annotation.isMandatory == true && annotation.enteredValue.isEmpty())
                    return false
            }
            pageDetails.textFieldAnnotations.forEach { annotation ->
                if (annotation.isMandatory == true && annotation.enteredValue.isEmpty())
                    return false
            }
            pageDetails.customDateAnnotations.forEach { annotation ->
                if (annotation.isMandatory == true && annotation.enteredValue.isEmpty())
                    return false
            }
            pageDetails.imageAnnotations.forEach { annotation ->
                if (annotation.isMandatory == true && annotation.encodedImage.isEmpty())
                    return false
            }
        }
        return true
    }

    /**
     * Checks checkbox groups page by page, so equal group names on different pages form separate
     * groups. A group named None, or one where no member has groupValidation, is skipped.
     */
    private fun isCheckboxGroupValidated(): Pair<Boolean, String> {
        Log.d("isCheckboxGroupValidated() called")
        pages?.forEach { pageDetails ->
            pageDetails.checkboxGroupAnnotations
                .groupBy { it.groupName }
                .forEach first@{ (groupName, annotationList) ->
                    if (groupName == "None")
                        return@first
                    val validationType =
                        annotationList.find { it.groupValidation != null }?.groupValidation
                            ?: return@first
                    // Type 1 fails when no box in the group is checked, and type 2 fails when any
                    // box is unchecked. The message comes from the group's first member, or is
                    // empty. Example: a type 1 group of three boxes with none checked returns
                    // false with that message.
                    when (validationType) {
                        "1" -> { // At least one
                            if (annotationList.none { it.enteredValue.convertToBoolean() })
                                return Pair(false, annotationList[0].validationMessage ?: "")
                        }

                        "2" -> { // Mandatory
                            if (annotationList.any { !it.enteredValue.convertToBoolean() })
                                return Pair(false, annotationList[0].validationMessage ?: "")
                        }
                    }
                }
        }
        return Pair(true, "")
    }

    /**
     * True as soon as any signature field has no file.
     */
    private fun hasNextAnnotationToSign(): Boolean {
        Log.d("hasNextAnnotationToSign() called")
        pages?.forEach { details ->
            details.annotations.forEach { annotation ->
                if (annotation.signatureFilePath == null)
                    return true
            }
        }
        return false
    }

    /**
     * Stays put if the current page still has an unsigned signature field. Otherwise it scrolls,
     * animated, to the first page that has one, and does nothing when every field is signed.
     */
    private fun navigateToNextAnnotationToSign() {
        Log.d("hasNextAnnotationToSign() called")
        pages?.get(currentPageIndex)?.annotations?.forEach { annotation ->
            if (annotation.signatureFilePath == null)
                return
        }
        pages?.forEachIndexed { pageIndex, details ->
            details.annotations.forEach { annotation ->
                if (annotation.signatureFilePath == null) {
                    dataBinding.pager.setCurrentItem(pageIndex, true)
                    return
                }
            }
        }
    }
}
