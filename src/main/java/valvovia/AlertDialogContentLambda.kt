/*
 * Composes an alert dialog body as a top-aligned column: an optional icon, headline and supporting
 * text, then the action buttons, which are always emitted. Each slot gets its own content colour.
 * The text slots and the buttons also get a dialog typography token, so callers supply content
 * without styling it. A null icon, title or text leaves that slot out.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * contentColor tints the icon, dp0 the title, dp1 the supporting text and dp2 the buttons; only
 * the four slot lambdas decide what is drawn.
 */
internal class AlertDialogContentLambda(
    val icon: (@Composable () -> Unit)?,
    val title: (@Composable () -> Unit)?,
    val text: (@Composable () -> Unit)?,
    val contentColor: Color,
    val dp0: Color,
    val dp1: Color,
    val dp2: Color,
    val buttons: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(AlertDialogKt.e),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (icon != null) {
                // The icon slot is given a content colour but no text style.
                CompositionLocalProvider(
                    LocalContentColor provides contentColor,
                    content = AlertDialogContent3(
                        scope = this@Column,
                        icon = icon
                    )
                )
            }

            if (title != null) {

                ProvideContentColorTextStyle(
                    contentColor = dp0,
                    textStyle = DialogTokens.HeadlineFont.value,
                    content = AlertDialogHeadlineLambda(
                        scope = this@Column,
                        icon = icon,
                        title = title
                    )
                )
            }
            if (text != null) {
                ProvideContentColorTextStyle(
                    contentColor = dp1,
                    textStyle = DialogTokens.SupportingTextFont.value,
                    content = AlertDialogSupportingTextLambda(
                        scope = this@Column,
                        text = text
                    )
                )
            }
            // Aligning this Box to End overrides the column's Start alignment for this child
            // alone, so the buttons sit at the trailing edge while the slots above stay at the
            // start.
            Box(
                Modifier.align(Alignment.End),
                contentAlignment = Alignment.TopStart,
                content = {
                    ProvideContentColorTextStyle(
                        contentColor = dp2,
                        textStyle = DialogTokens.ActionLabelTextFont.value,
                        content = buttons
                    )
                }
            )
        }
    }
}
