/*
 * Extends CollapsingToolbarLayout with an invisible AppCompatTextView that mirrors the title text,
 * expanded typeface, expanded text size and max lines. The init block adds that view, applies
 * Rubik Medium fonts and reads two styled attribute sets, then copies maxLines and the current
 * title into it. The setter overrides call super and then forward the same value to the view. When
 * the height spec is unspecified, onMeasure measures twice so that the height covers the first
 * Toolbar child, the wrapped title view and the expanded title margins; a title that wraps over
 * several lines therefore makes the layout taller.
 */
package one.premier.uikit.presentationlayer.widgets.titlelayout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import gpm.tnt_premier.uikit.children
import gpm.tnt_premier.uikit.onAttrs
import one.premier.fonts.R
import com.google.android.material.appbar.CollapsingToolbarLayout

class TitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    val titleView: AppCompatTextView = AppCompatTextView(context)
    /**
     * Size in pixels for titleView. It stays 15 until a text appearance with android:textSize
     * replaces it.
     */
    private var expandedTextSize = 15f
    /**
     * Reset on each onMeasure to the first Toolbar child, or to null when there is none.
     */
    private var toolbar: Toolbar? = null

    init {
        titleView.layoutParams = CollapsingToolbarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val isRTL = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        // Under RTL the left padding takes the start margin and the right padding takes the end
        // margin; otherwise the two are swapped.
        titleView.setPadding(
            if (isRTL) expandedTitleMarginStart else expandedTitleMarginEnd,
            0,
            if (isRTL) expandedTitleMarginEnd else expandedTitleMarginStart,
            0
        )
        // INVISIBLE rather than GONE, so the view is still measured and its height counts in
        // onMeasure.
        titleView.visibility = View.INVISIBLE
        addView(titleView)

        setExpandedTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium))
        setCollapsedTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium))

        // Falls back to the multiline collapsing style. applyCollapsingAttrs sets the expanded
        // text appearance, which also sizes titleView.
        onAttrs(
            attrs,
            com.google.android.material.R.styleable.CollapsingToolbarLayout,
            defStyleAttr,
            gpm.tnt_premier.uikit.R.style.Widget_Design_MultilineCollapsingToolbar,
        ) {
            applyCollapsingAttrs(this@TitleLayout, this)
        }
        // When the attribute is absent, the current maxLines is kept as the default.
        onAttrs(
            attrs,
            gpm.tnt_premier.uikit.R.styleable.CollapsingToolbarLayoutExtension,
            defStyleAttr,
        ) {
            maxLines = getInt(
                gpm.tnt_premier.uikit.R.styleable.CollapsingToolbarLayoutExtension_maxLines,
                maxLines,
            )
        }

        titleView.maxLines = maxLines
        // Sends the title read by the superclass through the overridden setTitle, so titleView
        // shows it too.
        title = super.getTitle()
    }

    companion object {
        internal fun applyCollapsingAttrs(collapsing: TitleLayout, a: TypedArray) {
            collapsing.setExpandedTextAppearance(com.google.android.material.R.style.TextAppearance_Design_CollapsingToolbar_Expanded)
            a.getBoolean(
                com.google.android.material.R.styleable.CollapsingToolbarLayout_titleEnabled,
                true,
            )
        }
    }

    /**
     * textSize is read as whole pixels: 20sp at density 2 with font scale 1 gives 40px, applied to
     * titleView in px. Without the attribute, the previous size stays in place.
     */
    private fun setExpandedTextAppearance(resId: Int) {
        // First we'll check the value from the text appearance
        val ta = context.obtainStyledAttributes(
            resId, androidx.appcompat.R.styleable.TextAppearance
        )
        if (ta.hasValue(androidx.appcompat.R.styleable.TextAppearance_android_textSize)) {
            expandedTextSize = ta.getDimensionPixelSize(
                androidx.appcompat.R.styleable.TextAppearance_android_textSize,
                expandedTextSize.toInt()
            ).toFloat()
        }
        ta.recycle()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedTextSize)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        toolbar = children().firstOrNull { it is Toolbar } as Toolbar?

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a 56px toolbar, an 80px title view and margins of 16 and 24 give an EXACTLY
        // height of 176 for the second pass.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            toolbar?.let {
                // With an unspecified height, fit the toolbar, the title view and the expanded title margins
                var height = it.measuredHeight
                height += titleView.measuredHeight
                height += expandedTitleMarginTop
                height += expandedTitleMarginBottom
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun setExpandedTitleTextAppearance(resId: Int) {
        super.setExpandedTitleTextAppearance(resId)
        setExpandedTextAppearance(resId)
    }

    override fun setExpandedTitleTypeface(typeface: Typeface?) {
        // This reads the typeface in effect before super replaces it. titleView is updated only
        // when that typeface changes or goes from null to non-null; null followed by null leaves
        // it unchanged.
        val expandedTitleTypeface = expandedTitleTypeface
        if (expandedTitleTypeface != null && expandedTitleTypeface != typeface ||
            expandedTitleTypeface == null && typeface != null
        ) {
            titleView.setTypeface(typeface)
        }
        super.setExpandedTitleTypeface(typeface)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        // Keeps the invisible view's line count equal to the collapsing title's, so the measured
        // height matches.
        titleView.maxLines = maxLines
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        /**
         * The super constructor may call this before [titleView] is initialized
         * */
        titleView?.text = title
    }
}
