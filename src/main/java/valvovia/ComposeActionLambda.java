/*
 * Compose restart lambda that re-runs one of eight composables chosen by kind, each taking a
 * boolean and a stored target whose type depends on the kind. At call time the target is cast to
 * MutableState, SnackbarHostState, TextFieldSelectionManager, ExposedDropdownMenuDefaults,
 * Function2, RowSectionState or BroadcastStatus for kinds 0 through 6, and to String otherwise. A
 * target of the wrong type therefore fails with ClassCastException only when invoked. Kinds 0 to 6
 * pass the stored changed mask with bit 0 set through updateChangedFlags and return Unit.
 */
package valvovia;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import gpm.tnt_premier.objects.BroadcastStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.mobile.widgets.ComposeSnackbarKt;
import one.premier.feature.showcases.ui.mobile.rows.sportshelves.SportBroadcastCardKt;
import one.premier.feature.showcases.ui.mobile.rows.thematiccontent.ShowcasesThematicMoleculeKt;
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState;
import one.premier.shared.nav3router.PlatformKt;
import one.premier.ui_core.tooltip.BaseTooltipKt;

public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final int changed;

    public ComposeActionLambda(boolean flag, Object target, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.changed = changed;
    }

    /**
     * Both constructors fill the same four fields and differ only in argument order, so either can
     * build any kind.
     */
    public ComposeActionLambda(Object target, boolean flag, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        Object obj3 = this.target;
        boolean z = this.flag;
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // In kinds 0 to 6 the Integer is unboxed, so null throws, but its value is not
                // otherwise used.
                num.intValue();
                BaseTooltipKt.tooltipLocker((MutableState) obj3, z, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                ComposeSnackbarKt.ComposeSnackbar((SnackbarHostState) obj3, z, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                CoreTextFieldKt.b((TextFieldSelectionManager) obj3, z, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            // TrailingIcon is called on the target itself, so for kind 3 the target must be an
            // ExposedDropdownMenuDefaults object.
            case 3:
                num.intValue();
                ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = ExposedDropdownMenuDefaults.INSTANCE;
                ((ExposedDropdownMenuDefaults) obj3).TrailingIcon(z, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                // Kinds 4 to 6 pass the flag before the target, the reverse of kinds 0 to 2.
                PlatformKt.BackInterceptionProvider(z, (Function2) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                ShowcasesThematicMoleculeKt.centerLogoTitle(z, (RowSectionState) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                SportBroadcastCardKt.StatusBadge(z, (BroadcastStatus) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                // Any kind above 6 treats the target as a String and hands a the flag, the raw
                // mask and the Integer, returning a's result instead of Unit.
                return ru.evtatia.sdk.kassa.payments.unbind.ui.d_2.a(z, (String) obj3, i2, (Composer) obj, num.intValue());
        }
    }
}
