/*
 * Kotlin extension helpers for Android views: snapshotting and iterating a ViewGroup's children,
 * switching visibility, showing or hiding the soft keyboard through InputMethodManager, and
 * rendering HTML into TextViews. They also read styled attributes and attach scroll and animator
 * listeners. ViewBinding overloads forward to the binding's root view. The functions hold no
 * shared state and each acts only on its receiver and arguments.
 */
package gpm.tnt_premier.featureBase.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import gpm.tnt_premier.featureBase.ui.view.OnScrollToEndListener
import one.premier.uikit.DisplayMetricsUtils

/**
 * Builds a new list, so later child changes don't alter it; an empty group gives an empty list.
 */
fun ViewGroup.children(): List<View> = arrayListOf<View>().apply {
    repeat(childCount) {
        add(getChildAt(it))
    }
}

// End edge of the field, depending on the layout direction
val EditText.end get() = if (DisplayMetricsUtils.isRtl(context)) left else right

/**
 * If the service is not an InputMethodManager, the safe cast yields null and nothing happens.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The !! turns a null result from the platform call into a NullPointerException.
 */
fun htmlText(htmlText: String?): Spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)!!

fun TextView.isEmpty() = length() == 0

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Hiding uses GONE, and the getter is true only for VISIBLE, so an INVISIBLE view also
        // reads as false.
        visibility = when (value) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

/**
 * The TypedArray is passed as both receiver and argument, so action can use this or it, and it is
 * recycled once action returns.
 */
fun View.onAttrs(
    attrSet: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    action: TypedArray.(TypedArray) -> Unit
) {
    context.obtainStyledAttributes(attrSet, attrs, defStyleAttr, defStyleRes).apply {
        action(this, this)
        recycle()
    }
}

fun RecyclerView.onLastVisibleChanged(onLastVisibleChanged: (lastPos: Int) -> Unit) {
    // The layout manager must already be set to a LinearLayoutManager or subclass such as
    // GridLayoutManager; otherwise this cast throws.
    val layoutManager = layoutManager as LinearLayoutManager
    addOnScrollListener(RecyclerScrollListener(layoutManager, onLastVisibleChanged))
}

fun RecyclerView.onScrollToEnd(
    layoutManager: LinearLayoutManager,
    threshold: () -> Int,
    controller: OnScrollToEndListener.Controller,
    onScrollToEnd: () -> Unit,
) {
    addOnScrollListener(OnScrollToEndListener(layoutManager, threshold, controller, onScrollToEnd))
}

fun TextView.setHtmlText(source: String) = setText(htmlText(source))

fun ViewBinding.setOnClickListener(listener: View.OnClickListener) = root.setOnClickListener(listener)

/**
 * For example, show(false) gives GONE, show(false, false) gives INVISIBLE, and show(true, false)
 * gives VISIBLE.
 */
fun View.show(isShow: Boolean, goneIfNotShow: Boolean = true) {
    visibility = when (isShow) {
        true -> View.VISIBLE
        else -> if (goneIfNotShow) View.GONE else View.INVISIBLE
    }
}

fun ViewBinding.show(isShow: Boolean, goneIfNotShow: Boolean = true) = root.show(isShow, goneIfNotShow)

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun ViewBinding.setMinimumHeight(minHeight: Int) {
    root.minimumHeight = minHeight
}

/**
 * Runs the action on this view through its message queue, after delayMs milliseconds.
 */
fun <V : View> V.postAction(delayMs: Long = 0L, action: V.() -> Unit) {
    postDelayed({ action() }, delayMs)
}

/**
 * Iterates the copy made by children(), so action may add or remove children without disturbing
 * the loop.
 */
fun ViewGroup.onChildren(action: (View) -> Unit) = children().forEach(action)

/**
 * Calls onStart when the animation starts and onEnd when it ends, whether finished or cancelled.
 */
fun Animator.addAnimationListener(onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    })
}
