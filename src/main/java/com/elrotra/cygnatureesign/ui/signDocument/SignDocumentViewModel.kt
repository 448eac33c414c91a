package com.elrotra.cygnatureesign.ui.signDocument

import com.elrotra.cygnatureesign.repository.SignDocumentRepository
import com.elrotra.cygnatureesign.utils.RxViewModel

class SignDocumentViewModel(val repository: SignDocumentRepository) : RxViewModel()
