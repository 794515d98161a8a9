/*
 * Builds styled text for live-stream labels: everything from the live marker character to the end
 * of the string is raised, shrunk and made bold italic, while the text before it stays plain.
 */
@file:JvmName("LiveQualityFormatKt")

package tech.galvatix.player.common.data.quality

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan

internal fun getLiveSpannable(source: String): SpannableString =
    SpannableString(source).apply {

        // The source must contain the marker; otherwise index is -1 and setSpan rejects the
        // negative start.
        val index = this.indexOf(SYMBOL_LIVE)
        setSpan(
                SuperscriptSpan(),
                index,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
                RelativeSizeSpan(0.7f),
                index,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                index,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

private const val SYMBOL_LIVE: Char = '\u03DF'
