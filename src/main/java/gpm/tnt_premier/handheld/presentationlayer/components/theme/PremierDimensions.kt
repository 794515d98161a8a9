/*
 * Groups the screen's fixed sizes into one immutable value: spacing and heights as Dp and font
 * sizes as TextUnit, each defaulting to a constant from the resources package. Settings and
 * collapsing-toolbar values sit in two nested data classes, which the outer class builds with
 * their own defaults. A caller can therefore override one group through copy without restating the
 * rest.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenDeleteSwipeTextEndPadding
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenDownloadDeviceSettingsSubtitlePaddingHorizontal
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenDownloadDeviceSettingsSubtitlePaddingVertical
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenHistoryDetailItemProgressMarginTop
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenIconHeight
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenPaddingDefault
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenSettingsItemPaddingHorizontal
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenSettingsItemPaddingVertical
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenTextSizeItemTitleLarge
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenTextSizeMedium
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenTextSizeProcessingViewTitle
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenToolbarCollapsedPaddingStart
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenToolbarExpandedPaddingTop
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenToolbarHeight
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimenToolbarTextSize

/**
 * Three text sizes (texSizeMedium, textSizeItemTitle, textSizeDeleteSwipe) all default to
 * dimenTextSizeMedium but are separate fields, so overriding one leaves the others at the medium
 * default. arrowHeight is a getter rather than a constructor property, so it stays out of equals,
 * hashCode, copy and toString and always matches the instance's iconHeight.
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
) {

    // Arrow icons share the regular icon height
    val arrowHeight: Dp
        get() = iconHeight

    /**
     * Each Dp here defaults independently, so copy(itemPaddingVertical = x) changes only that
     * field, and two instances are equal only when all six values match.
     */
    data class SettingsDimens(
        val itemPaddingHorizontal: Dp = dimenSettingsItemPaddingHorizontal,
        val itemPaddingVertical: Dp = dimenSettingsItemPaddingVertical,
        val deviceSubtitlePaddingHorizontal: Dp = dimenDownloadDeviceSettingsSubtitlePaddingHorizontal,
        val deviceSubtitlePaddingVertical: Dp = dimenDownloadDeviceSettingsSubtitlePaddingVertical,
        val deleteSwipeTextEndPadding: Dp = dimenDeleteSwipeTextEndPadding,
        val historyDetailItemProgressMarginTop: Dp = dimenHistoryDetailItemProgressMarginTop,
    )

    /**
     * padding reuses the shared dimenPaddingDefault constant rather than a toolbar-specific one,
     * while collapsedPaddingStart and expandedPaddingTop are separate values for the collapsed and
     * expanded toolbar states.
     */
    data class CollapsingToolbarDimens(
        val padding: Dp = dimenPaddingDefault,
        val height: Dp = dimenToolbarHeight,
        val titleTextSize: TextUnit = dimenToolbarTextSize,
        val collapsedPaddingStart: Dp = dimenToolbarCollapsedPaddingStart,
        val expandedPaddingTop: Dp = dimenToolbarExpandedPaddingTop,
    )
}
