/*
 * View, resource and window helpers for reading resources, showing and hiding the keyboard,
 * padding, margins, tint and rounded clipping, and moving or removing extra children of window
 * views. Most helpers stand alone; onLastVisibleChanged attaches a RecyclerScrollListener, and
 * setHtmlText goes through htmlText.
 */
package gpm.tnt_premier.uikit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.PorterDuff
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import one.premier.logger.DummyLog

fun Context.bool(boolRes: Int): Boolean =
    this.resources.getBoolean(boolRes)

/**
 * Copies the children into a new list in index order.
 */
fun ViewGroup.children(): List<View> =
    mutableListOf<View>().also { collect ->
        for (i in 0 until childCount)
            collect.add(getChildAt(i))
    }

fun Resources.getFloatValue(@DimenRes id: Int): Float {
    val value = TypedValue()
    // Reads the raw float stored under the id, without the unit scaling that getDimension applies.
    getValue(id, value, true)
    return value.float
}

@SuppressLint("DiscouragedPrivateApi", "PrivateApi")
fun View.getOnClickListener(logger: DummyLog): View.OnClickListener? {
    return try {
        // Reads View's private listener holder; if that field is null, the result is null.
        val getListenerInfo = Class.forName("android.view.View").getDeclaredField("mListenerInfo")
        val listenerInfo = getListenerInfo?.run {
            isAccessible = true
            get(this@getOnClickListener)
        }
        // Any reflection or cast failure here is caught below, logged and returned as null.
        val listenerField = Class.forName("android.view.View\$ListenerInfo").getDeclaredField("mOnClickListener")
        listenerField?.run {
            listenerInfo?.let { get(it) as View.OnClickListener }
        }
    } catch (e: Throwable) {
        logger.error(e)
        null
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // windowToken is null while the view is detached; flag 0 adds no hide conditions.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun htmlText(htmlText: String?): Spanned =
    Html.fromHtml(htmlText, 0)

/**
 * Clamps into min..max: 5.inRange(1, 3) gives 3, 0.inRange(1, 3) gives 1 and 2.inRange(1, 3) gives
 * 2.
 */
fun <T : Comparable<T>> T.inRange(min: T, max: T): T =
    when {
        this < min -> min
        this > max -> max
        else -> this
    }

inline val TextView.isEmpty: Boolean
    get() = length() == 0

fun View.isKeyboardVisible(): Boolean =
    ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

inline val ViewBinding?.isVisible: Boolean
    get() = this?.root?.visibility == View.VISIBLE

inline fun View.onAttrs(attrSet: AttributeSet?, attrs: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0, action: TypedArray.(TypedArray) -> Unit) {
    val array = context.obtainStyledAttributes(attrSet, attrs, defStyleAttr, defStyleRes)
    array.action(array)
    // Recycled right after the action, so the action must not keep the array.
    array.recycle()
}

fun RecyclerView.onLastVisibleChanged(onLastVisibleChanged: (Int) -> Unit) {
    // The list needs a LinearLayoutManager or a subclass already set; otherwise the cast throws.
    val layoutManager = layoutManager as LinearLayoutManager
    addOnScrollListener(RecyclerScrollListener(layoutManager, onLastVisibleChanged))
}

fun View.openKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, 0)
}

fun View.setBackgroundTint(@ColorInt color: Int, mode: PorterDuff.Mode? = null) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    if (mode != null) {
        ViewCompat.setBackgroundTintMode(this, mode)
    }
}

/**
 * Clips the view to a rounded outline. With onlyTopCorners the outline reaches one radius below
 * the view, so only the top two corners look rounded (as for a bottom sheet).
 */
fun View.setCorners(@DimenRes cornerRadiusRes: Int, onlyTopCorners: Boolean = false) {
    val radius = resources.getDimension(cornerRadiusRes)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // For example, height 200 px and radius 16 px give bottom 216, so the lower corners
            // fall outside the view.
            val bottom = if (onlyTopCorners) (view.height + radius).toInt() else view.height
            outline.setRoundRect(0, 0, view.width, bottom, radius)
        }
    }
    clipToOutline = true
}

fun View.setHeight(value: Int) {
    // The view must already have layout params; reassigning them makes the view request a new
    // layout.
    layoutParams = layoutParams.apply { height = value }
}

fun View.setHorizontalMargins(startValue: Int, endValue: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.setMargins(startValue, lp.topMargin, endValue, lp.bottomMargin)
}

fun View.setHorizontalPadding(@IdRes value: Int) {
    // value is read as a dimension in whole pixels and set as both left and right padding.
    val padding = context.dimen(value)
    setPadding(padding, paddingTop, padding, paddingBottom)
}

fun TextView.setHtmlText(source: String) {
    text = htmlText(source)
}

fun View.setVerticalPaddings(top: Int, bottom: Int) {
    setPadding(paddingStart, top, paddingEnd, bottom)
}

/**
 * The host must be an Activity; the cast throws otherwise, including when the fragment has no
 * host.
 */
fun Fragment.workaroundForPlayerAdvertiseView() {
    // Removes the second child view group from the activity content view
    (host as Activity).window.decorView
        .findViewById<View>(android.R.id.content)
        ?.let { it as? ViewGroup }
        ?.run {
            if (childCount > 1)
                children.toList().getOrNull(1)
                    ?.let { it as? ViewGroup }
                    ?.let { removeView(it) }
        }
}

fun View.workaroundForPlayerDecorView(playerView: View?) {
    val targetView = playerView as? ViewGroup ?: return
    // rootView is the top of this view's hierarchy; with no ViewGroup player or root, nothing
    // moves.
    val contentView = this.rootView as? ViewGroup ?: return
    while (contentView.childCount > 1) {
        // Each removal shifts the next child into index 1, so children A, B, C move B then C and
        // leave A.
        contentView.getChildAt(1)?.let { view ->
            contentView.removeView(view)
            targetView.addView(view)
        }
    }
}
