/*
 * Key handler for a legacy text field that turns D-pad key-down events into focus moves or a
 * soft-keyboard request. invoke unwraps the Compose key event to the platform KeyEvent and filters
 * it by input device and source. It then maps key codes 19 to 22 to the four focus directions of
 * the shared FocusManager, and maps 23 to showing the field's keyboard controller. It returns true
 * only when focus moved or the keyboard branch ran, and false otherwise.
 */
package valvovia;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldFocusModifier_androidKt;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

public final class KeyEventFocusHandler implements Function1 {
    public final FocusManager focusManager;
    public final LegacyTextFieldState textFieldState;

    public KeyEventFocusHandler(FocusManager focusManager, LegacyTextFieldState legacyTextFieldState) {
        this.focusManager = focusManager;
        this.textFieldState = legacyTextFieldState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        // Stays false for filtered events and unmatched key codes, which reports the event as not
        // consumed.
        boolean handled = false;
        // A null device makes the check below reject the event at once.
        InputDevice device = event.getDevice();
        // Only key-down events from a D-pad capable, non-virtual source are handled.
        if (device == null || !device.supportsSource(513) || ((device.isVirtual() && event.getSource() != 33554433) || !KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY()) || event.getSource() == 257)) {
            return Boolean.valueOf(handled);
        }
        FocusManager focusManager = this.focusManager;
        // D-pad arrows move focus, D-pad center opens the soft keyboard.
        if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 19)) {
            // moveFocus returns false when focus could not be moved in that direction, so handled
            // then stays false.
            handled = focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getUp_dhqQ_8s());
        } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 20)) {
            handled = focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getDown_dhqQ_8s());
        } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 21)) {
            handled = focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getLeft_dhqQ_8s());
        } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 22)) {
            handled = focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getRight_dhqQ_8s());
        } else if (TextFieldFocusModifier_androidKt._access$isKeyCode_YhN2O0w(event, 23)) {
            // The controller may be null; the center key is still reported as handled in that
            // case.
            SoftwareKeyboardController keyboardController = this.textFieldState.getKeyboardController();
            if (keyboardController != null) {
                keyboardController.show();
            }
            handled = true;
        }
        return Boolean.valueOf(handled);
    }
}
