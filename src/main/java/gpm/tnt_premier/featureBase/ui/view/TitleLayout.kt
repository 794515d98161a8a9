/*
 * Collapsing toolbar layout with an extra invisible text view that mirrors the expanded title's
 * text, size, typeface, line spacing and line limit. The text view is never drawn but is measured.
 * When the height is unspecified, onMeasure measures a second time with an exact height made of
 * the toolbar, the title text and the expanded margins, so the expanded area grows with a
 * multi-line title. The overridden setters keep the copy in step with the collapsing title.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.children
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import com.google.android.material.appbar.CollapsingToolbarLayout

class TitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    private val titleView = AppCompatTextView(context)
    private var toolbar: Toolbar? = null
    /**
     * Pixel size used when the text appearance sets none; applied with COMPLEX_UNIT_PX.
     */
    private var expandedTitleTextSize = 15f

    init {
        titleView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        // Horizontal padding comes from the expanded title margins and swaps sides with layout
        // direction.
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        titleView.setPadding(
            if (isRtl) expandedTitleMarginStart else expandedTitleMarginEnd,
            0,
            if (isRtl) expandedTitleMarginEnd else expandedTitleMarginStart,
            0
        )
        // INVISIBLE still takes part in layout, so its measured height counts without the
        // duplicate text showing.
        titleView.visibility = View.INVISIBLE
        addView(titleView)

        setExpandedTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium))
        setCollapsedTitleTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium))
        onAttrs(
            attrs,
            R.styleable.CollapsingToolbarLayout,
            defStyleAttr,
            R.style.Widget_Design_MultilineCollapsingToolbar
        ) {
            loadTextAppearance(R.style.TextAppearance_Design_CollapsingToolbar_Expanded)
            val isTitleEnabled =
                getBoolean(R.styleable.CollapsingToolbarLayout_titleEnabled, true)
        }
        onAttrs(
            attrs,
            R.styleable.CollapsingToolbarLayoutExtension,
            defStyleAttr
        ) {
            val extraSpacing: Float =
                getFloat(R.styleable.CollapsingToolbarLayoutExtension_lineSpacingExtra, 0f)
            val multiplier: Float =
                getFloat(R.styleable.CollapsingToolbarLayoutExtension_lineSpacingMultiplier, 1f)
            titleView.setLineSpacing(extraSpacing, multiplier)
        }

        titleView.maxLines = maxLines
        // Re-applies the title through the override so the text view receives a title set during
        // superclass construction.
        title = super.getTitle()
    }

    private fun loadTextAppearance(resId: Int) {
        // Keeps the previous size when the appearance has no textSize, then applies it in pixels
        // to the text view.
        val a = context.obtainStyledAttributes(
            resId,
            androidx.appcompat.R.styleable.TextAppearance
        )
        val sizeIndex = androidx.appcompat.R.styleable.TextAppearance_android_textSize
        if (a.hasValue(sizeIndex)) {
            expandedTitleTextSize =
                a.getDimensionPixelSize(sizeIndex, expandedTitleTextSize.toInt()).toFloat()
        }
        a.recycle()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedTitleTextSize)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Looked up on each measure, since the toolbar may be added as a child after construction.
        toolbar = children().firstOrNull { it is Toolbar } as Toolbar?

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // With EXACTLY or AT_MOST the first result stands; e.g. toolbar 56, title 40 and margins
        // 16 and 16 give an exact height of 128.
        if (mode == MeasureSpec.UNSPECIFIED && toolbar != null) {
            val h = toolbar!!.measuredHeight + titleView.measuredHeight + expandedTitleMarginTop + expandedTitleMarginBottom
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun setExpandedTitleTextAppearance(resId: Int) {
        super.setExpandedTitleTextAppearance(resId)
        loadTextAppearance(resId)
    }

    override fun setExpandedTitleTypeface(typeface: Typeface?) {
        val currentTypeface = expandedTitleTypeface
        // Applies only when the typeface changes, including from none to one; equal typefaces or
        // two nulls leave the text view alone.
        if (currentTypeface != null && currentTypeface != typeface || currentTypeface == null && typeface != null) {
            titleView.typeface = typeface
        }
        super.setExpandedTitleTypeface(typeface)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        titleView.maxLines = maxLines
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The safe call is needed because superclass construction can call setTitle before
        // titleView is assigned.
        titleView?.text = title
    }
}
