/*
 * Restarts an action sheet list composable. invoke casts the first argument to a Composer and
 * ignores the Int argument. It then calls either the modal or the plain list content composable
 * with the stored list and change flags. Id 0 selects the modal variant and any other id the plain
 * one.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.ui_mobile.organisms.actionsheet.ActionSheetKt;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList;

public final class ActionSheetContent implements Function2 {
    public final int id;
    public final ActionSheetList list;
    public final int changed;

    /**
     * Mind the argument order: the second int is the variant id and the first is the changed-flags
     * mask.
     */
    public ActionSheetContent(ActionSheetList actionSheetList, int i, int i2) {
        this.id = i2;
        this.list = actionSheetList;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ActionSheetList content = this.list;
                // ORing in 1 marks the call as forced before the flags are updated, the usual
                // Compose pattern when a composable is re-invoked from its recompose scope.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionSheetKt.modalActionSheetListContent(content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ActionSheetList content2 = this.list;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionSheetKt.actionSheetListContent(content2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
