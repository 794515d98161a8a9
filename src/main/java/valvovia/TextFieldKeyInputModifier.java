/*
 * Composable modifier factory, called with a modifier, a composer and a change mask, that attaches
 * hardware key handling to a legacy text field. Inside a replace group it remembers one
 * TextPreparedSelectionState and one DeadKeyCombiner for this slot. It then builds a
 * TextFieldKeyInput from the captured field state plus those two objects. Finally it returns an
 * onKeyEvent modifier that calls that input's process method.
 */
package valvovia;

import androidx.compose.foundation.text.DeadKeyCombiner;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.UndoManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public final class TextFieldKeyInputModifier implements Function3 {
    public final boolean $enabled;
    public final boolean $readOnly;
    public final OffsetMapping $offsetMapping;
    public final UndoManager $undoManager;
    public final Function1 $onKeyEvent;
    public final LegacyTextFieldState $state;
    public final TextFieldValue $textValue;
    public final TextFieldSelectionManager $selectionManager;
    public final int $$changed;

    public TextFieldKeyInputModifier(LegacyTextFieldState legacyTextFieldState, TextFieldSelectionManager textFieldSelectionManager, TextFieldValue textFieldValue, boolean enabled, boolean readOnly, OffsetMapping offsetMapping, UndoManager undoManager, Function1 onKeyEvent, int changed) {
        this.$state = legacyTextFieldState;
        this.$selectionManager = textFieldSelectionManager;
        this.$textValue = textFieldValue;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$offsetMapping = offsetMapping;
        this.$undoManager = undoManager;
        this.$onKeyEvent = onKeyEvent;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // This must stay paired with the endReplaceGroup just before the return; the key
        // identifies this group in the slot table.
        composer.startReplaceGroup(851809892);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(851809892, intValue, -1, "androidx.compose.foundation.text.textFieldKeyInput.<anonymous> (TextFieldKeyInput.kt:255)");
        }
        // Remembered values are read by position within the group. Swapping these two reads or
        // making one conditional would hand each lookup the other's stored object.
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion_2;
        if (rememberedValue == companion.getEmpty()) {
            // Created only when the slot is empty and never replaced, so this state survives
            // recompositions.
            rememberedValue = new TextPreparedSelectionState();
            composer.updateRememberedValue(rememberedValue);
        }
        Object rememberedCombiner = composer.rememberedValue();
        if (rememberedCombiner == companion.getEmpty()) {
            // Also kept across recompositions, so its state carries from one key event to the
            // next.
            rememberedCombiner = new DeadKeyCombiner();
            composer.updateRememberedValue(rememberedCombiner);
        }
        Modifier modifier2 = Modifier.Companion_2;
        // A new TextFieldKeyInput is built on every invoke, picking up the latest captured value,
        // flags and callbacks.
        TextFieldKeyInput textFieldKeyInput = new TextFieldKeyInput(this.$state, this.$selectionManager, this.$textValue, this.$enabled, this.$readOnly, (TextPreparedSelectionState) rememberedValue, this.$offsetMapping, this.$undoManager, (DeadKeyCombiner) rememberedCombiner, null, this.$onKeyEvent, this.$$changed, 512, null);
        // changedInstance compares against the instance stored last time. The input object is new
        // on each run, so the process reference is rebuilt each time rather than left pointing at
        // an old input.
        boolean changedInstance = composer.changedInstance(textFieldKeyInput);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == companion.getEmpty()) {
            // Binds TextFieldKeyInput.process to this particular input object, so key events reach
            // the current one.
            rememberedValue2 = new ReferenceInvoker(1, textFieldKeyInput, TextFieldKeyInput.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 11);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The remembered object must implement both KFunction and Function1 for this double cast
        // to succeed.
        Modifier modifierOnKeyEvent = KeyInputModifierKt.onKeyEvent(modifier2, (Function1) ((KFunction) rememberedValue2));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return modifierOnKeyEvent;
    }
}
