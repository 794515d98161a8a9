/*
 * Makes an element clickable without any press indication such as a ripple.
 */
package ru.renritec.player.ui.utils

import android.annotation.SuppressLint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@SuppressLint("ModifierFactoryUnreferencedReceiver")
@Stable
internal fun Modifier.clickableWithoutIndication(onClick: () -> Unit = {}): Modifier = composed {
    clickable(
        interactionSource = remember {
            MutableInteractionSource()
        },
        indication = null,
        onClick = onClick
    )
}
