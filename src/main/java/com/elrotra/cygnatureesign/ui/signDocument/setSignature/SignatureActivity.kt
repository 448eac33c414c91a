/*
 * Activity that lets the user make a signature image in one of three modes: drawing on a panel,
 * typing a name in a chosen font, or picking an image from the gallery. Tabs set
 * selectedSignatureType. That value decides which layout manageDrawingPanelLayout shows and which
 * check manageApplyButton uses to enable the set button. On set, the current mode's view is
 * rendered to a bitmap and handed to setSignature, which saves it and returns its path as the
 * activity result before finishing. Gallery picks come back through onActivityResult, which
 * switches to the upload tab and shows the image.
 */
package com.elrotra.cygnatureesign.ui.signDocument.setSignature

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.elrotra.cygnatureesign.R
import com.elrotra.cygnatureesign.databinding.ActivitySignatureBinding
import com.elrotra.cygnatureesign.ui.dialogs.DialogProvider
import com.elrotra.cygnatureesign.utils.AppUtils
import com.elrotra.cygnatureesign.utils.Log
import com.elrotra.cygnatureesign.utils.extensions.gone
import com.elrotra.cygnatureesign.utils.extensions.isNull
import com.elrotra.cygnatureesign.utils.extensions.visible
import com.elrotra.cygnatureesign.widgets.DrawingPanel
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.tabs.TabLayout

import java.io.File

import org.koin.android.ext.android.inject

class SignatureActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivitySignatureBinding
    private val dialogProvider: DialogProvider by inject()
    /**
     * Comes from the "USER_NAME" extra and may be null; it is only used to prefill the name field.
     */
    private var userName: String? = null

    /**
     * DRAW matches tab 0, the first tab added, so the manageDrawingPanelLayout call at the end of
     * onCreate opens in draw mode.
     */
    internal var selectedSignatureType: SignatureType = SignatureType.DRAW
    internal var originalSignBitmap: Bitmap? = null
    /**
     * Stays null until draw mode is first shown, then is kept so strokes survive tab switches.
     */
    internal var drawingPanel: DrawingPanel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userName = intent.getStringExtra("USER_NAME")

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_signature)
        with(dataBinding) {
            tabs.addTab(tabs.newTab().setText(R.string.label_draw))
            tabs.addTab(tabs.newTab().setText(R.string.label_type))
            tabs.addTab(tabs.newTab().setText(R.string.label_upload))

            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    Log.d("onTabReselected() called with: tab = [" + tab?.text + "]")
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    Log.d("onTabUnselected() called with: tab = [" + tab?.text + "]")
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    Log.d("onTabSelected() called with: position = [" + tab?.position + "]")
                    AppUtils.hideKeyboard(this@SignatureActivity)

                    // Position 0 is DRAW and 1 is TYPE; any other position, including a null tab,
                    // becomes UPLOAD.
                    selectedSignatureType = when (tab?.position) {
                        0 -> SignatureType.DRAW
                        1 -> SignatureType.TYPE
                        else -> SignatureType.UPLOAD
                    }
                    manageDrawingPanelLayout()
                }
            })

            // The color is passed as a resource id; if no panel exists yet, the safe call means
            // nothing changes.
            drawRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbBlack -> drawingPanel?.changeColor(R.color.signature_black)
                    R.id.rbBlue -> drawingPanel?.changeColor(R.color.signature_blue)
                    R.id.rbRed -> drawingPanel?.changeColor(R.color.signature_red)
                }
            }

            typeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val font = ResourcesCompat.getFont(
                    this@SignatureActivity,
                    when (checkedId) {
                        R.id.rbFirst -> R.font.mistral
                        R.id.rbSecond -> R.font.pacifico_regular
                        R.id.rbThird -> R.font.rage
                        R.id.rbForth -> R.font.kristen_itc
                        else -> R.font.dancing_script
                    }
                )
                typeTextView.typeface = font
            }


            edtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    Log.d("afterTextChanged() called with: s = [" + s + "]")

                    // Writes the binding's name variable, which manageApplyButton reads for the
                    // TYPE case, so the assignment must come before that call.
                    name = s.toString()
                    manageApplyButton()
                }
            })
            // setText fires afterTextChanged, so name and the button state start from the intent
            // extra; a null extra leaves the field empty.
            edtName.setText(userName)

            btnUpload.setOnClickListener {
                // The crop ratio is taken from uploadLayout's current size, so the picked image
                // fits the box it is shown in.
                ImagePicker.with(this@SignatureActivity)
                    .galleryOnly()
                    .saveDir(getExternalFilesDir("Upload")!!)
                    .crop(uploadLayout.width.toFloat(), uploadLayout.height.toFloat())
                    .galleryMimeTypes(  //Restrict gallery to these mime types
                        mimeTypes = arrayOf(
                            "image/gif",
                            "image/jpg",
                            "image/png",
                            "image/jpeg",
                            "image/bmp"
                        )
                    )
                    .start()
            }

            // Clear only acts on the current mode. In upload mode it hides the image, and because
            // manageApplyButton checks that visibility, the button turns off.
            btnClear.setOnClickListener {
                when (selectedSignatureType) {
                    SignatureType.DRAW -> drawingPanel?.reset()
                    SignatureType.TYPE -> edtName.text?.clear()
                    SignatureType.UPLOAD -> ivUploadSignature.gone()
                }
                manageApplyButton()
            }

            btnSet.setOnClickListener {
                drawingPanelLayout.background = null
                val v = when (selectedSignatureType) {
                    SignatureType.DRAW -> drawingPanelLayout
                    SignatureType.TYPE -> typeTextView
                    SignatureType.UPLOAD -> ivUploadSignature
                }
                originalSignBitmap = AppUtils.getBitmapFromView(v)
                drawingPanelLayout.setBackgroundResource(R.drawable.bg_signature)
                setSignature(originalSignBitmap)
            }

            ivUndo.setOnClickListener {
                // Undoing the last stroke makes canUndo false, so the recheck disables set again.
                drawingPanel?.undo()
                manageApplyButton()
            }
        }

        manageDrawingPanelLayout()
    }

    private fun manageDrawingPanelLayout() {
        Log.d("manageDrawingPanelLayout() called")

        with(dataBinding) {
            // All three layouts are hidden first, so only the one picked below ends up visible.
            drawLayout.gone()
            typeLayout.gone()
            uploadLayout.gone()
        }

        when (selectedSignatureType) {
            SignatureType.DRAW -> {
                // The panel is built and added to drawingPanelLayout only on the first DRAW
                // selection; later selections reuse it and add no second view.
                if (drawingPanel.isNull()) {
                    drawingPanel = DrawingPanel(this)
                    drawingPanel?.setListener(object : DrawingPanel.OnDrawListener {
                        // This callback sets the button directly, without going through
                        // manageApplyButton.
                        override fun drawingUpdated(enabled: Boolean) {
                            dataBinding.btnSet.isEnabled = enabled
                        }
                    })
                    drawingPanel?.let {
                        dataBinding.drawingPanelLayout.addView(it)
                    }
                }
                dataBinding.drawLayout.visible()
            }
            SignatureType.TYPE -> dataBinding.typeLayout.visible()

            SignatureType.UPLOAD -> dataBinding.uploadLayout.visible()
        }

        manageApplyButton()
    }

    /**
     * Manages the "Apply" button enabled state based on the user's action:
     * - Enable it if they have drawn a signature, typed text, or uploaded a file.
     * - Otherwise, disable it.
     */
    internal fun manageApplyButton() {
        Log.d("manageApplyButton() called")
        when (selectedSignatureType) {
            // A missing panel counts as nothing drawn, so the button is off.
            SignatureType.DRAW -> dataBinding.btnSet.isEnabled =
                drawingPanel?.canUndo() ?: false

            // Null or blank text disables the button; for example, "  " gives false.
            SignatureType.TYPE -> dataBinding.btnSet.isEnabled = dataBinding.name?.isNotBlank() ?: false

            // The image view's visibility is the only sign that an image was picked.
            SignatureType.UPLOAD ->
                dataBinding.btnSet.isEnabled = dataBinding.ivUploadSignature.visibility == View.VISIBLE
        }
    }

    internal fun setSignature(originalSignBitmap: Bitmap?) {
        Log.d("setSignature() called")

        // A null bitmap skips saving, so a null path is put in the result while the result is
        // still RESULT_OK.
        val path : String? = originalSignBitmap?.let { AppUtils.saveSignature(this, it, externalCacheDir) }
        val resultIntent = Intent()
        resultIntent.putExtra("ORIGINAL_SIGNATURE_PATH", path)
        resultIntent.putExtra("SHOULD_REMEMBER_SIGNATURE", dataBinding.cbRememberSignature.isChecked)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any result that reaches this activity is handled as an
        // image picker result.
        when (resultCode) {
            RESULT_OK -> {
                val file: File? = ImagePicker.getFile(data)
                // Integer division by 1024 rounds down; for example, 2047 bytes logs as 1 KB.
                val fileSize = file?.length()?.div(1024)
                Log.d("onImageChosen: " + file?.absolutePath)
                Log.e("File size: $fileSize KB")

                dataBinding.apply {
                    // Selecting tab 2 fires onTabSelected when it is not already selected, which
                    // sets UPLOAD and shows the upload layout.
                    tabs.getTabAt(2)?.select()
                    val uri = data?.data
                    // The image is shown from the returned URI, not from the file read above.
                    ivUploadSignature.setImageURI(uri)
                    ivUploadSignature.visible()
                }
            }
            ImagePicker.RESULT_ERROR -> {
                Log.e("onImageError: " + ImagePicker.getError(data))
            }
            else -> {
                Log.d("onImageError: Task Cancelled")
            }
        }
        // This runs after every result, including cancel and error, so the button matches the
        // current mode's state.
        manageApplyButton()
    }

    enum class SignatureType {
        DRAW,
        TYPE,
        UPLOAD
    }
}
