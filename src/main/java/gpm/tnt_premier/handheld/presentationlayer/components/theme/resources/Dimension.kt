/*
 * Fixed spacing, icon, toolbar and text sizes for the theme, in dp for layout and in sp for text
 * so that type follows the user's font scale.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme.resources

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val dimenSettingsItemPaddingHorizontal = 16.dp
internal val dimenSettingsItemPaddingVertical = 12.dp
internal val dimenDownloadDeviceSettingsSubtitlePaddingHorizontal = 8.dp
internal val dimenDownloadDeviceSettingsSubtitlePaddingVertical = 24.dp
internal val dimenDeleteSwipeTextEndPadding = 32.dp
internal val dimenIconHeight = 16.dp
internal val dimenPaddingDefault = 16.dp
/**
 * Same number as dimenPaddingDefault but in sp, so it scales with font size and cannot be used
 * where a dp padding is expected.
 */
internal val dimenTextSizeMedium = 16.sp
internal val dimenTextSizeItemTitleLarge = 20.sp
internal val dimenHistoryDetailItemProgressMarginTop = 4.dp
internal val dimenToolbarHeight = 100.dp
internal val dimenToolbarCollapsedPaddingStart = 40.dp
internal val dimenToolbarExpandedPaddingTop = 40.dp
internal val dimenToolbarTextSize = 20.sp
internal val dimenTextSizeProcessingViewTitle = 18.sp
