/*
 * Renders an uppercase cancel label as clickable text inside a row, and calls the
 * constructor-supplied lambda on each tap.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import java.util.Locale
import ru.evtatia.sdk.auth.R

internal class CancelButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    fun RowScope.Content() {
        // Locale.ROOT keeps the uppercasing independent of the device locale, and the remembered
        // interaction source survives recomposition.
        Text(
            text = stringResource(id = R.string.auth_nickname_menu_cancel).uppercase(Locale.ROOT),
            modifier = Modifier
                .testTag("NicknameScreenTestTags.declineButton")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onClick
                )
        )
    }
}
