package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Composable function for displaying a form select view.
 *
 * @param title The title of the form select view.
 * @param value The current value of the form select view.
 * @param modifier The modifier to be applied to the form select view.
 * @param selected Whether the form select view is selected or not.
 * @param iconTint The tint color of the form select view icon.
 * @param onClick Optional callback to be invoked when the form select view is clicked.
 */
@Composable
fun FormSelectView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    iconTint: Color = YooTheme.colors.theme.icon.symbolDefault,
    onClick: (() -> Unit)? = null
) {
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()
    // Taps work only when the view is selected and has a callback; otherwise clickable is disabled
    // and no ripple shows.
    val clickable = selected && onClick != null

    // The whole column, divider included, is the tap target. The lambda is remembered per onClick,
    // and its null-safe call never runs with null because clickable is then disabled.
    Column(
        modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                enabled = clickable,
                onClick = remember(onClick) { { onClick?.invoke() } },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = YooTheme.dimens.spaceM),
            text = title,
            style = YooTheme.typography.caption1.copy(color = YooTheme.colors.type.ghost),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the value the remaining width so the trailing icon keeps its space;
            // long values end in an ellipsis on one line.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = YooTheme.dimens.space2XS),
                text = value,
                style = YooTheme.typography.body.copy(
                    color = if (selected) {
                        YooTheme.colors.type.primary
                    } else {
                        // Unselected values take the ghost colour, the same as the title.
                        YooTheme.colors.type.ghost
                    }
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Same condition as clickable, so the forward arrow appears exactly when tapping does
            // something.
            if (selected && onClick != null) {
                // With a null contentDescription, accessibility services skip the arrow.
                Icon(
                    painter = painterResource(id = R.drawable.ic_forward_m),
                    contentDescription = null,
                    modifier = Modifier.align(alignment = Alignment.Bottom),
                    tint = iconTint,
                )
            }
        }
        Divider(
            modifier = Modifier.padding(vertical = YooTheme.dimens.spaceXS),
            color = YooTheme.colors.background.border,
            thickness = 1.dp
        )
    }
}
