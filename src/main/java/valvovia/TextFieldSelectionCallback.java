/*
 * One-argument callback on a text field selection manager that does one of three things by mode.
 * Mode 0 returns the onDispose handle built around the manager for a disposable effect. Mode 1
 * shows the selection toolbar. Any other mode maps the manager's b() rectangle into the given
 * layout coordinates.
 */
package valvovia;

import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$21$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionCallback implements Function1 {
    public final int mode;

    public final TextFieldSelectionManager manager;

    public TextFieldSelectionCallback(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.mode = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                return new CoreTextFieldKt$CoreTextField$lambda$21$0$$inlined$onDispose$1(this.manager);
            case 1:
                Offset offset = (Offset) obj;
                // Mode 1 casts the argument to Offset but shows the toolbar whatever the offset
                // is.
                this.manager.showSelectionToolbar$foundation();
                return Unit.INSTANCE;
            default:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                TextFieldSelectionManager textFieldSelectionManager = this.manager;
                // This path needs the text layout coordinates from the manager's
                // LegacyTextFieldState. If that state is null or has no coordinates, the callback
                // returns null instead of a rectangle.
                Rect rect = textFieldSelectionManager.b();
                LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                LayoutCoordinates textLayoutCoordinates = legacyTextFieldState != null ? legacyTextFieldState.getLayoutCoordinates() : null;
                if (textLayoutCoordinates != null) {
                    // The rectangle, the text layout coordinates and the given coordinates are
                    // passed to translateRootToDestination, and its result is returned as is.
                    return TextContextMenuToolbarHandlerModifierKt.translateRootToDestination(rect, textLayoutCoordinates, layoutCoordinates);
                }
                return null;
        }
    }
}
