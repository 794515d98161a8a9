/*
 * Runs the onHidden callback when invoked, but only if the sheet is no longer visible; if the
 * sheet is visible, nothing happens. The argument is cast to Throwable and not otherwise read, so
 * the outcome depends only on visibility at the moment of the call, whether the argument is null
 * or an error.
 */
package valvovia;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetHideCallback implements Function1 {
    public final int mode;
    public final SheetState sheetState;
    public final Function0 onHidden;

    /**
     * Every mode runs the same visibility check and callback, so mode does not change behavior.
     */
    public SheetHideCallback(SheetState sheetState, Function0 function0, int i) {
        this.mode = i;
        this.sheetState = sheetState;
        this.onHidden = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                float f = ModalBottomSheetKt.a;
                SheetState sheetState = this.sheetState;
                Function0 function0 = this.onHidden;
                // Visibility is read when this runs, not when the handler was created, so a sheet
                // shown again in between suppresses the callback.
                if (!sheetState.isVisible()) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                Throwable th2 = (Throwable) obj;
                float f2 = ModalBottomSheetKt.a;
                SheetState sheetState2 = this.sheetState;
                Function0 function02 = this.onHidden;
                if (!sheetState2.isVisible()) {
                    function02.invoke();
                    break;
                }
                break;
            default:
                Throwable th3 = (Throwable) obj;
                SheetState sheetState3 = this.sheetState;
                Function0 function03 = this.onHidden;
                if (!sheetState3.isVisible()) {
                    function03.invoke();
                    break;
                }
                break;
        }
        // Unit is returned on every path because a Function1 must yield a value.
        return unit;
    }
}
