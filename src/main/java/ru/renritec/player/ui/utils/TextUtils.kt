/*
 * Divides a size by the font scale, so 13.sp at scale 1.3 becomes 10.sp.
 */
package ru.renritec.player.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit

@Composable
fun ignoreFontScale(value: TextUnit): TextUnit {
    return with(LocalDensity.current) { value / fontScale }
}
