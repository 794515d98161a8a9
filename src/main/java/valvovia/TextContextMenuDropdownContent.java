/*
 * Stores the arguments of one DefaultTextContextMenuDropdownProvider_androidKt.b call so it can
 * run later as a (Composer, Integer) function; both variants make the identical call.
 */
package valvovia;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuDropdownContent implements Function2 {
    public final int variant;
    public final int value;
    public final long packedValue;
    public final int changed;

    /**
     * The parameter order differs from the field order: value, changed flags, variant, then the
     * packed long.
     */
    public TextContextMenuDropdownContent(int value, int changed, int variant, long packedValue) {
        this.variant = variant;
        this.value = value;
        this.packedValue = packedValue;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changed = this.changed;
        long packedValue = this.packedValue;
        int value = this.value;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PopupProperties popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a;
        switch (variant) {
            case 0:
                DefaultTextContextMenuDropdownProvider_androidKt.b(value, packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                DefaultTextContextMenuDropdownProvider_androidKt.b(value, packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
