/*
 * Six composable wrappers over AtomButton, each passing the caller's content, state, modifier and
 * click handler through unchanged and fixing only the style. Each style object is built from
 * PremierTheme.colors where the wrapper is called, so the wrappers differ only in which style
 * class receives those colors.
 */
package one.premier.composeatomic.mobile.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomButton
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryLargeButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryMediumButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryMediumTextButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimarySmallButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.SecondaryLargeButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.SecondaryMediumButtonStyleAttr
import one.premier.composeatomic.theme.PremierTheme

/**
 * Callers pick a look by choosing a wrapper rather than by passing a style, so this function
 * exposes no style parameter.
 */
@Composable
fun AtomPrimaryLargeButton(
    content: ButtonContentState,
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The style is constructed each time this function runs in composition, reading
    // PremierTheme.colors at that moment rather than holding a value captured earlier.
    AtomButton(
        buttonContentState = content,
        style = PrimaryLargeButtonStyleAttr(PremierTheme.colors),
        state = state,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Same pass-through as the large variant, with PrimaryMediumButtonStyleAttr as the style.
 */
@Composable
fun AtomPrimaryMediumButton(
    content: ButtonContentState,
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AtomButton(
        buttonContentState = content,
        style = PrimaryMediumButtonStyleAttr(PremierTheme.colors),
        state = state,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Omitting modifier passes the empty Modifier companion on to AtomButton.
 */
@Composable
fun AtomPrimaryMediumTextButton(
    content: ButtonContentState,
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AtomButton(
        buttonContentState = content,
        style = PrimaryMediumTextButtonStyleAttr(PremierTheme.colors),
        state = state,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Same forwarding; the click handler is handed to AtomButton, so this wrapper never invokes it
 * itself.
 */
@Composable
fun AtomPrimarySmallButton(
    content: ButtonContentState,
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AtomButton(
        buttonContentState = content,
        style = PrimarySmallButtonStyleAttr(PremierTheme.colors),
        state = state,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Same forwarding, switching to the secondary large style class.
 */
@Composable
fun AtomSecondaryLargeButton(
    content: ButtonContentState,
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AtomButton(
        buttonContentState = content,
        style = SecondaryLargeButtonStyleAttr(PremierTheme.colors),
        state = state,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * Same forwarding, with SecondaryMediumButtonStyleAttr as the style.
 */
@Composable
fun AtomSecondaryMediumButton(
    content: ButtonContentState,
    state: ButtonState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AtomButton(
        buttonContentState = content,
        style = SecondaryMediumButtonStyleAttr(PremierTheme.colors),
        state = state,
        modifier = modifier,
        onClick = onClick,
    )
}
