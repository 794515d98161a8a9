/*
 * Lays out a Material chip's inner row with the body2 text style, vertical centering and the chip
 * minimum height, placing an optional leading icon, tinted through composition locals, before the
 * caller's content. Whether leadingIcon is null decides both the start padding and whether the
 * icon and its two spacers are emitted.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ChipColors
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ChipKt
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipContentLambda(
    leadingIcon: (@Composable (() -> Unit))?,
    colors: ChipColors,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
) = run {
    ProvideTextStyle(value = MaterialTheme.typography.body2) {
        // With an icon the start padding is zero and the first spacer gives the gap instead;
        // without one the start and end padding use the same value.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .defaultMinSize(minHeight = ChipDefaults.MinHeight)
                .padding(
                    start = if (leadingIcon != null) 0.dp else Dp(ChipKt.a),
                    end = Dp(ChipKt.a),
                ),
        ) {
            if (leadingIcon != null) {
                Spacer(Modifier.width(Dp(ChipKt.b)))
                // Delegated read of the State returned for the enabled flag, so a change in the
                // icon color recomposes this scope.
                val leadingIconColor by colors.leadingIconContentColor(enabled)
                // Providing alpha next to color lets icon content that reads LocalContentAlpha
                // match the color's transparency.
                CompositionLocalProvider(
                    LocalContentColor provides leadingIconColor,
                    LocalContentAlpha provides leadingIconColor.alpha,
                    content = leadingIcon,
                )
                Spacer(Modifier.width(Dp(ChipKt.c)))
            }
            // Content runs inside the Row, so it can use RowScope modifiers such as weight.
            content()
        }
    }
}
