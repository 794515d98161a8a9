/*
 * Draws the player title through the shared Title composable, with defaults of white 16 sp
 * medium-weight text on one line, ellipsized when it overflows.
 */
package ru.renritec.player.ui.title.renritec

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import ru.renritec.player.ui.title.common.composable.Title
import ru.renritec.player.ui.title.common.viewmodel.TitleViewModel

@Composable
fun RenritecTitle(
    modifier: Modifier = Modifier,
    viewModel: TitleViewModel,
    color: Color = Color.White,
    fontSize: TextUnit = 16.sp,
    letterSpacing: TextUnit = 0.01.em,
    weight: FontWeight? = FontWeight.Medium,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1
) {
    // Every argument is forwarded unchanged by name, so a new styling option has to be added to
    // both this signature and this call.
    Title(
        modifier = modifier,
        viewModel = viewModel,
        color = color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        weight = weight,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}
