/*
 * Builds Material Snackbar notices in three colour schemes (error, normal and success) but never
 * shows them, so the caller must call show() on the result. Each resource-id overload turns its
 * ids into strings and hands them to the CharSequence version. That version gets its base from
 * buildNotice, then sets the background tint, the text colour and a faded action colour.
 * buildNotice sets the line limit, fonts and layout, and adds an action only when there is both
 * text and a callback.
 */
package ru.evtatia.sdk.gui.utils.notice

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.JvmOverloads

import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.withAlphaPercent

@JvmOverloads
public fun View.makeErrorNotice(
    @StringRes messageResId: Int,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar = makeErrorNotice(
    resources.getString(messageResId),
    actionText = actionResId?.let { resources.getString(it) },
    onActionClick = onActionClick,
)

@JvmOverloads
public fun View.makeNormalNotice(
    @StringRes messageResId: Int,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar = makeNormalNotice(
    resources.getString(messageResId),
    actionText = actionResId?.let { resources.getString(it) },
    onActionClick = onActionClick,
)


@JvmOverloads
public fun View.makeSuccessNotice(
    @StringRes messageResId: Int,
    @StringRes actionResId: Int? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar = makeSuccessNotice(
    resources.getString(messageResId),
    actionText = actionResId?.let { resources.getString(it) },
    onActionClick = onActionClick,
)


@JvmOverloads
public fun View.makeErrorNotice(
    message: CharSequence,
    actionText: CharSequence? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar {
    val snackbar = buildNotice(this, message, actionText, onActionClick)

    // The error colours are fixed colour resources, while the normal notice takes its colours from
    // theme attributes.
    snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.view.context, R.color.color_alert))

    val primaryColor = ContextCompat.getColor(snackbar.context, R.color.color_type_inverse)
    snackbar.setTextColor(primaryColor)
    // The action uses the message colour passed through withAlphaPercent(60), so it differs from
    // the text only in alpha.
    snackbar.setActionTextColor(primaryColor.withAlphaPercent(60))

    return snackbar
}

@JvmOverloads
public fun View.makeNormalNotice(
    message: CharSequence,
    actionText: CharSequence? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar {
    val snackbar = buildNotice(this, message, actionText, onActionClick)

    snackbar.setBackgroundTint(snackbar.context.getThemedColor(R.attr.colorFadeTint))

    val primaryColor = snackbar.context.getThemedColor(R.attr.colorNormalNotice)
    snackbar.setTextColor(primaryColor)
    snackbar.setActionTextColor(primaryColor.withAlphaPercent(60))

    return snackbar
}


@JvmOverloads
public fun View.makeSuccessNotice(
    message: CharSequence,
    actionText: CharSequence? = null,
    onActionClick: (() -> Unit)? = null
): Snackbar {
    val snackbar = buildNotice(this, message, actionText, onActionClick)

    snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.view.context, R.color.color_success))

    val primaryColor = ContextCompat.getColor(snackbar.context, R.color.color_type_inverse)
    snackbar.setTextColor(primaryColor)
    snackbar.setActionTextColor(primaryColor.withAlphaPercent(60))

    return snackbar
}

private fun applyTextStyle(view: TextView, @AttrRes styleAttr: Int) {
    var resId = 0
    val typedValue = TypedValue()
    // Resolves the style attribute to a style resource id held in typedValue.data, then reads the
    // font and text size from that style.
    view.context.theme.resolveAttribute(styleAttr, typedValue, true)
    val idStyle = typedValue.data

    val attrs = intArrayOf(R.attr.ym_font, R.attr.ym_text_size)
    val typedArray = view.context.theme.obtainStyledAttributes(idStyle, attrs)

    resId = typedArray.getResourceId(R.styleable.ym_Notice_ym_font, resId)

    // A missing font resource gives id 0, so the code falls back to a normal sans-serif typeface.
    val font = if (resId > 0) {
        ResourcesCompat.getFont(view.context, resId)
    } else {
        Typeface.create("sans-serif", Typeface.NORMAL)
    }

    view.typeface = font
    // getDimension returns pixels, hence COMPLEX_UNIT_PX; a size of 0 leaves the view's own text
    // size unchanged.
    val fontSize = typedArray.getDimension(R.styleable.ym_Notice_ym_text_size, 0f)
    if (fontSize > 0) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }
    typedArray.recycle()

}

private fun buildNotice(
    view: View,
    message: CharSequence,
    actionText: CharSequence?,
    onActionClick: (() -> Unit)?
): Snackbar {
    // The notice stays up until dismissed only when both an action text and a callback are given;
    // for example, an empty action text with a callback gives LENGTH_LONG and no action.
    val duration = if (actionText.isNullOrEmpty() || onActionClick == null)
        Snackbar.LENGTH_LONG
    else
        Snackbar.LENGTH_INDEFINITE

    val snackbar = Snackbar.make(view, message, duration)
    val contentView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
    contentView.maxLines = 3
    applyTextStyle(contentView, R.attr.snackbarStyle)
    val actionView = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
    actionView.isAllCaps = false
    applyTextStyle(actionView, R.attr.snackbarButtonStyle)
    // With a 1 px inline limit, any visible action is wider than allowed, so the Snackbar layout
    // places the action below the message.
    snackbar.setMaxInlineActionWidth(1)
    if (!actionText.isNullOrEmpty() && onActionClick != null) {
        snackbar.setAction(actionText) { onActionClick() }
    }
    return snackbar
}
