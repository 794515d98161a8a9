/*
 * Shared sizes for the mobile and TV progress indicators; tablet layouts use the R720 values and
 * phone layouts use R360.
 */
package one.premier.features.onboardings.impl.presentation.molecules.progress

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
internal object ProgressIndicatorTokens {
    val LINE_WIDTH_TV = 80.dp
    val LINE_WIDTH_R720 = 120.dp
    val LINE_HEIGHT = 4.dp
    val SPACE_TV = 6.dp
    val SPACE_R720 = 12.dp
    val SPACE_R360 = 8.dp

    const val MAX_LINES = 1
}
