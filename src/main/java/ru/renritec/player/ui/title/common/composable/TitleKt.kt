/*
 * Renders the title text held by a TitleViewModel, shown only while its visibility flow holds
 * true. Both flows are read as Compose state, so each new value recomposes this function, and the
 * other parameters go straight to Text.
 */
@file:JvmName("TitleKt")

package ru.renritec.player.ui.title.common.composable

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.renritec.player.ui.title.common.viewmodel.TitleViewModel

@Composable
public fun Title(
    viewModel: TitleViewModel,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    fontSize: TextUnit = 16.sp,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    weight: FontWeight? = FontWeight.Bold,
    family: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 2,
    style: TextStyle = LocalTextStyle.current,
) {
    val text = viewModel.titleText.collectAsState()
    val visibilityState = viewModel.titleVisibilityState.collectAsState()
    // When false nothing is emitted, so the title takes no layout space.
    if (visibilityState.value) {
        // Specified arguments like color and fontSize win over style, while Unspecified or null
        // ones, such as the default letterSpacing and family, fall back to the values in style.
        Text(
            text = text.value,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = weight,
            fontFamily = family,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
    }
}
