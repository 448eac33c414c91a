/*
 * Loads a document either for signing or for previewing, and sends a signed document, a decline or
 * a request for an aesthetic signature to the repository. It reports progress to the screen
 * through the inherited mState. Each load checks hasInternet and posts LoadingState. It then
 * fetches the document on IO, fetches its pages one request at a time for 1..totalPages, and
 * merges the result with setUpModel into previewModel. A load for signing also attaches each
 * page's annotations, which the private PageDetails.add extension sorts into lists by kind.
 * Decline and aesthetic-signature requests share the generic call helper, which hands a successful
 * reply to a callback that fills the matching LiveData.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrotra.cygnatureesign.data.entity.BaseResponse
import com.elrotra.cygnatureesign.data.entity.PreviewModel
import com.elrotra.cygnatureesign.data.entity.PreviewModel.PageDetails
import com.elrotra.cygnatureesign.data.entity.request.CreateSignatureRequest
import com.elrotra.cygnatureesign.data.entity.request.DeclineDocumentRequest
import com.elrotra.cygnatureesign.data.entity.request.SubmitDocumentRequest
import com.elrotra.cygnatureesign.data.entity.response.AllPagesResponse
import com.elrotra.cygnatureesign.data.entity.response.SignDocumentResponse
import com.elrotra.cygnatureesign.repository.SignDocumentRepository
import com.elrotra.cygnatureesign.utils.ErrorState
import com.elrotra.cygnatureesign.utils.HideLoadingState
import com.elrotra.cygnatureesign.utils.LoadingState
import com.elrotra.cygnatureesign.utils.NoInternetState
import com.elrotra.cygnatureesign.utils.RxViewModel
import com.elrotra.cygnatureesign.utils.extensions.convertToBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every coroutine here runs in viewModelScope's context, either through the scope RxViewModel
 * provides or directly. The LiveData setters therefore run after withContext has switched back
 * from IO, and the work is cancelled when the view model is cleared.
 */
class SignDocumentViewModel(val repository: SignDocumentRepository) : RxViewModel() {

    /**
     * Holds the last model that loaded fully; it is set once per successful document load and
     * never on failure, so an observer keeps the previous model after an error.
     */
    val previewModel = previewModel()
    val submitResponseMessage = submitResponseMessage()
    val declinedMessage = MutableLiveData<String>()
    /** The server's "aesthetic" version of a signature, as base64. */
    val aestheticSignature = MutableLiveData<String?>()

    private fun previewModel(): MutableLiveData<PreviewModel> {
        return MutableLiveData<PreviewModel>()
    }

    private fun submitResponseMessage(): MutableLiveData<String?> {
        return MutableLiveData<String?>()
    }

    fun getDocumentToSign(
        bearerToken: String, documentId: String,
    ) = launch {
        // The return comes before the try, so this path posts NoInternetState without LoadingState
        // or HideLoadingState.
        if (RxViewModel.hasInternet.not()) {
            mState.value = NoInternetState()
            return@launch
        }
        mState.value = LoadingState()
        try {
            val response =
                withContext(Dispatchers.IO) {
                    fetchDocumentToSign(bearerToken, documentId)
                }

            // When isStatus is false, the server's message becomes an ErrorState and previewModel
            // stays as it was.
            if (response.isStatus) {
                val totalPages = response.dataResponse?.documentData?.totalPages
                val previewModelPages: MutableList<AllPagesResponse.Data.Page> = arrayListOf()

                // A null totalPages sends no page requests and still builds the model with an
                // empty page list; a totalPages of 0 gives the empty range 1..0 with the same
                // result.
                totalPages?.let {
                    // Pages are fetched one after another, not in parallel; for example,
                    // totalPages 3 makes three requests with the ranges 1–1, 2–2 and 3–3. A page
                    // that fails posts its error, but the loop goes on, so the model is built
                    // without that page.
                    for (index in 1..totalPages) {
                        val pageResponse =
                            withContext(Dispatchers.IO) {
                                fetchNextPagesToSign(bearerToken, documentId, index)
                            }
                        if (pageResponse.isStatus)
                            pageResponse.dataResponse?.pages?.let {
                                previewModelPages.addAll(it)
                            }
                        else {
                            showError(pageResponse.message)
                        }

                    }
                }

                // Passing true makes setUpModel attach the annotations, so each page carries the
                // fields this user must fill.
                previewModel.value =
                    setUpModel(response.dataResponse, previewModelPages, true)


            } else {
                showError(response.message)
            }

        } catch (e: Exception) {
            // An exception from the document request or from any page request stops the whole
            // load, and no model is posted.
            mState.value = ErrorState(throwable = e)
            e.printStackTrace()
        } finally {

            // Runs after success, server error and exception alike, so the loading indicator is
            // always cleared, even after an ErrorState.
            mState.value = HideLoadingState()
        }
    }

    fun submitDocument(
        bearerToken: String, documentId: String, body: SubmitDocumentRequest,
    ) = launch {
        if (RxViewModel.hasInternet.not()) {
            mState.value = NoInternetState()
            return@launch
        }
        mState.value = LoadingState()
        try {
            val response =
                withContext(Dispatchers.IO) {
                    submitDocumentResponse(bearerToken, documentId, body)
                }

            if (response.isStatus) {
                // Only a successful submit sets this field; a failed one leaves the previous
                // message in place and reports through mState instead.
                submitResponseMessage.value = response.message
            } else {
                showError(response.message)
            }

        } catch (e: Exception) {
            mState.value = ErrorState(throwable = e)
            e.printStackTrace()
        } finally {

            mState.value = HideLoadingState()
        }
    }

    /**
     * Kept as a separate suspend function so that the IO block in submitDocument only calls it; it
     * adds nothing to the repository call.
     */
    internal suspend fun submitDocumentResponse(
        bearerToken: String, documentId: String, body: SubmitDocumentRequest,
    ) = repository.submitDocument(
        bearerToken, documentId, body
    )

    /**
     * Fetches the "document to sign" reply for the given document.
     */
    suspend fun fetchDocumentToSign(
        bearerToken: String,
        documentId: String
    ): SignDocumentResponse = repository.getDocumentToSign(bearerToken, documentId)

    /**
     * Fetches a single page of the document to sign; the page number is used
     * as both the start and the end of the requested range.
     */
    suspend fun fetchNextPagesToSign(
        bearerToken: String,
        documentId: String,
        pageIndex: Int
    ): AllPagesResponse = repository.getNextPagesToSign(bearerToken, documentId, pageIndex, pageIndex)

    /**
     * Loads the document to preview: first fetches the document (including its
     * total page count), then every page in turn, aggregating them into a single
     * model delivered via [previewModel].
     */
    fun getDocumentToPreview(bearerToken: String, documentId: String) {
        // Follows the same steps as getDocumentToSign but uses the repository's preview endpoints;
        // it returns Unit instead of the Job.
        viewModelScope.launch {
            if (!RxViewModel.hasInternet) {
                mState.value = NoInternetState()
                return@launch
            }

            mState.value = LoadingState()
            try {
                val documentResponse = withContext(Dispatchers.IO) {
                    repository.getDocumentToPreview(bearerToken, documentId)
                }

                if (documentResponse.isStatus) {
                    val documentData = documentResponse.dataResponse
                    val total = documentData?.documentData?.totalPages
                    val pageList = ArrayList<AllPagesResponse.Data.Page>()

                    // Each page is again requested as the single-page range page..page, in order,
                    // on IO.
                    total?.let { totalPages ->
                        (1..totalPages).forEach { page ->
                            val pageResponse = withContext(Dispatchers.IO) {
                                repository.getNextPagesToPreview(
                                    bearerToken,
                                    documentId,
                                    page,
                                    page
                                )
                            }
                            if (pageResponse.isStatus) {
                                pageResponse.dataResponse?.pages?.let { pageList.addAll(it) }
                            } else {
                                showError(pageResponse.message)
                            }
                        }
                    }

                    // Passing false leaves out every annotation, so a previewer sees only the page
                    // images.
                    previewModel.value = setUpModel(documentData, pageList, false)
                } else {
                    showError(documentResponse.message)
                }
            } catch (e: Exception) {
                mState.value = ErrorState(throwable = e)
                e.printStackTrace()
            } finally {
                mState.value = HideLoadingState()
            }
        }
    }

    /**
     * A null message is turned into "", so observers always receive a non-null value on success.
     */
    fun declineDocument(bearerToken: String, documentId: String, body: DeclineDocumentRequest) =
        call({ repository.declineDocument(bearerToken, documentId, body) }) { declinedMessage.value = it.message ?: "" }

    /**
     * May post null when a successful reply has no signWithAesthetic, and observers must handle
     * that.
     */
    fun createAestheticSignature(bearerToken: String, body: CreateSignatureRequest) =
        call({ repository.createAestheticSignature(bearerToken, body) }) { aestheticSignature.value = it.dataResponse?.signWithAesthetic }

    /** Runs [request] on IO with the loading states; a successful reply goes to [onSuccess]. */
    private fun <T : BaseResponse> call(request: suspend () -> T, onSuccess: (T) -> Unit) = launch {
        if (RxViewModel.hasInternet.not()) {
            mState.value = NoInternetState()
            return@launch
        }
        mState.value = LoadingState()
        try {
            val response = withContext(Dispatchers.IO) { request() }
            // Unlike the load functions, failures here print no stack trace; the exception reaches
            // the screen only through ErrorState.
            if (response.isStatus) onSuccess(response) else showError(response.message)
        } catch (e: Exception) {
            mState.value = ErrorState(throwable = e)
        } finally {
            mState.value = HideLoadingState()
        }
    }

    /**
     * The pages with their fields: a signer gets the document's annotations on the page they
     * name (`p`), sorted by kind (`fieldType`, else `Itype`) and read from their properties; a
     * previewer gets the pages alone.
     */
    fun setUpModel(data: SignDocumentResponse.Data?, pages: List<AllPagesResponse.Data.Page>, isSigner: Boolean): PreviewModel {
        val document = data?.documentData
        val pageDetails = pages.map { page ->
            PageDetails(page.pageNumber, page.image).apply {
                // Matches annotations to pages by p against pageNumber. An annotation with a null
                // p, or with a p that names no fetched page, is dropped. For example, annotations
                // with p values 1, 2, 2 over pages 1 and 2 give page 1 one field and page 2 two
                // fields.
                if (isSigner) data?.annotations?.filterNotNull()?.filter { it.p == page.pageNumber }?.forEach { add(it) }
            }
        }
        // The arguments are positional and must stay in the order of PreviewModel's constructor.
        // savedUserFields comes from the data level when present, as it is; otherwise it comes
        // from the document, with nulls removed.
        return PreviewModel(
            document?.id, document?.appendQrCode, document?.extension, document?.fileName, document?.height,
            pageDetails.toMutableList(), document?.totalPages, document?.userContacts, document?.width,
            document?.isAestheticEnable, data?.savedUserFields ?: document?.savedUserFields?.filterNotNull()
        )
    }

    /**
     * Fills the kind-specific lists of this PageDetails from one annotation, so each list keeps
     * the order in which annotations arrive for the page.
     */
    private fun PageDetails.add(a: SignDocumentResponse.Data.Annotation) {
        val properties = a.properties.orEmpty().filterNotNull()
        // property returns the first entry with the given id, and later duplicates are ignored.
        // values returns all of them; for example, three "option" entries become three dropdown
        // choices in their order.
        fun property(id: String) = properties.firstOrNull { it.inputPropertyId == id }
        fun values(id: String) = properties.filter { it.inputPropertyId == id }
        // A missing isMandatory becomes "", and only a value equal to "true" in any case counts as
        // mandatory.
        val mandatory = property("isMandatory")?.value.orEmpty().convertToBoolean()
        // A missing or non-numeric textGravity falls back to centred text.
        val gravity = property("textGravity")?.value?.toIntOrNull() ?: Gravity.CENTER
        val label = property("label")?.value
        // fieldType takes priority over iType. A kind not listed here, or null for both, matches
        // no branch, and the annotation is skipped without error. Signature passes null as its
        // last value. CheckBox and DropDown carry no mandatory flag. TextField's inputType
        // defaults to "0". CheckBoxGroup reads both the value and the message of the same
        // groupValidation property.
        when (a.fieldType ?: a.iType) {
            "Signature" -> annotations.add(PageDetails.PageAnnotations(a.id, a.imName, a.userId, a.userName, a.iType,
                a.signatureType, a.applyToAllPages, a.color, a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, a.ratio,
                a.hPercentage, a.wPercentage, a.xPercentage, a.yPercentage, null))
            "Initials" -> initialsAnnotations.add(PageDetails.InitialsAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, mandatory, gravity))
            "Name" -> nameAnnotations.add(PageDetails.NameAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, mandatory, gravity))
            "Date" -> dateAnnotations.add(PageDetails.DateAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, mandatory, gravity))
            "CustomDate" -> customDateAnnotations.add(PageDetails.CustomDateAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, mandatory, gravity, label))
            "TextField" -> textFieldAnnotations.add(PageDetails.TextFieldAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, mandatory, gravity, label,
                property("inputLimit")?.value?.toIntOrNull(), property("limitType")?.value, property("inputType")?.value ?: "0",
                validationMessages = values("validation").mapNotNull { it.message }))
            "DropDown" -> dropDownAnnotations.add(PageDetails.DropDownAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, gravity, label, property("defaultOption")?.value,
                values("option").mapNotNull { it.value }))
            "CheckBox" -> checkboxAnnotations.add(PageDetails.CheckBoxAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, label))
            "CheckBoxGroup" -> checkboxGroupAnnotations.add(PageDetails.CheckBoxGroupAnnotation(a.id, a.userId, a.userName,
                a.color, a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, label, property("groupName")?.value,
                property("groupValidation")?.value, property("groupValidation")?.message))
            "Image" -> imageAnnotations.add(PageDetails.ImageAnnotation(a.id, a.userId, a.userName, a.color,
                a.fieldType, a.isAnnotation, a.h, a.w, a.x, a.y, mandatory, gravity, label))
        }
    }
}
