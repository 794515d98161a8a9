/*
 * Renders one Text in the kit's fixed style: white, normal weight, the Roboto family and the
 * common text size. Callers vary only the text, the appium tag and the outer modifier.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Colors
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Font
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Size

@Composable
internal fun DefaultText(
    modifier: Modifier = Modifier,
    appiumTextTag: String,
    text: String
){
    // The tag is appended after the caller's modifier, so it does not replace anything the caller
    // passed.
    Text(
        modifier = modifier.appiumTag(appiumTextTag),
        text = text,
        color = Colors.white,
        fontSize = Size.commonTextSize,
        fontWeight = FontWeight.Normal,
        fontFamily = Font.robotoFamily
    )
}
