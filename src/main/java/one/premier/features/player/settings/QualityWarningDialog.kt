package one.premier.features.player.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Both callbacks default to no-ops, and the dialog never hides itself. The caller must stop
 * composing it in onConfirm and onDismiss, or it stays on screen.
 */
@Composable
fun QualityWarningDialog(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Back press and outside taps go to onDismiss, the same path as the "Оставить" action.
    Dialog(onDismissRequest = { onDismiss() }) {
        // Clip comes before background so the fill follows the rounded corners. Padding comes
        // after it so the inset stays inside the coloured area.
        Column(
            modifier.fillMaxWidth()
                .clip(ThemeRadius.r24)
                .background(color = ThemeColor.clrBg)
                .padding(top = 24.dp, bottom = 16.dp)
        ) {
            Text(
                "Подтвердите выбор качества",
                Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp),
                style = ThemeFont.H5,
                color = ThemeColor.clrFg
            )
            Text(
                "Мы рекомендуем настроить качество на “Авто”. Так лучше всего использовать соединение и обеспечить плавность видео.",
                Modifier.fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 24.dp),
                style = ThemeFont.Body,
                color = ThemeColor.clrFgSecondary
            )
            Spacer(Modifier.height(24.dp))
            // Arrangement.End pushes both actions to the right edge, with dismiss placed left of
            // confirm.
            Row(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // Clickable wraps only the text, so the tap target is just the glyph bounds with
                // no padding.
                Text(
                    "Оставить",
                    Modifier.clickable { onDismiss() }
                        .wrapContentSize(),
                    style = ThemeFont.SubheadSemiBold,
                    color = ThemeColor.clrFgPrimary,
                )
                Box(Modifier.width(24.dp))
                // Clip precedes clickable so the ripple keeps the rounded shape. Clickable
                // precedes padding so the whole padded button takes taps.
                Box(
                    Modifier.clip(ThemeRadius.r12)
                        .clickable { onConfirm() }
                        .background(ThemeColor.clrAccentNegative)
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                        .wrapContentSize(),
                ) {
                    Text(
                        "Да",
                        style = ThemeFont.SubheadSemiBold,
                        color = ThemeColor.clrElementsFgPrimary
                    )
                }
            }
        }
    }
}
