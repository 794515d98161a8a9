/*
 * Builds a fixed-size tile with one centred text label, added once at construction. Nothing is
 * styled until draw is called. Each draw call replaces the tile's layout params, background, label
 * text, typography and text colour, all picked from the given size and style.
 */
package ru.allevex.viewcomponents.component2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import valvovia.roundToInt
import ru.allevex.core.extensions.dpToPx
import ru.allevex.shared.component2.Component2Size
import ru.allevex.shared.component2.Component2Style
import ru.allevex.tokens.R
import ru.allevex.tokens.theme.getStylableColor
import ru.allevex.tokens.tokens.semantic.typography.AppTypography
import ru.allevex.viewcomponents.textview.KubTextView

class Component2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * This single label is reused by every draw call, so redrawing restyles it instead of adding
     * more children.
     */
    private val label = KubTextView(context)

    init {
        addView(label)
    }

    /**
     * Size sets both the width and the text size, and style sets both the background and the text
     * colour, so each pair always changes together. isEnable only appears in the label text;
     * setEnabled is not called.
     */
    fun draw(
        size: Component2Size,
        style: Component2Style,
        isEnable: Boolean
    ) {

        // size in dp converted to px
        layoutParams = LayoutParams(
            dpToPx(
                when (size) {
                    // Width is 200 dp for L, 190 dp for M and 180 dp for S. Height is 100 dp for
                    // every size, and both are rounded to whole pixels.
                    Component2Size.L -> 200f
                    Component2Size.M -> 190f
                    Component2Size.S -> 180f
                }, context
            ).roundToInt(),
            dpToPx(100f, context).roundToInt()
        )

        // apply style
        setBackgroundColor(
            context.getStylableColor(
                when (style) {
                    // Both styles take the background from tertiary container theme attributes,
                    // the default one or the active one.
                    Component2Style.PRIMARY -> R.styleable.SemanticColorTheme_containerSolidTertiaryDefault
                    Component2Style.SECONDARY -> R.styleable.SemanticColorTheme_containerSolidTertiaryActive
                }
            )
        )

        // label
        label.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        label.text = "Component (isEnabled = $isEnable)"
        label.applyStyleToken(
            when (size) {
                Component2Size.L -> AppTypography.BodyStatic.bodyStatic16Regular
                Component2Size.M -> AppTypography.BodyStatic.bodyStatic14Regular
                Component2Size.S -> AppTypography.BodyStatic.bodyStatic12Regular
            }
        )
        // The colour is resolved through the label's context, which is the same context passed to
        // this view.
        label.setTextColor(
            label.context.getStylableColor(
                when (style) {
                    Component2Style.PRIMARY -> R.styleable.SemanticColorTheme_contentSolidPrimary
                    Component2Style.SECONDARY -> R.styleable.SemanticColorTheme_contentSolidSecondary

                }
            )
        )
    }
}
