/*
 * Collects the theme's size values into one immutable data class, with nested groups for settings
 * screens and the collapsing toolbar. Every field defaults to a resource constant, so a caller
 * overrides only what differs through named arguments or copy(). texSizeMedium, textSizeItemTitle
 * and textSizeDeleteSwipe all default to dimenTextSizeMedium but remain separate fields, so each
 * can change without affecting the others.
 */
package one.premier.composeatomic.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import one.premier.composeatomic.theme.resources.dimenDeleteSwipeTextEndPadding
import one.premier.composeatomic.theme.resources.dimenDownloadDeviceSettingsSubtitlePaddingHorizontal
import one.premier.composeatomic.theme.resources.dimenDownloadDeviceSettingsSubtitlePaddingVertical
import one.premier.composeatomic.theme.resources.dimenHistoryDetailItemProgressMarginTop
import one.premier.composeatomic.theme.resources.dimenIconHeight
import one.premier.composeatomic.theme.resources.dimenInputTextLineHeight
import one.premier.composeatomic.theme.resources.dimenMinToolbarHeight
import one.premier.composeatomic.theme.resources.dimenPaddingHorizontalDefault
import one.premier.composeatomic.theme.resources.dimenSettingsItemPaddingHorizontal
import one.premier.composeatomic.theme.resources.dimenSettingsItemPaddingVertical
import one.premier.composeatomic.theme.resources.dimenTextSizeItemTitleLarge
import one.premier.composeatomic.theme.resources.dimenTextSizeMedium
import one.premier.composeatomic.theme.resources.dimenTextSizeProcessingViewTitle
import one.premier.composeatomic.theme.resources.dimenToolbarCollapsedPaddingStart
import one.premier.composeatomic.theme.resources.dimenToolbarExpandedPaddingTop
import one.premier.composeatomic.theme.resources.dimenToolbarHeight
import one.premier.composeatomic.theme.resources.dimenToolbarTextSize

/**
 * Two instances built with the same arguments are equal, because equality covers only these
 * constructor parameters and the nested groups compare by value.
 */
data class PremierDimensions(
    val iconHeight: Dp = dimenIconHeight,
    val settings: SettingsDimens = SettingsDimens(),
    val toolbar: CollapsingToolbarDimens = CollapsingToolbarDimens(),
    val texSizeMedium: TextUnit = dimenTextSizeMedium,
    val textSizeItemTitleLarge: TextUnit = dimenTextSizeItemTitleLarge,
    val textSizeItemTitle: TextUnit = dimenTextSizeMedium,
    val textSizeDeleteSwipe: TextUnit = dimenTextSizeMedium,
    val textSizeProcessingViewTitle: TextUnit = dimenTextSizeProcessingViewTitle,
    val inputTextLineHeight: TextUnit = dimenInputTextLineHeight
) {

    /**
     * Read from iconHeight on every access, so it follows any iconHeight passed to the constructor
     * or copy(). Because it is declared in the body, it is left out of equals, hashCode, copy and
     * toString.
     */
    val arrowHeight: Dp
        get() = iconHeight

    /**
     * expandedHeight is computed from the constants, not from the height or expandedPaddingTop
     * passed in; with height 100dp, top padding 40dp and padding 16dp it would be 44dp. Overriding
     * height alone leaves expandedHeight unchanged.
     */
    data class CollapsingToolbarDimens(
        val padding: Dp = dimenPaddingHorizontalDefault,
        val height: Dp = dimenToolbarHeight,
        val expandedHeight: Dp = dimenToolbarHeight - dimenToolbarExpandedPaddingTop - dimenPaddingHorizontalDefault,
        val titleTextSize: TextUnit = dimenToolbarTextSize,
        val collapsedPaddingStart: Dp = dimenToolbarCollapsedPaddingStart,
        val expandedPaddingTop: Dp = dimenToolbarExpandedPaddingTop,
        val minHeight: Dp = dimenMinToolbarHeight
    )

    /**
     * Every field is a plain default with no derived values, so overriding one affects no other.
     */
    data class SettingsDimens(
        val itemPaddingHorizontal: Dp = dimenSettingsItemPaddingHorizontal,
        val itemPaddingVertical: Dp = dimenSettingsItemPaddingVertical,
        val deviceSubtitlePaddingHorizontal: Dp = dimenDownloadDeviceSettingsSubtitlePaddingHorizontal,
        val deviceSubtitlePaddingVertical: Dp = dimenDownloadDeviceSettingsSubtitlePaddingVertical,
        val deleteSwipeTextEndPadding: Dp = dimenDeleteSwipeTextEndPadding,
        val historyDetailItemProgressMarginTop: Dp = dimenHistoryDetailItemProgressMarginTop
    )
}
