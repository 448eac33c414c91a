/*
 * Stand-in for the ImagePicker library (an image picker with crop/compress options), built on the
 * system picker: ImagePickerActivity opens ACTION_GET_CONTENT, copies the chosen image into the
 * save directory, scales and recompresses it as the options ask, and returns the file to the
 * caller's onActivityResult. No camera and no crop screen. Only the members the app calls.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException

class ImagePicker private constructor() {

    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64

        internal const val EXTRA_FILE_PATH = "imagepicker.extra.file_path"
        internal const val EXTRA_ERROR = "imagepicker.extra.error"
        internal const val EXTRA_SAVE_DIR = "imagepicker.extra.save_dir"
        internal const val EXTRA_MIME_TYPES = "imagepicker.extra.mime_types"
        internal const val EXTRA_MAX_WIDTH = "imagepicker.extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "imagepicker.extra.max_height"
        internal const val EXTRA_MAX_KB = "imagepicker.extra.max_kb"

        fun with(activity: Activity): Builder = Builder(activity, null)

        fun with(fragment: Fragment): Builder = Builder(fragment.requireActivity(), fragment)

        /** The picked image file from a RESULT_OK Intent, or null. */
        fun getFile(data: Intent?): File? = data?.getStringExtra(EXTRA_FILE_PATH)?.let(::File)

        /** The message of a RESULT_ERROR Intent. */
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder internal constructor(private val activity: Activity, private val fragment: Fragment?) {
        private var saveDir: File? = null
        private var mimeTypes: Array<String> = emptyArray()
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxSizeKb = 0

        /** Only the gallery is offered anyway. */
        fun galleryOnly(): Builder = this

        fun saveDir(file: File): Builder = apply { saveDir = file }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { this.mimeTypes = mimeTypes }

        /** The result is scaled down to fit within [x] by [y] px (no interactive crop). */
        fun crop(x: Float, y: Float): Builder = apply { bound(x.toInt(), y.toInt()) }

        fun maxResultSize(width: Int, height: Int): Builder = apply { bound(width, height) }

        /** The result is re-encoded as JPEG, at the best quality that keeps it under [maxSize] KB. */
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        private fun bound(width: Int, height: Int) {
            if (width <= 0 || height <= 0) return
            maxWidth = if (maxWidth > 0) minOf(maxWidth, width) else width
            maxHeight = if (maxHeight > 0) minOf(maxHeight, height) else height
        }

        @Suppress("DEPRECATION")
        fun start() {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra(EXTRA_SAVE_DIR, saveDir?.absolutePath)
                .putExtra(EXTRA_MIME_TYPES, mimeTypes)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                .putExtra(EXTRA_MAX_KB, maxSizeKb)
            if (fragment != null) fragment.startActivityForResult(intent, REQUEST_CODE)
            else activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}

/** Host of the system picker; must be declared in the app manifest. */
class ImagePickerActivity : Activity() {

    private val pickRequest = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return // the picker is already showing
        val mimeTypes = intent.getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES) ?: emptyArray()
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        if (mimeTypes.isNotEmpty()) pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        try {
            startActivityForResult(pick, pickRequest)
        } catch (e: ActivityNotFoundException) {
            fail("No gallery app found")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != pickRequest) return
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        try {
            val file = save(uri)
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)).putExtra(ImagePicker.EXTRA_FILE_PATH, file.absolutePath))
            finish()
        } catch (e: Exception) {
            fail(e.message ?: "Failed to read the image")
        }
    }

    private fun fail(message: String) {
        setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, message))
        finish()
    }

    /** Copies [uri] into the save directory, then scales / recompresses it if asked to. */
    private fun save(uri: Uri): File {
        val dir = intent.getStringExtra(ImagePicker.EXTRA_SAVE_DIR)?.let(::File) ?: cacheDir
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val name = "IMG_" + System.currentTimeMillis()
        var raw = File(dir, "$name.tmp")
        (contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).use { input ->
            raw.outputStream().use { input.copyTo(it) }
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(raw, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            raw.delete()
            throw IOException("Not an image")
        }
        val ext = when ((bounds.outMimeType ?: contentResolver.getType(uri))?.lowercase()) {
            "image/jpeg", "image/jpg" -> "jpg"
            "image/png" -> "png"
            "image/gif" -> "gif"
            "image/bmp", "image/x-ms-bmp" -> "bmp"
            "image/webp" -> "webp"
            else -> MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase().ifEmpty { "jpg" }
        }
        File(dir, "$name.$ext").let { if (raw.renameTo(it)) raw = it }

        val maxW = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxH = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        val maxBytes = intent.getIntExtra(ImagePicker.EXTRA_MAX_KB, 0) * 1024L
        val rotation = runCatching { ExifInterface(raw.path).rotationDegrees }.getOrDefault(0)
        val (w, h) = if (rotation % 180 == 0) bounds.outWidth to bounds.outHeight else bounds.outHeight to bounds.outWidth
        val scale = if (maxW > 0 && maxH > 0) minOf(1f, maxW.toFloat() / w, maxH.toFloat() / h) else 1f
        if (scale >= 1f && (maxBytes <= 0 || raw.length() <= maxBytes)) return raw

        var sample = 1
        while (w / (sample * 2) >= w * scale && h / (sample * 2) >= h * scale) sample *= 2
        var bitmap = decode(raw, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Cannot decode the image")
        val matrix = Matrix().apply {
            postRotate(rotation.toFloat())
            val s = (w * scale) / (if (rotation % 180 == 0) bitmap.width else bitmap.height)
            postScale(s, s)
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        val jpeg = maxBytes > 0 || ext == "jpg"
        if (jpeg && bitmap.hasAlpha()) { // JPEG has no transparency: flatten onto white
            val opaque = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(opaque).apply { drawColor(Color.WHITE); drawBitmap(bitmap, 0f, 0f, null) }
            bitmap = opaque
        }
        val out = File(dir, "${name}_1." + if (jpeg) "jpg" else "png")
        var quality = 100
        do {
            out.outputStream().use {
                bitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, quality, it)
            }
            quality -= 10
        } while (jpeg && maxBytes > 0 && out.length() > maxBytes && quality >= 10)
        raw.delete()
        return out
    }

    // Through a buffered stream rather than decodeFile: Robolectric's native decodeFile needs java.io opened.
    private fun decode(file: File, options: BitmapFactory.Options): Bitmap? =
        file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) }
}
