/*
 * Draws the top bar's help icon at the theme's XL spacing size. It is clickable only while
 * enabled, and it is tagged with HelpItemTestTags so UI tests can find it.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.two_fa.R

@Composable
fun TopBarHelpItem(
    onClick: () -> Unit,
    enabled: Boolean
) {
    val buttonSize = YooTheme.dimens.spaceXL
    // An unbounded ripple is drawn without being clipped to the icon's bounds.
    val indication = ripple(bounded = false)
    // The source is remembered so press interactions persist across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // With contentDescription set to null, accessibility services get no label for this clickable
    // icon.
    Icon(
        painter = painterResource(id = R.drawable.ic_hint_m),
        contentDescription = null,
        modifier = Modifier
            .size(buttonSize)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick
            )
            .testTag(HelpItemTestTags.HELP_ITEM_HELP_BUTTON),
        tint = YooTheme.colors.theme.icon.symbolDefault
    )
}
