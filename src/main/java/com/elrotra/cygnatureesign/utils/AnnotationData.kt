package com.elrotra.cygnatureesign.utils

/** A field's size and place on the shown page, in pixels. */
data class AnnotationData(val width: Int, val height: Int, val xAxis: Int, val yAxis: Int)
