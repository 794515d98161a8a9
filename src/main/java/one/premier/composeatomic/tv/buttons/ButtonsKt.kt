/*
 * Three TV button composables that each forward to AtomButton and differ only in the style object
 * built from PremierTheme.colors. Content, state, modifier and click handler pass through
 * unchanged; state defaults to Active and also accepts null, which goes straight to AtomButton.
 */
package one.premier.composeatomic.tv.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomButton
import one.premier.composeatomic.atomicdesign.atoms.buttons.BigButtonStyleAttrTv
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryMediumButtonStyleAttrTv
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimarySmallButtonStyleAttrTv
import one.premier.composeatomic.theme.PremierTheme

/**
 * Draws a button with the primary medium TV style.
 */
@Composable
fun AtomMediumButton(
    uiState: ButtonContentState,
    modifier: Modifier = Modifier,
    state: ButtonState? = ButtonState.Active,
    onClick: () -> Unit,
) {
    // The arguments are positional, so their order must match AtomButton's parameters: content,
    // style, state, modifier, then the click handler.
    AtomButton(
        uiState,
        PrimaryMediumButtonStyleAttrTv(PremierTheme.colors),
        state,
        modifier,
        onClick,
    )
}

/**
 * Same as AtomMediumButton but with the primary small TV style.
 */
@Composable
fun AtomSmallButton(
    uiState: ButtonContentState,
    modifier: Modifier = Modifier,
    state: ButtonState? = ButtonState.Active,
    onClick: () -> Unit,
) {
    AtomButton(
        uiState,
        PrimarySmallButtonStyleAttrTv(PremierTheme.colors),
        state,
        modifier,
        onClick,
    )
}

/**
 * Styled with BigButtonStyleAttrTv; apart from that, it is built the same way as AtomMediumButton.
 */
@Composable
fun MediumButton(
    uiState: ButtonContentState,
    modifier: Modifier = Modifier,
    state: ButtonState? = ButtonState.Active,
    onClick: () -> Unit,
) {
    AtomButton(
        uiState,
        BigButtonStyleAttrTv(PremierTheme.colors),
        state,
        modifier,
        onClick,
    )
}
