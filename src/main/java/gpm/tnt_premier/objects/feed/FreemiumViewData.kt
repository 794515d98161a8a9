package gpm.tnt_premier.objects.feed

import androidx.annotation.ColorInt

/**
 * The freemium badge shown on a card: its text and the resolved text and background colours.
 */
data class FreemiumViewData(
    val label: String,
    @ColorInt val labelTextColor: Int,
    @ColorInt val backgroundColor: Int,
)
