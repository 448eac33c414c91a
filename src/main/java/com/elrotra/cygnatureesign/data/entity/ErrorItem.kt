package com.elrotra.cygnatureesign.data.entity

data class ErrorItem(
    val field: String,
    val message: List<String>
)
