@file:JvmName("LiveQualityFormatKt")

package tech.galvatix.player.internal.feature.quality.data

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan

internal fun getLiveSpannable(source: String): SpannableString {
    val valueToFind = '\u03df'
    return SpannableString(source).apply {
        val start = indexOf(valueToFind)
        val end = length
        val what = SuperscriptSpan()
        // All three spans cover the same range, so their styles stack; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge unstyled.
        setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val what2 = RelativeSizeSpan(0.7f)
        setSpan(what2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val what3 = StyleSpan(Typeface.BOLD_ITALIC)
        setSpan(what3, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
