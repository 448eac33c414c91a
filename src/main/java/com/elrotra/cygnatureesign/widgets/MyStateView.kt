package com.elrotra.cygnatureesign.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elrotra.cygnatureesign.databinding.CustomMystateViewBinding

/**
 * Shows one state in place of a screen's content: an empty message, an error with a button, or
 * a progress message. Nothing is shown when no state is set.
 */
class MyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = CustomMystateViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setStateViews(
        isEmpty: Boolean = false,
        emptyMessage: String = "",
        isError: Boolean = false,
        errorMessage: String = "",
        errorButtonText: String = "",
        errorButtonCallback: OnErrorBtnCallback? = null,
        isLoading: Boolean = false,
        loadingMessage: String = ""
    ) {
        binding.tvEmptyMessage.text = emptyMessage
        binding.tvErrorMessage.text = errorMessage
        binding.btnError.text = errorButtonText
        binding.btnError.setOnClickListener { errorButtonCallback?.onErrorBtnClicked() }
        binding.tvProgressMessage.text = loadingMessage
        binding.showEmptyView = isEmpty
        binding.showErrorView = isError
        binding.showProgressView = isLoading
        binding.executePendingBindings()
        visibility = if (isEmpty || isError || isLoading) VISIBLE else GONE
    }
}
