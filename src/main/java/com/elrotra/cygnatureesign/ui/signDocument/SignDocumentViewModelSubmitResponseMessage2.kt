package com.elrotra.cygnatureesign.ui.signDocument

import androidx.lifecycle.MutableLiveData

/**
 * Each call creates a separate holder whose value starts as null.
 */
private fun submitResponseMessage(): MutableLiveData<String?> {
    return MutableLiveData<String?>()
}
