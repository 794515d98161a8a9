/*
 * Fixed dp layout sizes and sp text sizes, kept as top-level values so Compose code reads them
 * without a theme lookup. Buttons come in three tiers, large, medium and small, each with a
 * height, corner radius, icon size and icon-to-text gap; other groups cover settings rows,
 * toolbars and text.
 */
@file:JvmName("DimensionKt")

package one.premier.composeatomic.theme.resources

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val dimenSettingsItemPaddingHorizontal = 16.dp
val dimenSettingsItemPaddingVertical = 12.dp

val dimenDownloadDeviceSettingsSubtitlePaddingHorizontal = 8.dp
val dimenDownloadDeviceSettingsSubtitlePaddingVertical = 24.dp

val dimenDeleteSwipeTextEndPadding = 32.dp

val dimenIconHeight = 16.dp

val dimenLargeButtonHeight = 56.dp
val dimenLargeButtonRadius = 8.dp
val dimenLargeButtonImageSize = 20.dp
val dimenLargeButtonContentSpace = 14.dp

val dimenMediumButtonHeight = 48.dp
val dimenMediumButtonRadius = 16.dp
val dimenMediumButtonImageSize = 20.dp
val dimenMediumButtonContentSpace = 10.dp

val dimenSmallButtonHeight = 40.dp
val dimenSmallButtonRadius = 12.dp
val dimenSmallButtonImageSize = 13.dp
val dimenSmallButtonContentSpace = 6.dp

val dimenButtonPaddingHorizontal = 20.dp
val dimenButtonPaddingVertical = 12.dp

val dimenPaddingHorizontalDefault = 16.dp

val dimenToolbarHeight = 100.dp
val dimenToolbarCollapsedPaddingStart = 40.dp
val dimenToolbarExpandedPaddingTop = 40.dp
val dimenMinToolbarHeight = 56.dp

val dimenHistoryDetailItemProgressMarginTop = 4.dp

/**
 * Text sizes use sp, so they scale with the user's font size setting, unlike the dp values above.
 */
val dimenTextSizeMedium = 16.sp
val dimenTextSizeItemTitleLarge = 20.sp
val dimenToolbarTextSize = 20.sp
val dimenTextSizeProcessingViewTitle = 18.sp

val dimenInputTextLineHeight = 24.sp
