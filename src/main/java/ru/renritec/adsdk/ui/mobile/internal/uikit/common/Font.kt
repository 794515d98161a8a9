/*
 * Roboto font family for UI kit text, holding only a normal-weight face loaded from a bundled font
 * resource.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit.common

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.renritec.adsdk.ui.mobile.R

internal object Font {
    val robotoFamily = FontFamily(
        androidx.compose.ui.text.font.Font(R.font.roboto_regular, weight = FontWeight.Normal),
    )
}
