/*
 * Zero-argument callback that, when invoked, applies the stored long to the stored target in the
 * way the mode selects. Modes 0 and 1 act on the target and return Unit, while every other mode
 * builds and returns a new object.
 */
package valvovia;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment;

/**
 * Binds a target and a long. mode sets the target type: a Function1 taking a Long, a
 * RenritecPlayerFragment or a String.
 */
public final class DeferredInvoker implements Function0 {
    public final int mode;

    public final Object target;
    public final long value;

    public DeferredInvoker(Object obj, long j, int i) {
        this.mode = i;
        this.target = obj;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        long j = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj;
                float f = DatePickerKt.a;
                // Mode 0 boxes the long, passes it to the function, and returns Unit because a
                // Function0 must return a value.
                function1.invoke(Long.valueOf(j));
                return Unit.INSTANCE;
            case 1:
                RenritecPlayerFragment renritecPlayerFragment = (RenritecPlayerFragment) obj;
                // Mode 1 boxes the long as an IntSize for the UI events listener first, and only
                // then dispatches the OnStart action to the fragment's view model.
                renritecPlayerFragment.playerUiEventsListener.onStart_fhxjrPA(IntSize.box_impl(j));
                renritecPlayerFragment.getViewModel().dispatch(one.premier.features.player.actions.UI.OnStart.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Every other mode returns a new TextFieldState built from the string target and
                // the long.
                return new TextFieldState((String) obj, j, null);
        }
    }
}
