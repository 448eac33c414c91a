package com.elrotra.cygnatureesign.ui.signDocument

import androidx.lifecycle.MutableLiveData
import com.elrotra.cygnatureesign.data.entity.PreviewModel

/**
 * Each call creates a separate holder whose value starts as null.
 */
private fun previewModel(): MutableLiveData<PreviewModel?> {
    return MutableLiveData<PreviewModel?>()
}
