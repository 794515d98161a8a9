/*
 * Wraps a tag-style button and a centred progress spinner in one frame, so a caller can swap the
 * button for a loading indicator without the layout changing size. The constructor reads the
 * ym_Button attributes once, copies text, icon, progress colour and enabled state onto the
 * children, then starts with the button shown. Enabled state and click listeners set on the frame
 * are passed to the inner button, and showProgress toggles which of the two children is visible.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.supportLollipop
import ru.evtatia.sdk.gui.utils.extensions.tint

open class TagButtonLargeView : FrameLayout {

    val attrs: AttributeSet?
    private val tagButton: TagButtonView
    private val progressBar: ProgressBar

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.attrs = attrs
        // This typed array is read inside the progress bar's apply block as well, so it can be
        // recycled only at the end of the constructor.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ym_Button, defStyle, 0)
        // Only apply the default tag background when none was set from the style
        if (background == null) {
            this.background = getTagButtonBackground(context, TagButtonDefaults.LARGE)
        }

        // The inner button is built from its own style attribute rather than the outer attrs, so
        // outer XML values reach it only through the copies made on the next lines.
        tagButton = TagButtonView(getContext(), null, R.attr.ym_TagButtonLarge_Style)
        a.getText(R.styleable.ym_Button_ym_text)?.let(tagButton::setText)
        a.getStyleableDrawable(tagButton.context, R.styleable.ym_Button_ym_icon)
            ?.let { tagButton.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }

        this.progressBar = ProgressBar(getContext())
            .apply {
                @ColorInt val color = a.getColor(
                    R.styleable.ym_Button_ym_progress_color,
                    ContextCompat.getColor(this.context, R.color.color_type_inverse)
                )
                // On Lollipop and later the spinner is tinted through its tint list; older
                // versions tint the indeterminate drawable directly.
                if (supportLollipop()) {
                    indeterminateTintList = ColorStateList.valueOf(color)
                } else {
                    indeterminateDrawable.tint(color)
                }
            }

        addView(tagButton)
        // The spinner is a square ym_spaceXL on each side, centred over the button.
        addView(
            progressBar,
            LayoutParams(
                resources.getDimensionPixelSize(R.dimen.ym_spaceXL),
                resources.getDimensionPixelSize(R.dimen.ym_spaceXL),
                Gravity.CENTER
            )
        )

        // Defaults to enabled when the attribute is absent; this goes through the overridden
        // setEnabled, so both children are already added.
        isEnabled = a.getBoolean(R.styleable.ym_Button_ym_enabled, true)

        // INVISIBLE rather than GONE keeps both children in layout, so the frame's measured size
        // stays the same while toggling.
        showProgress(false)

        a.recycle()
    }

    /**
     * The ym_icon drawable applied in the constructor does not go through this setter, so this
     * property reads null until it is assigned.
     */
    var icon: Drawable? = null
        set(value) {
            tagButton.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
            field = value
        }

    var text: CharSequence?
        get() = tagButton.text
        set(value) {
            tagButton.text = value
        }


    /**
     * Final because the constructor calls addView, and subclasses must not change how the two
     * children are added.
     */
    final override fun addView(child: View?) {
        super.addView(child)
    }

    final override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
    }

    fun setText(@StringRes textRes: Int) {
        text = resources.getText(textRes)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        tagButton.isEnabled = enabled
        progressBar.isEnabled = enabled
    }

    /**
     * Clicks land on the inner button, so taps are not delivered while showProgress(true) has made
     * it invisible.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        tagButton.setOnClickListener(l)
    }

    fun showProgress(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        tagButton.visibility = if (!visible) View.VISIBLE else View.INVISIBLE
    }
}
