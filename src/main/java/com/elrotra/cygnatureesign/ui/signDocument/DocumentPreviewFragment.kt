/*
 * Shows one page of a document to be signed as an image and lays the page's fields over it as
 * views the user can tap. Once Picasso has loaded the page image from the tenant's image URL,
 * addAnnotations clears the overlay and inflates one view per field. Each view is sized and placed
 * by scaling the field's page coordinates from pageWidth × pageHeight to the on-screen
 * calculatedWidth × calculatedHeight. Taps change the field objects inside pageDetails in place
 * and report back through AnnotationClickListener. Image fields go through ImagePicker:
 * onImageClicked stores the target field and binding, and onActivityResult reads them back before
 * displayImage loads the chosen file.
 */
package com.elrotra.cygnatureesign.ui.signDocument

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.elrotra.cygnatureesign.MyApplication
import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.data.entity.PreviewModel
import com.elrotra.cygnatureesign.databinding.FragmentDocumentPreviewBinding
import com.elrotra.cygnatureesign.databinding.LayoutAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutCheckboxAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutCustomDateAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutDateAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutDropdownAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutImageAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutInitialsAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutNameAnnotationBinding
import com.elrotra.cygnatureesign.databinding.LayoutTextFieldAnnotationBinding
import com.elrotra.cygnatureesign.ui.common.BaseFragment
import com.elrotra.cygnatureesign.ui.common.CommonViewModel
import com.elrotra.cygnatureesign.utils.AnnotationData
import com.elrotra.cygnatureesign.utils.AppUtils
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.convertToBoolean
import com.elrotra.cygnatureesign.utils.extensions.gone
import com.elrotra.cygnatureesign.utils.extensions.toBase64
import com.elrotra.cygnatureesign.utils.extensions.visible
import com.github.dhaval2404.imagepicker.ImagePicker
import com.squareup.picasso.Callback
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import okhttp3.OkHttpClient

/**
 * Every constructor parameter has a default, so the class can also be built with no arguments;
 * such an instance has zero page sizes, no page and a listener whose methods do nothing. The page
 * sizes are in the page's own units and the calculated sizes are the pixels the page takes on
 * screen, and calculateAnnotationData scales every field with this pair.
 */
class DocumentPreviewFragment(
    private val pageWidth: Int = 0,
    private val pageHeight: Int = 0,
    private val calculatedWidth: Int = 0,
    private val calculatedHeight: Int = 0,
    private val pageDetails: PreviewModel.PageDetails? = null,
    val listener: AnnotationClickListener = object : AnnotationClickListener {}
) : BaseFragment<FragmentDocumentPreviewBinding, CommonViewModel>(CommonViewModel::class) {

    // Created in onCreate and shut down in onDestroy, so it can be used only between those two
    // calls; every image this fragment shows, page or field, goes through it.
    private lateinit var picasso: Picasso
    /** Picasso holds a target only weakly, so the image targets are kept here while they load. */
    private val imageTargets = mutableListOf<Target>()
    // Written by onImageClicked just before the picker opens and read by onActivityResult when the
    // result arrives; nothing here clears it, so it always holds the last image field tapped.
    var imageToSelectAnnotation: PreviewModel.PageDetails.ImageAnnotation? = null
    // Binding of the view for that same tapped image field. addAnnotations removes all views on a
    // redraw, so a binding stored before a redraw points at a view that is no longer on the page.
    var imageToSelectBinding: LayoutImageAnnotationBinding? = null

    // The image loader is built here, before any view exists, because onViewCreated starts loading
    // the page straight away.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fragment builds its own Picasso instance, backed by OkHttp, for both the page image
        // and local annotation files; it is shut down with the fragment.
        val okHttpClient = OkHttpClient.Builder()
            .build()
        picasso = Picasso.Builder(requireContext())
            .downloader(OkHttp3Downloader(okHttpClient))
            .build()
        // A page the system restores has lost its page and listener, so it is dropped and the
        // pager makes a new one in its place.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDestroyView() {
        // A page image still loading would otherwise lay annotations on a page that has left.
        picasso.cancelRequest(dataBinding.ivDocPage)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops this fragment's own Picasso instance; onDestroyView has already cancelled the page
        // request by this point.
        picasso.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.apply {
            // The page container takes exactly the on-screen page size, the same pair
            // calculateAnnotationData scales to, so field margins line up with the drawn image.
            parentLayout.layoutParams.width = calculatedWidth
            parentLayout.layoutParams.height = calculatedHeight
            // Tapping the bare page image, outside any field, asks the host to switch its toolbar.
            ivDocPage.setOnClickListener {
                listener.switchToolBar()
            }
            // The image address is the tenant's imageUrl followed directly by the page's image
            // path, with no separator added; with no pageDetails the string template writes the
            // text null in place of the path.
            val baseUrl = MyApplication.instance.currentTenant.imageUrl
            Log.e("PageImage:${baseUrl}${pageDetails?.image}")
            picasso.load("${baseUrl}${pageDetails?.image}")
                .into(ivDocPage, object : Callback {
                    override fun onSuccess() {
                        Log.d("onSuccess() called")
                        // Fields are laid out only after the page image has loaded. A failed load
                        // is only logged, with no retry, so that page shows no fields at all.
                        addAnnotations()
                    }

                    override fun onError(e: Exception?) {
                        Log.d("onError() called with: e = [$e]")
                        e?.printStackTrace()
                    }
                })
        }
    }

    // Rebuilds the whole overlay from pageDetails. Each field type gets its own layout, inflated
    // straight into relativeLayout, sized by calculateAnnotationData and bound to a click handler
    // that holds the field object. It can be called more than once because the overlay is cleared
    // first, and entered values are read back from the field objects, so a redraw keeps them.
    // Views are added in a fixed order, signatures first and image fields last, and where fields
    // overlap, later children draw above earlier ones.
    fun addAnnotations() {
        Log.d("addAnnotations() called")
        dataBinding.apply {
            // Clearing first keeps a second successful page load from stacking a second copy of
            // every field.
            relativeLayout.removeAllViews()
            // The list position is passed as the index to onSignatureLayoutClicked, which asks
            // to add the signature at that position.
            pageDetails?.annotations?.forEachIndexed { index, annotations ->
                val binding = DataBindingUtil.inflate<LayoutAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_annotation,
                    relativeLayout,
                    true
                )
                // Passing true to inflate adds the view to relativeLayout at once, and the params
                // set below replace whatever the inflater gave it. Any of the four values may be
                // missing; calculateAnnotationData counts a missing value as 0, so such a field
                // lands at the top-left corner or shrinks to zero size.
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    annotations.width?.toInt(),
                    annotations.height?.toInt(),
                    annotations.x?.toInt(),
                    annotations.y?.toInt()
                )
                // Only top and left margins are set and no alignment rules, so each field is
                // measured from the container's top-left corner.
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // read, which stops the whole pass and leaves every later field off the page.
                binding.rlSignatureLayout.setBackgroundColor(Color.parseColor(annotations.color))
                binding.tvUserName.text = annotations.userName
                binding.tvSignatureType.text = annotations.signatureType
                // The frame and the signature image inside it have separate handlers: the frame
                // asks to add a signature and the image reports a tap on an existing one, and both
                // pass the same list index.
                binding.rlSignatureLayout.setOnClickListener {
                    onSignatureLayoutClicked(annotations, index, this@apply)
                }
                binding.ivSignature.setOnClickListener {
                    onSignatureImageClicked(annotations, index, this@apply)
                }
                // A stored signature path is loaded as a local file; a null path leaves the add
                // button showing and userSigned as it was.
                annotations.signatureFilePath?.let {
                    Log.e("addAnnotations: Image:$it")
                    picasso.load("file://$it")
                        .into(
                            binding.ivSignature,
                            object : Callback {
                                override fun onSuccess() {
                                    binding.btnAddSignature.gone()
                                    // The field is marked signed only after its image has actually
                                    // loaded, so a missing or unreadable file does not count as
                                    // signed.
                                    annotations.userSigned = true
                                    var hasToShowSignRequest = false
                                    pageDetails?.annotations?.forEach {
                                        if (!it.userSigned) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.initialsAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.nameAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.dateAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.customDateAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.imageAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.textFieldAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.dropDownAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.checkboxAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    pageDetails?.checkboxGroupAnnotations?.forEach {
                                        if (!it.userFilled) {
                                            hasToShowSignRequest = true
                                        }
                                    }
                                    // The signature is already on its field, so only the
                                    // submit button is recomputed.
                                    listener.fieldUpdated()
                                }

                                // A failed file load is only logged, which leaves userSigned as it
                                // was and the add button visible.
                                override fun onError(e: Exception?) {
                                    Log.d("onError() called with: e = [$e]")
                                    e?.printStackTrace()
                                }
                            }
                        )
                }
            }

            // Initials, name and date fields share one pattern: the colour fills the whole root
            // view, the text takes the field's gravity, and an entered value replaces the layout's
            // own text only when it is not empty.
            pageDetails?.initialsAnnotations?.forEach { initialsAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutInitialsAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_initials_annotation,
                    relativeLayout,
                    true
                )
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    initialsAnnotation.width?.toInt(),
                    initialsAnnotation.height?.toInt(),
                    initialsAnnotation.x?.toInt(),
                    initialsAnnotation.y?.toInt()
                )
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(initialsAnnotation.color))
                binding.tvInitials.gravity = initialsAnnotation.textGravity
                if (initialsAnnotation.enteredValue.isNotEmpty()) {
                    binding.tvInitials.text = initialsAnnotation.enteredValue
                }
                // Each tap builds a new handler object for this field and runs its onClick at
                // once, passing the page root as the view; the object is never registered as a
                // listener.
                binding.rootView.setOnClickListener {
                    onInitialsClicked(initialsAnnotation, binding, this@apply)
                }
            }

            // Drawn the same way as initials; only the layout and the handler that a tap reaches
            // differ.
            pageDetails?.nameAnnotations?.forEach { nameAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutNameAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_name_annotation,
                    relativeLayout,
                    true
                )
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    nameAnnotation.width?.toInt(),
                    nameAnnotation.height?.toInt(),
                    nameAnnotation.x?.toInt(),
                    nameAnnotation.y?.toInt()
                )
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(nameAnnotation.color))
                binding.tvName.gravity = nameAnnotation.textGravity
                if (nameAnnotation.enteredValue.isNotEmpty()) {
                    binding.tvName.text = nameAnnotation.enteredValue
                }
                binding.rootView.setOnClickListener {
                    onNameClicked(nameAnnotation, binding, this@apply)
                }
            }

            // Same pattern again; the value shown on a redraw is whatever enteredValue holds, not
            // a fresh date.
            pageDetails?.dateAnnotations?.forEach { dateAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutDateAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_date_annotation,
                    relativeLayout,
                    true
                )
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    dateAnnotation.width?.toInt(),
                    dateAnnotation.height?.toInt(),
                    dateAnnotation.x?.toInt(),
                    dateAnnotation.y?.toInt()
                )
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(dateAnnotation.color))
                binding.tvDate.gravity = dateAnnotation.textGravity
                if (dateAnnotation.enteredValue.isNotEmpty()) {
                    binding.tvDate.text = dateAnnotation.enteredValue
                }
                binding.rootView.setOnClickListener {
                    onDateClicked(dateAnnotation, binding, this@apply)
                }
            }

            pageDetails?.textFieldAnnotations?.forEach { textFieldAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutTextFieldAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_text_field_annotation,
                    relativeLayout,
                    true
                )
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    textFieldAnnotation.width?.toInt(),
                    textFieldAnnotation.height?.toInt(),
                    textFieldAnnotation.x?.toInt(),
                    textFieldAnnotation.y?.toInt()
                )
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(textFieldAnnotation.color))
                binding.tvTextField.gravity = textFieldAnnotation.textGravity
                // The label acts as a fallback: it is written first and a non-empty entered value
                // overwrites it, so an unfilled field shows its label and a filled field shows its
                // value.
                if (!textFieldAnnotation.label.isNullOrEmpty()) {
                    binding.tvTextField.text = textFieldAnnotation.label
                }
                if (textFieldAnnotation.enteredValue.isNotEmpty()) {
                    binding.tvTextField.text = textFieldAnnotation.enteredValue
                }
                binding.rootView.setOnClickListener {
                    onTextFieldClicked(textFieldAnnotation, binding, this@apply)
                }
            }

            // Dropdown fields colour the whole root and show either the entered value or an
            // option, never an empty view.
            pageDetails?.dropDownAnnotations?.forEach { dropDownAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutDropdownAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_dropdown_annotation,
                    relativeLayout,
                    true
                )
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    dropDownAnnotation.width?.toInt(),
                    dropDownAnnotation.height?.toInt(),
                    dropDownAnnotation.x?.toInt(),
                    dropDownAnnotation.y?.toInt()
                )
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(dropDownAnnotation.color))
                binding.tvDropDown.gravity = dropDownAnnotation.textGravity
                // toMutableList makes a new list on every draw. That copy goes to the click
                // handler, so the handler works on the copy and not on the field's own options.
                val options = dropDownAnnotation.options.toMutableList()
                if (!dropDownAnnotation.label.isNullOrEmpty()) {
                    binding.tvDropDown.text = dropDownAnnotation.label
                }
                // A non-empty defaultOption is written into an empty enteredValue, so a value
                // selected earlier stays when the page is redrawn.
                dropDownAnnotation.defaultOption?.let {
                    if (it.isNotEmpty() && dropDownAnnotation.enteredValue.isEmpty()) {
                        dropDownAnnotation.enteredValue = it
                    }
                }
                // Both branches set the text, so the label written above never stays on screen.
                // With no entered value and no usable default the first option is shown, but
                // enteredValue stays empty: for options [Yes, No] and a null default, the view
                // reads Yes while the field holds nothing. If options is empty in that case,
                // options[0] throws IndexOutOfBoundsException.
                if (dropDownAnnotation.enteredValue.isNotEmpty()) {
                    binding.tvDropDown.text = dropDownAnnotation.enteredValue
                } else {
                    binding.tvDropDown.text = options[0]
                }
                binding.rootView.setOnClickListener {
                    onDropDownClicked(
                        dropDownAnnotation,
                        binding,
                        options,
                        this@apply
                    )
                }
            }

            // Custom dates follow the text-field rule: the label is written first and any entered
            // value replaces it.
            pageDetails?.customDateAnnotations?.forEach { customDateAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutCustomDateAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_custom_date_annotation,
                    relativeLayout,
                    true
                )
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    customDateAnnotation.width?.toInt(),
                    customDateAnnotation.height?.toInt(),
                    customDateAnnotation.x?.toInt(),
                    customDateAnnotation.y?.toInt()
                )
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(customDateAnnotation.color))
                binding.tvCustomDate.gravity = customDateAnnotation.textGravity
                if (!customDateAnnotation.label.isNullOrEmpty()) {
                    binding.tvCustomDate.text = customDateAnnotation.label
                }
                if (customDateAnnotation.enteredValue.isNotEmpty()) {
                    binding.tvCustomDate.text = customDateAnnotation.enteredValue
                }
                binding.rootView.setOnClickListener {
                    onCustomDateClicked(customDateAnnotation, binding, this@apply)
                }
            }

            // A checkbox keeps only its scaled position. Its size comes from getCheckboxSize, a
            // fixed share of the screen width, so the field's own width and height have no effect
            // on the view.
            pageDetails?.checkboxAnnotations?.forEach { checkboxAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutCheckboxAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_checkbox_annotation,
                    relativeLayout,
                    true
                )
                val (_, _, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    checkboxAnnotation.width?.toInt(),
                    checkboxAnnotation.height?.toInt(),
                    checkboxAnnotation.x?.toInt(),
                    checkboxAnnotation.y?.toInt()
                )
                val checkboxSize = getCheckboxSize()
                val layoutParams = RelativeLayout.LayoutParams(checkboxSize, checkboxSize)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(checkboxAnnotation.color))
                // The stored value is a string; the box shows checked when convertToBoolean gives
                // true for it, and a tap writes back the string true or false.
                binding.ivCheckBox.setImageResource(
                    if (checkboxAnnotation.enteredValue.convertToBoolean()) {
                        R.drawable.ic_checkbox_checked
                    } else {
                        R.drawable.ic_checkbox_unchecked
                    }
                )
                binding.rootView.setOnClickListener {
                    onCheckboxClicked(checkboxAnnotation, binding, this@apply)
                }
            }

            // Group members use the same checkbox layout and drawing; only the tap handler
            // differs, because it also changes the view tagged with the group name.
            pageDetails?.checkboxGroupAnnotations?.forEach { checkboxGroupAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutCheckboxAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_checkbox_annotation,
                    relativeLayout,
                    true
                )
                val (_, _, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    checkboxGroupAnnotation.width?.toInt(),
                    checkboxGroupAnnotation.height?.toInt(),
                    checkboxGroupAnnotation.x?.toInt(),
                    checkboxGroupAnnotation.y?.toInt()
                )
                val checkboxSize = getCheckboxSize()
                val layoutParams = RelativeLayout.LayoutParams(checkboxSize, checkboxSize)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rootView.setBackgroundColor(Color.parseColor(checkboxGroupAnnotation.color))
                binding.ivCheckBox.setImageResource(
                    if (checkboxGroupAnnotation.enteredValue.convertToBoolean()) {
                        R.drawable.ic_checkbox_checked
                    } else {
                        R.drawable.ic_checkbox_unchecked
                    }
                )
                binding.rootView.setOnClickListener {
                    onCheckboxGroupClicked(checkboxGroupAnnotation, binding, this@apply)
                }
            }

            // Only the label strip takes the field colour. A stored filePath means an image was
            // chosen before, so the image is reloaded; that also encodes it again and calls
            // fieldUpdated on each redraw.
            pageDetails?.imageAnnotations?.forEach { imageAnnotation ->
                val binding = DataBindingUtil.inflate<LayoutImageAnnotationBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.layout_image_annotation,
                    relativeLayout,
                    true
                )
                val (width, height, xMargin, yMargin) = calculateAnnotationData(
                    pageWidth,
                    pageHeight,
                    calculatedWidth,
                    calculatedHeight,
                    imageAnnotation.width?.toInt(),
                    imageAnnotation.height?.toInt(),
                    imageAnnotation.x?.toInt(),
                    imageAnnotation.y?.toInt()
                )
                val layoutParams = RelativeLayout.LayoutParams(width, height)
                layoutParams.setMargins(xMargin, yMargin, 0, 0)
                binding.rootView.layoutParams = layoutParams
                binding.rlLabelLayout.setBackgroundColor(Color.parseColor(imageAnnotation.color))
                binding.tvLabel.gravity = imageAnnotation.textGravity
                binding.tvLabel.text = imageAnnotation.label
                if (imageAnnotation.filePath.isNotEmpty()) {
                    Log.e("imageAnnotation: Image:${imageAnnotation.filePath}")
                    displayImage(binding, imageAnnotation)
                }
                binding.rootView.setOnClickListener {
                    onImageClicked(imageAnnotation, binding, this@apply)
                }
            }
        }
    }

    // Loads a local image into a Target rather than straight into the ImageView, so the code can
    // swap the label strip for the picture and keep the bitmap for encoding. It is called from the
    // redraw in addAnnotations and from onActivityResult after a pick, and both pass a binding and
    // a field that belong to the same view.
    private fun displayImage(
        imageBinding: LayoutImageAnnotationBinding,
        imageAnnotation: PreviewModel.PageDetails.ImageAnnotation
    ) {
        Log.d(
            "displayImage() called with: imageBinding = [$imageBinding], imageAnnotation = [$imageAnnotation]"
        )
        picasso.load("file://${imageAnnotation.filePath}")
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    Log.d("onBitmapLoaded() called")
                    // A null bitmap changes nothing: the label stays, encodedImage keeps its old
                    // value and the listener is not told.
                    bitmap?.let {
                        imageBinding.rlLabelLayout.gone()
                        imageBinding.ivImage.visible()
                        imageBinding.ivImage.setImageBitmap(it)
                        // The base64 form of the loaded bitmap is what the annotation carries,
                        // and fieldUpdated follows only once a bitmap exists.
                        imageAnnotation.encodedImage = it.toBase64()
                        listener.fieldUpdated()
                    }
                }

                // On failure the field keeps its label and any earlier encodedImage, and the user
                // sees no message.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    e?.printStackTrace()
                    Log.e("onBitmapFailed() called with: e = [$e]")
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    Log.e("onPrepareLoad() called")
                }
            }.also { imageTargets.add(it) })
    }

    private fun onSignatureLayoutClicked(
        annotations: PreviewModel.PageDetails.PageAnnotations,
        index: Int,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        // The index is the signature annotation's position on the page, passed on as the
        // addSignature argument.
        if (index == 0) {
            listener.addSignature(0)
        } else {
                // Each branch passes the index through unchanged, so the result always equals
                // addSignature(index): index 0 gives addSignature(0), and index 7 reaches the else
                // branch and gives addSignature(7).
                when (index) {
                    1 -> {
                        listener.addSignature(1)
                    }

                    2 -> {
                        listener.addSignature(index = 2)
                    }

                    3 -> {
                        listener.addSignature(index = 3)
                    }

                    else -> listener.addSignature(index = index)
                }
        }
    }

    private fun onSignatureImageClicked(
        annotations: PreviewModel.PageDetails.PageAnnotations,
        index: Int,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        // A tap on a signature image reports that annotation's index on the page.
        listener.onSignatureClicked(index)
    }

    private fun onInitialsClicked(
        pageAnnotation: PreviewModel.PageDetails.InitialsAnnotation,
        binding: LayoutInitialsAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        // The initials come from the user's name; the view shows them and the listener hears it.
        InitialsClickListener(binding, pageAnnotation, mBinding, this).onClick(mBinding.root)
    }

    // Like the other text-style handlers, it hands the field, its view binding, the page binding
    // and this fragment to a handler class of its own.
    private fun onNameClicked(
        pageAnnotation: PreviewModel.PageDetails.NameAnnotation,
        binding: LayoutNameAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        NameClickListener(binding, pageAnnotation, mBinding, this).onClick(mBinding.root)
    }

    private fun onDateClicked(
        pageAnnotation: PreviewModel.PageDetails.DateAnnotation,
        binding: LayoutDateAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        // The field takes today's date.
        DateClickListener(binding, pageAnnotation, mBinding, this).onClick(mBinding.root)
    }

    // The text-field handler gets the same four arguments; the view it updates is the one drawn
    // with the label fallback.
    private fun onTextFieldClicked(
        pageAnnotation: PreviewModel.PageDetails.TextFieldAnnotation,
        binding: LayoutTextFieldAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        TextFieldClickListener(binding, pageAnnotation, mBinding, this).onClick(mBinding.root)
    }

    private fun onDropDownClicked(
        pageAnnotation: PreviewModel.PageDetails.DropDownAnnotation,
        binding: LayoutDropdownAnnotationBinding,
        options: MutableList<String>,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        // The handler receives the options copy made during the draw in addAnnotations, not the
        // field's own list.
        DropDownAnnotationClickListener(binding, options, pageAnnotation, mBinding, this).onClick(mBinding.root)
    }

    private fun onCustomDateClicked(
        pageAnnotation: PreviewModel.PageDetails.CustomDateAnnotation,
        binding: LayoutCustomDateAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        // Custom dates go to their own handler class with the same four arguments as the other
        // text-style fields.
        CustomDateAnnotationClickListener(binding, pageAnnotation, mBinding, this).onClick(mBinding.root)
    }

    // Flips the stored string between true and false and swaps the image to match; the view is
    // changed directly, with no redraw of the page.
    private fun onCheckboxClicked(
        pageAnnotation: PreviewModel.PageDetails.CheckBoxAnnotation,
        binding: LayoutCheckboxAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        if (pageAnnotation.enteredValue.convertToBoolean()) {
            pageAnnotation.enteredValue = "false"
            binding.ivCheckBox.setImageResource(R.drawable.ic_checkbox_unchecked)
        } else {
            pageAnnotation.enteredValue = "true"
            binding.ivCheckBox.setImageResource(R.drawable.ic_checkbox_checked)
        }
    }

    private fun onCheckboxGroupClicked(
        pageAnnotation: PreviewModel.PageDetails.CheckBoxGroupAnnotation,
        binding: LayoutCheckboxAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        // Toggles this box the same way as a plain checkbox, then changes the first view under the
        // page root whose tag equals groupName, if such a view exists.
        if (pageAnnotation.enteredValue.convertToBoolean()) {
            pageAnnotation.enteredValue = "false"
            binding.ivCheckBox.setImageResource(R.drawable.ic_checkbox_unchecked)
            // Unchecking resets the tagged view's box to unchecked and gives its background a
            // black stroke one density unit wide; at density 2.75 that is 2 pixels after toInt
            // truncates. The cast throws ClassCastException if the background is not a
            // GradientDrawable.
            mBinding.root.findViewWithTag<View>(pageAnnotation.groupName)?.let {
                (it.findViewById<ImageView>(R.id.ivCheckBox))?.let { imageView ->
                    imageView.setImageResource(R.drawable.ic_checkbox_unchecked)
                    (imageView.background as GradientDrawable).setStroke(
                        (imageView.context.resources.displayMetrics.density * 1).toInt(),
                        imageView.context.resources.getColor(R.color.black, null)
                    )
                }
            }
        } else {
            pageAnnotation.enteredValue = "true"
            binding.ivCheckBox.setImageResource(R.drawable.ic_checkbox_checked)
            // Checking also shows the tagged view's box as unchecked. A disabled box is tinted
            // grey; an enabled one loses its tint and its stroke turns transparent, while the
            // stroke keeps its width of one density unit.
            mBinding.root.findViewWithTag<View>(pageAnnotation.groupName)?.let {
                (it.findViewById<ImageView>(R.id.ivCheckBox))?.let { imageView ->
                    imageView.setImageResource(R.drawable.ic_checkbox_unchecked)
                    if (!imageView.isEnabled) {
                        imageView.imageTintList =
                            ColorStateList.valueOf(imageView.context.getColor(R.color.grey))
                    } else {
                        imageView.imageTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                        (imageView.background as GradientDrawable).setStroke(
                            (imageView.context.resources.displayMetrics.density * 1).toInt(),
                            Color.TRANSPARENT
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens image picker where user can select any images from the gallery or capture image from camera
     */
    private fun onImageClicked(
        pageAnnotation: PreviewModel.PageDetails.ImageAnnotation,
        imageAnnotationBinding: LayoutImageAnnotationBinding,
        mBinding: FragmentDocumentPreviewBinding
    ) {
        Log.d(
            "onImageClicked() called with: pageAnnotation = [$pageAnnotation], imageAnnotationBinding = [$imageAnnotationBinding]"
        )
        // The target field and binding are stored first, because the picker's result arrives later
        // through onActivityResult with nothing that names the field.
        this.imageToSelectAnnotation = pageAnnotation
        this.imageToSelectBinding = imageAnnotationBinding
        // The picker is started from this fragment, so its result returns to this fragment's
        // onActivityResult; maxResultSize caps the image at 640 by 640 pixels.
        ImagePicker.with(this)
            .compress(1000) //Final image size will be less than 1 MB(Optional)
            .maxResultSize(640, 640)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK goes on to read the file; ImagePicker.RESULT_ERROR shows the library's
        // error text in a dialog, and any other code, such as a cancel, is only logged.
        if (resultCode == Activity.RESULT_OK) {
            val file = ImagePicker.getFile(data)
            // Size is counted in whole kilobytes by integer division: 307,200 bytes is 300 KB and
            // passes, while 308,224 bytes is 301 KB and is refused.
            val fileSize = file?.let { it.length() / 1024 }
            Log.d("onImageChosen: ${file?.absolutePath}")
            Log.e("File size: $fileSize KB")
            // The 300 KB ceiling is lower than the 1000 KB the picker compresses to, so a
            // compressed image can still be turned away here; a null file skips this check.
            if (fileSize != null && fileSize > 300) {
                dialogProvider.showErrorDialog(
                    childFragmentManager,
                    requireContext().getString(R.string.message_image_size)
                )
                return
            }

            // A null file, or a stored target that is missing, ends here with no message. filePath
            // is set before displayImage, so later redraws reload the same image.
            file?.absolutePath?.let {
                imageToSelectBinding?.let { binding ->
                    imageToSelectAnnotation?.let { imageAnnotation ->
                        imageAnnotation.filePath = it
                        // Kotlin's File.extension is the text after the last dot, for example jpg
                        // for photo.jpg, and is empty when the name has no dot.
                        imageAnnotation.fileExtension = file.extension
                        displayImage(binding, imageAnnotation)
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            val error = ImagePicker.getError(data)
            Log.e("onImageError: $error")
            dialogProvider.showErrorDialog(childFragmentManager, error)
        } else {
            Log.d("onImageError: Task Cancelled")
        }
    }

    /**
     * Gets the width and height of the checkbox, scaled to the screen width
     */
    private fun getCheckboxSize(): Int {
        Log.d("getCheckboxSize() called")
        val screenSizePixels = AppUtils.getScreenSizeInPixels(requireActivity())
        val screenWidthPixels = screenSizePixels.first
        val screenHeightPixels = screenSizePixels.second
        Log.d("screen size: $screenWidthPixels x $screenHeightPixels")
        // The box is 24 pixels for every 1080 pixels of screen width, with integer division
        // dropping fractions: 1080 gives 24, 1440 gives 32 and 720 gives 16. The screen height is
        // only logged.
        return (screenWidthPixels * 24) / 1080
    }

    /**
     * addSignature receives the tapped signature annotation's index on the page.
     * fieldUpdated follows each value the user changes in a dialog or picker.
     */
    interface AnnotationClickListener {
        /**
         * Each method has an empty default body, so an implementer overrides only what it needs,
         * and the constructor's default listener ignores every call.
         */
        fun addSignature(index: Int) {}

        fun fieldUpdated() {}

        /**
         * Called when the page image itself, not a field, is tapped.
         */
        fun switchToolBar() {}

        /**
         * Receives the list index of a tapped signature image, the same index that addSignature
         * gets for that field's frame.
         */
        fun onSignatureClicked(index: Int) {}
    }

    //Util method for calculation of width, height, xAxis and yAxis type of attributes
    private fun calculateAnnotationData(
        pageWidth: Int,
        pageHeight: Int,
        calculatedWidth: Int,
        calculatedHeight: Int,
        annotationWidth: Int?,
        annotationHeight: Int?,
        annotationXAxis: Int?,
        annotationYAxis: Int?
    ): AnnotationData {
        //Perform calculation to suite annotations to respective pdf screen dimensions.
        val width = ((annotationWidth ?: 0) * calculatedWidth) / pageWidth
        // Each value is multiplied before it is divided, so integer division truncates only once,
        // at the end: a field 200 wide at x 150 on a 600-wide page drawn 900 pixels wide becomes
        // 300 wide at margin 225. A missing value counts as 0, and a pageWidth or pageHeight of 0,
        // the constructor default, makes the division throw ArithmeticException.
        val height = ((annotationHeight ?: 0) * calculatedHeight) / pageHeight
        val xAxis = ((annotationXAxis ?: 0) * calculatedWidth) / pageWidth
        val yAxis = ((annotationYAxis ?: 0) * calculatedHeight) / pageHeight
        return AnnotationData(width, height, xAxis, yAxis)
    }

    // Gives the base class the page layout to inflate; this class reaches the resulting binding as
    // dataBinding.
    override fun onInflateLayout(): Int {
        return R.layout.fragment_document_preview
    }
}
