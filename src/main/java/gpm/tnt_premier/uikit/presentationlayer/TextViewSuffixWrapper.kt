package gpm.tnt_premier.uikit.presentationlayer

import android.content.res.ColorStateList
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import gpm.tnt_premier.uikit.presentationlayer.widgets.RoundedBackgroundSpan

/**
 * Shows [mainContent] in [textView] either whole (expanded) or cut to [targetLineCount] lines with
 * [suffix] appended after the cut (collapsed). Parts of the suffix are coloured with
 * [suffixColor]; [span] is laid over the first coloured part. A new wrapper starts expanded; the
 * cut is worked out when collapsing, from the text view's current width.
 */
class TextViewSuffixWrapper(val textView: TextView) {

    var mainContent: CharSequence = ""
    var suffix: CharSequence? = null
    var targetLineCount: Int = 1
    var span: Any? = null
    var spanBackgroundColorStateList: ColorStateList? = null
    var spanTextColorStateList: ColorStateList? = null
    var sceneRoot: ViewGroup? = null
    var transition: Transition? = AutoTransition()

    private val suffixColors = mutableListOf<SuffixColor>()
    private var collapsed = false
    private var large = false

    /** Colours the suffix characters from [start] (inclusive) to [end] (exclusive). */
    fun suffixColor(start: Int, end: Int, @ColorRes colorRes: Int) {
        suffixColors.add(SuffixColor(start, end, colorRes))
    }

    fun isCollapsed(): Boolean = collapsed

    /** True when the whole text needs more than [targetLineCount] lines. */
    fun textIsLarge(): Boolean = large

    fun toggle(animation: Boolean) {
        if (collapsed) expand(animation) else collapse(animation)
    }

    fun expand(animation: Boolean) {
        beginTransition(animation)
        textView.maxLines = Int.MAX_VALUE
        textView.text = mainContent
        collapsed = false
    }

    fun collapse(animation: Boolean) {
        val width = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        beginTransition(animation)
        if (width <= 0) {
            // Not measured yet: the text view's own line limit does the cutting.
            textView.maxLines = targetLineCount
            textView.text = mainContent
            collapsed = true
            return
        }
        val fullLayout = layoutOf(mainContent, width)
        large = fullLayout.lineCount > targetLineCount
        if (!large) {
            textView.maxLines = Int.MAX_VALUE
            textView.text = mainContent
            collapsed = false
            return
        }
        val styledSuffix = styledSuffix()
        var end = fullLayout.getLineEnd(targetLineCount - 1)
        var collapsedText = collapsedText(end, styledSuffix)
        // Drops characters before the suffix until text and suffix fit in the target lines.
        while (end > 0 && layoutOf(collapsedText, width).lineCount > targetLineCount) {
            end--
            collapsedText = collapsedText(end, styledSuffix)
        }
        textView.maxLines = targetLineCount
        textView.text = collapsedText
        collapsed = true
    }

    private fun collapsedText(end: Int, styledSuffix: CharSequence): CharSequence =
        SpannableStringBuilder(mainContent.subSequence(0, end).trimEnd()).append(styledSuffix)

    private fun styledSuffix(): CharSequence {
        val text = suffix ?: return ""
        val builder = SpannableStringBuilder(text)
        suffixColors.forEach { color ->
            val start = color.start.coerceIn(0, builder.length)
            val end = color.end.coerceIn(start, builder.length)
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(textView.context, color.colorRes)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        val spanValue = span
        val first = suffixColors.firstOrNull()
        if (spanValue != null && first != null) {
            (spanValue as? RoundedBackgroundSpan)?.let { rounded ->
                val state = textView.drawableState
                spanTextColorStateList?.let { rounded.textColor = it.getColorForState(state, it.defaultColor) }
                spanBackgroundColorStateList?.let { rounded.backgroundColor = it.getColorForState(state, it.defaultColor) }
            }
            val start = first.start.coerceIn(0, builder.length)
            val end = first.end.coerceIn(start, builder.length)
            builder.setSpan(spanValue, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    private fun layoutOf(text: CharSequence, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

    private fun beginTransition(animation: Boolean) {
        val root = sceneRoot
        val currentTransition = transition
        if (animation && root != null && currentTransition != null) {
            TransitionManager.beginDelayedTransition(root, currentTransition)
        }
    }

    private class SuffixColor(val start: Int, val end: Int, @ColorRes val colorRes: Int)
}
