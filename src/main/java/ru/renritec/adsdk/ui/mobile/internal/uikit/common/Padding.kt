/*
 * Shared spacing steps in density-independent pixels for UI kit layouts.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit.common

import androidx.compose.ui.unit.dp

internal object Padding {
    val padding2 = 2.dp
    val padding4 = 4.dp
    val padding6 = 6.dp
}
