/*
 * Pairs a text string with a vector icon that may be null.
 */
package valvovia

import androidx.compose.ui.graphics.vector.ImageVector

data class DisclaimerContent(val text: String, val icon: ImageVector?)
