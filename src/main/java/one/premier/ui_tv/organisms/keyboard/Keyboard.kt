/*
 * Renders a TV on-screen keyboard whose key presses, character-set toggles and layout switches are
 * forwarded to a keyboard controller, which owns the text state and reports edits through
 * onValueChange. Each handler runs the controller call in a coroutine tied to this composition.
 * The key grid depends on the local usingSpecialChars flag, the layout language and the
 * controller's hasSpecialChars state. It recomputes whenever any of these change. A voice input
 * button is added beside the keys only while the voice params are enabled.
 */
package one.premier.ui_tv.organisms.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.launch

import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboard
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardProperties
import one.premier.ui_tv.organisms.keyboard.common.ControlKeysRow
import one.premier.ui_tv.organisms.keyboard.common.KeysMatrix
import one.premier.ui_tv.organisms.keyboard.helper.InputState
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout
import one.premier.ui_tv.organisms.keyboard.helper.VoiceInputParams
import one.premier.ui_tv.organisms.keyboard.helper.rememberKeyboardController

@Composable
fun Keyboard(
    state: KeyboardProperties.State? = KeyboardProperties.State.Default,
    inputState: InputState? = InputState(),
    maxLength: Int = Integer.MAX_VALUE,
    params: VoiceInputParams = VoiceInputParams(),
    onValueChange: ((TextFieldValue) -> Unit)? = { }
) {
    // Coroutines started from this scope are cancelled when Keyboard leaves the composition, so
    // pending controller calls do not outlive the UI.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = rememberKeyboardController(
        externalState = inputState,
        maxLength = maxLength,
        onValueChange = onValueChange
    )
    // The handlers are remembered without keys, so each lambda keeps the same identity across
    // recompositions. Each lambda captures the coroutineScope and keyboardController from the
    // first composition.
    val onKeyClicked: (String) -> Unit = remember {
        { key -> coroutineScope.launch { keyboardController.handleKeyClick(key) } }
    }

    val onLaunchAction: () -> Unit = remember {
        { coroutineScope.launch { keyboardController.setLaunchAction() } }
    }

    val onShowHideChars: (Boolean) -> Unit = remember {
        { show -> coroutineScope.launch { keyboardController.showHideChars(show) } }
    }

    val onClickChangeKeys: () -> Unit = remember {
        { coroutineScope.launch { keyboardController.changeKeyboard() } }
    }

    // The language starts as RU. The hasSpecialChars state object is the controller's own, so the
    // layout and the controller read and write the same value.
    val keyboardLayout = remember {
        KeyboardLayout(
            mutableStateOf(KeyboardLayout.Language.RU),
            keyboardController.textInputState.hasSpecialChars
        )
    }

    val isKeysVisible = remember { mutableStateOf(false) }
    val usingSpecialChars = remember { mutableStateOf(false) }
    val isFocusInKeyboard = remember { mutableStateOf(false) }

    // Each of the three values is a remember key. For example, toggling usingSpecialChars from
    // false to true yields keysNum instead of keys on the next recomposition.
    val keys = remember(
        usingSpecialChars.value,
        keyboardLayout.language.value,
        keyboardController.textInputState.hasSpecialChars.value
    ) {
        if (usingSpecialChars.value) {
            keyboardLayout.keysNum
        } else {
            keyboardLayout.keys
        }
    }
    // When the caller passes a different inputState, it is handed to the controller again. A null
    // inputState is forwarded as is.
    LaunchedEffect(inputState) {
        keyboardController.setTextInputState(inputState)
    }

    // Whenever the controller's hasSpecialChars value flips, the numeric/special view is dropped
    // and the letter keys are shown.
    LaunchedEffect(keyboardController.textInputState.hasSpecialChars.value) {
        usingSpecialChars.value = false
    }
    // Runs on the first composition and again each time the keys list changes, setting the visible
    // flag if it is false.
    LaunchedEffect(keys) { if (!isKeysVisible.value) isKeysVisible.value = true }

    Row(
        modifier = Modifier
            .width(KeyboardTokens.WIDTH)
            .height(KeyboardTokens.HEIGHT),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Returning false never consumes the event, so Back still reaches other handlers after the
        // visible flag is cleared on key down.
        val onPreviewKeyEvent = remember {
            { keyEvent: KeyEvent ->
                if (keyEvent.key == Key.Back && keyEvent.type == KeyEventType.KeyDown) {
                    isKeysVisible.value = false
                }
                false
            }
        }

        Column(
            modifier = Modifier.onPreviewKeyEvent(onPreviewKeyEvent),
            verticalArrangement = Arrangement.spacedBy(Padding.x2),
            horizontalAlignment = Alignment.Start
        ) {
            KeysMatrix(
                state,
                keys,
                isFocusInKeyboard,
                KeyboardTokens,
                onLaunchAction,
                onKeyClicked
            )

            ControlKeysRow(
                state,
                keyboardController.textInputState,
                keyboardLayout,
                usingSpecialChars,
                isFocusInKeyboard,
                onKeyClicked,
                onShowHideChars,
                onClickChangeKeys,
                KeyboardTokens
            )

        }
        // Reading isEnabled.value here makes the voice column appear or disappear when that state
        // changes.
        if (params.isEnabled.value) {
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Equal-weight spacers above and below centre the voice button vertically within
                // the full-height column.
                Spacer(modifier = Modifier.weight(1f))
                // Keyed on params, so a new params instance produces a lambda that calls its
                // onLaunchAction.
                val onLaunchClicked: (Boolean) -> Unit = remember(params) {
                    { params.onLaunchAction(it) }
                }
                // The Boolean argument is ignored. Any voice click switches the controller to
                // voice input with the current params.
                val onClickVoice: (Boolean) -> Unit = remember(keyboardController, params) {
                    { keyboardController.changeToVoice(params) }
                }

                ButtonKeyboard(
                    state = state,
                    type = ButtonKeyboardProperties.Type.VOICE,
                    onLaunchClicked = onLaunchClicked,
                    onClickVoice = onClickVoice
                )
                Spacer(modifier = Modifier.weight(1f))
            }

        }
    }
}
