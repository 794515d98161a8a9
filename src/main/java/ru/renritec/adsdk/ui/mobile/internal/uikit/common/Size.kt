/*
 * Shared text size in scale-independent pixels, plus button, label and icon dimensions in dp.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit.common

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object Size {
    val commonTextSize = 14.sp

    val smallButtonHeight = 24.dp
    val bigButtonHeight = 36.dp

    val labelDefaultHeight = 24.dp
    val iconSize = 12.dp
}
