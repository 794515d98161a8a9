package gpm.tnt_premier.featureBase.ui.extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Calls onClick when a touch is released over the end compound drawable (for example a clear
 * icon); other touches go on to the view as usual.
 */
@SuppressLint("ClickableViewAccessibility")
fun TextView.setEndDrawableClickListener(onClick: () -> Unit) {
    setOnTouchListener { _, event ->
        val drawable = compoundDrawablesRelative[2]
        if (drawable == null || event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false
        val width = drawable.bounds.width() + compoundDrawablePadding
        val onEnd = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            event.x <= paddingStart + width
        } else {
            event.x >= this.width - paddingEnd - width
        }
        if (onEnd) onClick()
        onEnd
    }
}
