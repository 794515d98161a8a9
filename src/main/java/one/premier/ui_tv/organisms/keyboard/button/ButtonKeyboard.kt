/*
 * Renders one key of the TV on-screen keyboard: a shimmering placeholder while the keyboard is in
 * the Skeleton state, otherwise a blank spacer, a text key, an icon key or a microphone key chosen
 * by type. ButtonKeyboard chooses between the skeleton and a live key, and ButtonKeyboardImpl then
 * dispatches on type. Each live variant keeps its own interaction source, so focus and press drive
 * its scale, background and content colors. Keys are clickable only in the Default state; text
 * keys pass their label to onClick, while icon and voice keys pass an empty string. The voice key
 * owns a speech recognizer for as long as it is composed, tracks whether it is listening, asks for
 * microphone permission when it is missing, and forwards recognized text through onVoiceResult.
 */
package one.premier.ui_tv.organisms.keyboard.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import one.premier.icons.media.IconsMedia
import one.premier.icons.media.microphone01
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.modifiers.scaleOnCondition
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.helper.SpeechRecognizerHelper

/**
 * Entry point that resolves the shared tokens, colors and small rounded shape once and hands them
 * to either the skeleton or the live key. The text and icon arguments matter only for the types
 * that draw them.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ButtonKeyboard(
    stateKeyboard: KeyboardProperties.State,
    type: ButtonKeyboardProperties.Type,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ImageVector? = null,
    onClick: ((String) -> Unit)? = null,
    onVoiceResult: ((String) -> Unit)? = null,
) {
    val tokens = ButtonKeyboardTokens
    val colors = ButtonKeyboardColors
    val shape = RoundedCornerShape(Rounding.XS3)

    // Only Skeleton takes the placeholder path; every other state builds the real key, and each
    // variant decides for itself whether it is enabled.
    when (stateKeyboard == KeyboardProperties.State.Skeleton) {
        true -> ButtonKeyboardSkeleton(
            modifier = modifier,
            tokens = tokens,
            colors = colors,
            shape = shape
        )
        false -> ButtonKeyboardImpl(
            modifier = modifier,
            state = stateKeyboard,
            type = type,
            tokens = tokens,
            colors = colors,
            shape = shape,
            text = text,
            icon = icon,
            onClick = onClick,
            onVoiceResult = onVoiceResult
        )
    }
}

/**
 * Routes a live key to its variant by type. The voice variant receives neither the caller's
 * modifier nor the shape, so its size and its XL rounding come from inside ButtonKeyboardVoice.
 */
@Composable
@OptIn(ExperimentalPermissionsApi::class)
private fun ButtonKeyboardImpl(
    modifier: Modifier,
    state: KeyboardProperties.State,
    type: ButtonKeyboardProperties.Type,
    tokens: ButtonKeyboardTokens,
    colors: ButtonKeyboardColors,
    shape: Shape,
    text: String,
    icon: ImageVector?,
    onClick: ((String) -> Unit)?,
    onVoiceResult: ((String) -> Unit)?,
) {
    when(type) {
        ButtonKeyboardProperties.Type.BLANK -> {
            // A blank key draws nothing and takes no input; it occupies only whatever space the
            // caller's modifier gives it.
            ButtonKeyboardBlank(modifier)
        }
        ButtonKeyboardProperties.Type.TEXT -> {
            ButtonKeyboardText(
                modifier = modifier,
                state = state,
                tokens = tokens,
                colors = colors,
                shape = shape,
                text = text,
                onClick = onClick
            )
        }
        ButtonKeyboardProperties.Type.ICON -> {
            ButtonKeyboardIcon(
                modifier = modifier,
                state = state,
                tokens = tokens,
                colors = colors,
                shape = shape,
                icon = icon,
                onClick = onClick
            )
        }
        // When onVoiceResult is null, the wrapper does nothing on each result, so recognized text
        // is dropped instead of causing a failure.
        ButtonKeyboardProperties.Type.VOICE -> {
            // Stable wrapper so the recognizer always gets a non-null result callback
            val voiceResultCallback: (String) -> Unit = remember(onVoiceResult) {
                { result: String -> onVoiceResult?.invoke(result) }
            }
            ButtonKeyboardVoice(
                state = state,
                tokens = tokens,
                colors = colors,
                onClick = onClick,
                onVoiceResult = voiceResultCallback
            )
        }
    }
}

/**
 * Draws a square of DEFAULT_KEY_SIZE, clipped to the key shape and covered by the shimmer. The
 * caller's modifier is appended after the size, so a size inside it cannot change the square.
 */
@Composable
private fun ButtonKeyboardSkeleton(
    modifier: Modifier,
    tokens: ButtonKeyboardTokens,
    colors: ButtonKeyboardColors,
    shape: Shape,
) {
    Spacer(
        modifier = Modifier
            .size(tokens.DEFAULT_KEY_SIZE)
            .clip(shape)
            .shimmerEffect(
                rememberShimmerEffect(
                    contentColor = colors.shimmerColor()
                )
            ).then(
                modifier
            ),
    )
}

/**
 * Empty placeholder used to keep gaps in a keyboard row.
 */
@Composable
private fun ButtonKeyboardBlank(
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
    )
}

/**
 * Icon key: the same focus, press and enablement behaviour as the text key, but it shows an
 * optional vector tinted by state and reports an empty string on click.
 */
@Composable
private fun ButtonKeyboardIcon(
    modifier: Modifier,
    state: KeyboardProperties.State,
    tokens: ButtonKeyboardTokens,
    colors: ButtonKeyboardColors,
    shape: Shape,
    icon: ImageVector?,
    onClick: ((String) -> Unit)?
) {
    // The clickable writes focus and press interactions into this source, and the two collected
    // states below read them back to style the key.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState().value
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The key grows to 1.1 while it is focused and drops back to normal size while pressed, which
    // gives visible press feedback on a TV remote.
    Box(
        modifier = Modifier
            .scaleOnCondition(
                condition = isFocused && !isPressed,
                scale = 1.1f
            )
            .widthIn(min = tokens.DEFAULT_KEY_SIZE)
            .height(tokens.DEFAULT_KEY_SIZE)
            .clip(shape)
            .background(colors.backgroundColor(isFocused))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(colors.pressedColor()),
                enabled = state == KeyboardProperties.State.Default,
                role = Role.Button,
                onClick = remember(onClick) { { onClick?.invoke("") } }
            ).then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // With a null icon, the key still renders, takes focus and responds to clicks, but shows
        // no content.
        icon?.let {
            Image(
                imageVector = it,
                contentDescription = "",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colors.iconColor(state, isPressed, isFocused))
            )
        }
    }
}


/**
 * Text key: it is at least DEFAULT_KEY_SIZE wide, so a longer label such as a space or language
 * key widens it while its height stays fixed. Clicking passes the label itself to onClick.
 */
@Composable
private fun ButtonKeyboardText(
    modifier: Modifier,
    state: KeyboardProperties.State,
    tokens: ButtonKeyboardTokens,
    colors: ButtonKeyboardColors,
    shape: Shape,
    text: String,
    onClick: ((String) -> Unit)?
) {
    // The per-key interaction source is remembered, so focus and press state survive
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState().value
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The click lambda is remembered against both text and onClick, so a relabelled key reports
    // its new text and never a stale one.
    Box(
        modifier = Modifier
            .scaleOnCondition(
                condition = isFocused && !isPressed,
                scale = 1.1f
            )
            .widthIn(min = tokens.DEFAULT_KEY_SIZE)
            .height(tokens.DEFAULT_KEY_SIZE)
            .clip(shape).background(colors.backgroundColor(isFocused))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(colors.pressedColor()),
                enabled = state == KeyboardProperties.State.Default,
                role = Role.Button,
                onClick = remember(text, onClick) { { onClick?.invoke(text) } }
            ).then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The label is limited to one line so the key's height stays at DEFAULT_KEY_SIZE.
        Text(
            text = text,
            color = colors.textColor(state, isPressed, isFocused),
            maxLines = 1,
            style = tokens.typography()
        )
    }
}


/**
 * Microphone key that starts and stops speech recognition and routes recognized text to
 * onVoiceResult.
 */
@Composable
@OptIn(ExperimentalPermissionsApi::class)
private fun ButtonKeyboardVoice(
    state: KeyboardProperties.State,
    tokens: ButtonKeyboardTokens,
    colors: ButtonKeyboardColors,
    onClick: ((String) -> Unit)?,
    onVoiceResult: ((String) -> Unit)?,
) {
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState().value
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The RECORD_AUDIO permission state is checked on every click rather than once, so a grant
    // made later is picked up by the next press.
    val permission = rememberPermissionState(android.Manifest.permission.RECORD_AUDIO)
    // isListening is set true by the recognizer's ready callback and false by its idle callback or
    // a start error. It decides whether a click starts or stops listening.
    var isListening by remember { mutableStateOf(false) }
    // The recognizer is created once for the key's lifetime, using the context and callbacks from
    // its first composition.
    val speechRecognizer = remember {
        SpeechRecognizerHelper.createSpeechRecognizer(
            context = context,
            onReady = {isListening = true},
            onIdle = {isListening = false  },
            onVoiceResult = onVoiceResult
        )
    }
    val speechIntent = remember { SpeechRecognizerHelper.createIntent() }

    // Release the recognizer when the button leaves the composition
    DisposableEffect(Unit) {
        // The recognizer is cancelled and its listener detached before it is destroyed, so no late
        // callback reaches isListening after the key leaves the composition.
        onDispose {
            speechRecognizer.cancel()
            speechRecognizer.setRecognitionListener(null)
            speechRecognizer.destroy()
        }
    }

    // The voice key is a fixed square with XL rounding and a background chosen by state and focus.
    Box(
        modifier = Modifier
            .scaleOnCondition(condition = isFocused && !isPressed, scale = 1.1f)
            .size(tokens.DEFAULT_KEY_SIZE)
            .clip(RoundedCornerShape(Rounding.XL))
            .background(colors.voiceInputBackground(state, isFocused))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(highlightColor = colors.pressedColor()),
                enabled = state == KeyboardProperties.State.Default,
                role = Role.Button,
                onClick = remember(permission, context, speechRecognizer, speechIntent, onClick) {
                    {
                        // isListening is a state read made at click time, so this remembered
                        // lambda sees the current value even though isListening is not one of its
                        // keys.
                        if (!isListening) {
                            // When permission is granted, listening starts and onClick receives an
                            // empty string once it begins; a start error resets isListening so the
                            // next press tries again.
                            if (permission.status.isGranted) {
                                SpeechRecognizerHelper.startListen(
                                    context = context,
                                    speechRecognizer = speechRecognizer,
                                    speechIntent = speechIntent,
                                    onStart = { onClick?.invoke("") },
                                    onError = { isListening = false }
                                )
                            } else {
                                // Without permission, this press only raises the system request;
                                // the user must press again after granting it to start listening.
                                permission.launchPermissionRequest()
                            }
                        } else {
                            // While listening, a missing permission is requested again, but the
                            // stop call below runs in either case.
                            if (!permission.status.isGranted) {
                                permission.launchPermissionRequest()
                            }
                            // Stops listening; onClick receives an empty string when the
                            // recognizer reports it is idle.
                            SpeechRecognizerHelper.stopListen(
                                onIdle = { onClick?.invoke("") },
                                speechRecognizer = speechRecognizer,
                            )
                        }
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // A 24dp microphone icon, tinted with the same state, press and focus rules as the other
        // keys.
        IconPlaceholder(
            propsSize = IconPlaceholderProperties.Size.DP24,
            propsIcon = IconsMedia.microphone01,
            colorFilter = ColorFilter.tint(colors.iconColor(state, isPressed, isFocused)),
        )
    }
}
