package com.elrotra.cygnatureesign.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.elrotra.cygnatureesign.R

/**
 * A transparent panel on which the user draws a signature with a finger. Every stroke is kept as
 * its own path with the colour that was current when it was started, so strokes can be undone one
 * by one.
 */
class DrawingPanel(context: Context) : View(context) {

    /** Told after every change whether the panel now holds any stroke. */
    interface OnDrawListener {
        fun drawingUpdated(enabled: Boolean)
    }

    private class Stroke(val path: Path, @ColorInt val color: Int)

    private val strokes = mutableListOf<Stroke>()
    private var current: Stroke? = null
    private var moved = false
    private var lastX = 0f
    private var lastY = 0f
    private var listener: OnDrawListener? = null

    @ColorInt
    private var color: Int = ContextCompat.getColor(context, R.color.signature_black)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setListener(listener: OnDrawListener) {
        this.listener = listener
    }

    /** Colour of the strokes drawn from now on; strokes already drawn keep theirs. */
    fun changeColor(@ColorRes colorRes: Int) {
        color = ContextCompat.getColor(context, colorRes)
    }

    /** Removes every stroke. */
    fun reset() {
        strokes.clear()
        current = null
        changed()
    }

    /** Removes the most recent stroke, if any. */
    fun undo() {
        if (strokes.isEmpty()) return
        if (strokes.removeAt(strokes.lastIndex) === current) current = null
        changed()
    }

    fun canUndo(): Boolean = strokes.isNotEmpty()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in strokes) {
            paint.color = stroke.color
            canvas.drawPath(stroke.path, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                val stroke = Stroke(Path().apply { moveTo(x, y) }, color)
                strokes.add(stroke)
                current = stroke
                moved = false
                lastX = x
                lastY = y
                changed()
            }
            MotionEvent.ACTION_MOVE -> {
                val path = current?.path ?: return true
                for (i in 0 until event.historySize) {
                    lineTo(path, event.getHistoricalX(i), event.getHistoricalY(i))
                }
                lineTo(path, x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val path = current?.path ?: return true
                lineTo(path, x, y)
                // Ends the stroke at the last point; a tap without movement still leaves a dot.
                if (moved) path.lineTo(lastX, lastY) else path.lineTo(x + 0.1f, y)
                current = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Smooths the stroke with a quadratic curve through the midpoint of the last two points. */
    private fun lineTo(path: Path, x: Float, y: Float) {
        if (x == lastX && y == lastY) return
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
        lastX = x
        lastY = y
        moved = true
    }

    private fun changed() {
        invalidate()
        listener?.drawingUpdated(canUndo())
    }

    private companion object {
        const val STROKE_WIDTH_DP = 3f
    }
}
