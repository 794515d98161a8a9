/*
 * Draws the keyboard's key grid through KeysMatrixInternal and crossfades whenever a different
 * matrix is supplied.
 */
package one.premier.ui_tv.organisms.keyboard.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import kotlinx.collections.immutable.ImmutableList

import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.KeyboardTokens
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardKey

@Composable
internal fun KeysMatrix(
    state: KeyboardProperties.State,
    keysMatrix: ImmutableList<ImmutableList<KeyboardKey>>,
    shift: State<Boolean>,
    tokens: KeyboardTokens,
    onDeleteClick: () -> Unit,
    onClick: (String) -> Unit,
) {
    // A transition starts only when keysMatrix is not equal to the previous target; each content
    // call gets the matrix it began with, so the outgoing grid keeps its old keys while fading.
    AnimatedContent(
        label = "KeysMatrixAnimatedContent",
        transitionSpec = remember(tokens) {
            {
                fadeIn(
                    animationSpec = spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessVeryLow),
                    initialAlpha = 0.4f,
                ) togetherWith fadeOut(
                    animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMedium),
                    targetAlpha = 0.4f,
                )
            }
        },
        targetState = keysMatrix,
        content = { capturedKeysMatrix -> KeysMatrixInternal(capturedKeysMatrix, tokens, shift, state, onDeleteClick, onClick) },
    )
}
