/*
 * Draws a rewind indicator: an icon chosen by rewind direction above a small white time label,
 * stacked in a column that is aligned to the top and centred horizontally.
 */
package ru.renritec.player.ui.rewind.renritec

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renritec.player.ui.rewind.common.composable.PulseAnimation
import ru.renritec.player.ui.rewind.common.composable.RewindIconDirection

@Composable
fun RewindIconWithLabel(
    modifier: Modifier,
    @DrawableRes leftIconRes: Int,
    @DrawableRes rightIconRes: Int,
    direction: RewindIconDirection,
    rewindTime: String,
) {

    // The wrap-content sizing is appended after the caller's modifier, so the column takes the
    // size of the icon, gap and label.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the icon sits inside PulseAnimation; the spacer and label are outside it.
        PulseAnimation(targetScale = 0.9f) {
            // Иконка выбирается по направлению перемотки
            val iconRes = when (direction) {
                RewindIconDirection.Left -> leftIconRes
                RewindIconDirection.Right -> rightIconRes
            }
            // With contentDescription set to null, accessibility services give the icon no spoken
            // description.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // rewindTime is shown exactly as passed in, because no formatting happens here.
        Text(
            text = rewindTime, color = Color.White, fontSize = 10.sp
        )
    }
}
