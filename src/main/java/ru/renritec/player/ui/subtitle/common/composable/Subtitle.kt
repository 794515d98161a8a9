/*
 * Shows the view model's current subtitle as white text. The text and visibility flows are
 * collected as Compose state, so the composable recomposes whenever either one changes. Nothing is
 * drawn while the subtitle is hidden or its text is empty.
 */
package ru.renritec.player.ui.subtitle.common.composable

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.renritec.player.ui.subtitle.common.viewmodel.SubtitleViewModel

@Composable
fun Subtitle(
    viewModel: SubtitleViewModel,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 18.sp,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = FontWeight.Normal,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = 22.sp,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) {
    // collectAsState on a StateFlow starts from the flow's current value, so the first composition
    // already has text.
    val subtitleText by viewModel.subtitleText.collectAsState()
    val visibilityState by viewModel.subtitleVisibilityState.collectAsState()

    // Both conditions must hold. Visible but empty text emits no Text, so it takes no layout
    // space.
    if (visibilityState && subtitleText.isNotEmpty()) {
        // The explicit white color takes precedence over any color in style. With the default of
        // one line, longer text is cut with an ellipsis.
        Text(
            text = subtitleText,
            modifier = modifier.wrapContentSize(),
            color = Color.White,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style
        )
    }
}
