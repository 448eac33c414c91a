/*
 * Stand-in for the Flashbar library (no registry serves it): a bar laid over the top or the bottom
 * of an activity's content, with title, message, an optional action and an optional progress
 * indicator. Only the members the app calls.
 */
package com.andrognito.flashbar

import android.app.Activity
import android.view.Gravity as ViewGravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat

class Flashbar private constructor(private val builder: Builder) {

    enum class Gravity { TOP, BOTTOM }

    enum class ProgressPosition { LEFT }

    fun interface OnActionTapListener {
        fun onActionTapped(bar: Flashbar)
    }

    private var barView: LinearLayout? = null

    /**
     * The bar appears and goes at once, since show and dismiss add or remove the view without
     * animation, unlike the Flashbar library, which slides the bar in and out.
     */
    fun show() {
        val activity = builder.activity
        val bar = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(32, 24, 32, 24)
            builder.backgroundColorRes?.let { setBackgroundColor(ContextCompat.getColor(activity, it)) }
        }
        if (builder.progressPosition != null) bar.addView(ProgressBar(activity))
        val texts = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        builder.title?.let { texts.addView(TextView(activity).apply { text = it }) }
        builder.message?.let { texts.addView(TextView(activity).apply { text = it }) }
        bar.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        builder.actionText?.let { label ->
            bar.addView(Button(activity).apply {
                text = label
                setOnClickListener { builder.actionListener?.onActionTapped(this@Flashbar) }
            })
        }
        val gravity = if (builder.gravity == Gravity.TOP) ViewGravity.TOP else ViewGravity.BOTTOM
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        content.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        barView = bar
        builder.duration?.let { bar.postDelayed({ dismiss() }, it) }
    }

    fun dismiss() {
        barView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        barView = null
    }

    class Builder(internal val activity: Activity) {
        internal var gravity = Gravity.BOTTOM
        internal var title: String? = null
        internal var message: String? = null
        internal var backgroundColorRes: Int? = null
        internal var duration: Long? = null
        internal var actionText: String? = null
        internal var actionListener: OnActionTapListener? = null
        internal var progressPosition: ProgressPosition? = null

        fun gravity(gravity: Gravity) = apply { this.gravity = gravity }
        fun title(title: String) = apply { this.title = title }
        fun message(message: String) = apply { this.message = message }
        fun backgroundColorRes(colorRes: Int) = apply { backgroundColorRes = colorRes }
        fun duration(millis: Long) = apply { duration = millis }
        fun primaryActionText(text: String) = apply { actionText = text }
        fun primaryActionTapListener(listener: OnActionTapListener) = apply { actionListener = listener }
        fun showProgress(position: ProgressPosition) = apply { progressPosition = position }
        fun build() = Flashbar(this)
    }
}
