package ru.renritec.player.ui.timebar.preview.renritec

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The lines under the preview thumbnail: the segment title, when there is one, over the time at
 * the thumb. A null line is left out.
 */
@Composable
fun RenritecTimebarPreviewInfo(
    previewTitle: String?,
    previewTime: String?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(color = Color.White),
) {
    Column(
        modifier = modifier.padding(top = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        previewTitle?.let { title ->
            BasicText(text = title, style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        previewTime?.let { time ->
            BasicText(text = time, style = textStyle, maxLines = 1)
        }
    }
}
