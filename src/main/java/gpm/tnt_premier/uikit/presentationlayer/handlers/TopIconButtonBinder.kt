/*
 * Drives a button layout's icon, title, pending spinner and circular progress from one of four
 * sealed States. updateState skips a state it already holds, sets optional tags, then calls
 * applyState. applyState sets alpha, title color, progress views, icon and title, in that order.
 * Child views are looked up lazily by id, so the layout must contain them. The click listener
 * drops taps that arrive within 500 ms of the last accepted one.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.CircularProgressWidget

open class TopIconButtonBinder(val layout: View) {

    /**
     * Each view is found by id once, on its first access.
     */
    val icon by lazy { layout.findViewById<ImageView>(R.id.icon) }
    val title by lazy { layout.findViewById<TextView>(R.id.title) }
    val pending by lazy { layout.findViewById<ProgressBar>(R.id.pending) }
    val progress by lazy { layout.findViewById<CircularProgressWidget>(R.id.progress) }
    val container by lazy { layout.findViewById<ConstraintLayout>(R.id.container) }

    /**
     * Only updateState records a new value here; calling applyState directly redraws the views but
     * leaves this field unchanged.
     */
    var state: States = States.Pending()
    /**
     * This is the click window in milliseconds. stateDelayStarted holds the time of the last
     * accepted click and starts at 0, so the first click always passes.
     */
    private val stateDelay = 500L
    private var stateDelayStarted = 0L

    /**
     * Because state is already set above, the default Pending is drawn on creation: the icon is
     * hidden, the spinner is shown and the title is kept.
     */
    init {
        applyState(state)
        pending.isIndeterminate = true
    }

    fun requestFocus() {
        layout.requestFocus()
    }

    fun setVisibility(value: Boolean) {
        layout.isVisible = value
    }

    fun setOnClickListener(callback: () -> Unit) {
        // Example: clicks at 1000 ms and 1300 ms, so the second is dropped because 300 is less
        // than 500. A click at 1500 ms passes and restarts the window.
        layout.setOnClickListener {
            val now = System.currentTimeMillis()
            // Ignore repeated clicks within the delay
            if (now - stateDelayStarted >= stateDelay) {
                stateDelayStarted = now
                callback()
            }
        }
    }

    fun updateState(
        newState: States,
        titleTag: String? = null,
        iconTag: String? = null,
    ) {
        val current = state

        // States do not override equals, so this check only skips when the same instance is passed
        // again; a new Pending() is always reapplied.
        if (newState == current) return

        // A null tag leaves the existing tag as it is. Tags are not touched when the state is
        // skipped.
        titleTag?.let { title.tag = it }
        iconTag?.let { icon.tag = it }

        applyState(newState)

        state = newState
    }

    fun applyState(state: States) {
        when (state.state) {
            STATE_DISABLED -> DISABLED_ALPHA
            STATE_ENABLED -> ENABLED_ALPHA
            STATE_ERROR -> ENABLED_ALPHA
            else -> null
        }?.let { alpha ->
            layout.alpha = alpha
        }

        // The id is passed as both resource and fallback. Since the States defaults are theme
        // attribute ids, it usually resolves through colorFromAttr. A null id keeps the current
        // title color.
        state.titleColorResId?.let {
            tintTitleColor(it, it)
        }

        // Invisible, unlike gone, keeps each view's space in the layout. Example: a progress of
        // 0.4f hides the spinner and passes 0.4f to the progress widget.
        when (state.progress) {
            null -> {
                pending.isInvisible = true
                progress.isInvisible = true
            }
            PROGRESS_INDETERMINATE -> {
                pending.isVisible = true
                progress.isInvisible = true
            }
            else -> {
                pending.isInvisible = true
                progress.apply {
                    update(state.progress, null)
                    isVisible = true
                }
            }
        }

        // A null id clears and hides the view, RES_WITHOUT_CHANGE keeps the current content and
        // visibility, and any other id is set and shown. The title below follows the same rule.
        state.iconResId?.let { iconResId ->
            when (iconResId) {
                RES_WITHOUT_CHANGE -> Unit
                else -> {
                    icon.setImageResource(iconResId)
                    icon.isVisible = true
                }
            }
        } ?: run {
            icon.setImageDrawable(null)
            icon.isInvisible = true
        }

        state.titleResId?.let { titleResId ->
            when (titleResId) {
                RES_WITHOUT_CHANGE -> Unit
                else -> {
                    title.setText(titleResId)
                    title.isVisible = true
                }
            }
        } ?: run {
            title.text = null
            title.isInvisible = true
        }
    }

    /**
     * The attribute is resolved through references, and its raw data is returned as the color.
     */
    fun colorFromAttr(@AttrRes attrResId: Int): Int {
        val value = TypedValue()
        layout.context.theme.resolveAttribute(attrResId, value, true)
        return value.data
    }

    fun colorFromRes(colorResId: Int): ColorStateList? =
        ContextCompat.getColorStateList(layout.context, colorResId)

    // Falls back to the theme attribute when the color resource can't be resolved
    fun tintTitleColor(resId: Int?, defaultResId: Int) {
        try {
            // A null id is forced into the catch branch, so it also ends up using the attribute
            // fallback.
            val color = resId?.let { colorFromRes(it) } ?: throw Exception()

            title.setTextColor(color)
        } catch (e: Exception) {
            val color = colorFromAttr(defaultResId)

            title.setTextColor(color)
        }
    }

    /**
     * state picks the alpha, and the nullable ids and progress follow the rules in applyState.
     */
    sealed class States(
        val state: Int,
        val iconResId: Int? = null,
        val titleResId: Int? = null,
        val titleColorResId: Int? = null,
        val progress: Float? = null,
    ) {

        /**
         * Enabled with an indeterminate spinner by default. It always hides the icon, and it keeps
         * the title unless a title id is given.
         */
        class Pending(
            progress: Float? = PROGRESS_INDETERMINATE,
            @StringRes titleResId: Int? = RES_WITHOUT_CHANGE
        ) : States(
            state = STATE_ENABLED,
            iconResId = null,
            titleResId = titleResId,
            titleColorResId = null,
            progress = progress
        )

        /**
         * Full alpha, an error icon and a title tinted with the theme's colorError attribute.
         */
        class Error(
            @DrawableRes iconResId: Int? = R.drawable.ic_header_error,
            @StringRes titleResId: Int? = RES_WITHOUT_CHANGE,
            @AttrRes titleColorResId: Int? = androidx.appcompat.R.attr.colorError
        ) : States(
            state = STATE_ERROR,
            iconResId = iconResId,
            titleResId = titleResId,
            titleColorResId = titleColorResId,
            progress = null
        )

        /**
         * Half alpha; the icon and title ids are required.
         */
        class Disabled(
            @DrawableRes iconResId: Int,
            @StringRes titleResId: Int,
            @AttrRes titleColorResId: Int? = R.attr.colorIconSecondary
        ) : States(
            state = STATE_DISABLED,
            iconResId = iconResId,
            titleResId = titleResId,
            titleColorResId = titleColorResId,
            progress = null
        )

        /**
         * Enabled; a null icon hides the icon, and an optional progress value can be shown.
         */
        class Success(
            @DrawableRes iconResId: Int?,
            @StringRes titleResId: Int,
            @AttrRes titleColorResId: Int? = R.attr.colorIconSecondary,
            progress: Float? = null
        ) : States(
            state = STATE_ENABLED,
            iconResId = iconResId,
            titleResId = titleResId,
            titleColorResId = titleColorResId,
            progress = progress
        )
    }

    /**
     * The -1 sentinels are compared by value, so a real progress value or resource id equal to -1
     * would be read as a sentinel.
     */
    companion object {

        const val DISABLED_ALPHA = 0.5f
        const val ENABLED_ALPHA = 1.0f
        const val PROGRESS_INDETERMINATE = -1.0f
        const val RES_WITHOUT_CHANGE = -1
        const val STATE_DISABLED = 0
        const val STATE_ENABLED = 1
        const val STATE_ERROR = -1
    }
}
