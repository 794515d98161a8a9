/*
 * Restart callback for five composables. Each constructor captures a modifier, three arguments,
 * and the changed and default masks. invoke is called with a Composer and an Integer, and re-calls
 * the composable chosen by classId with the captured values. The arguments are held as Object and
 * cast back at call time, so the constructor used and the classId must match the casts in that
 * branch. The Integer is unboxed but not used, and the mask passed on is derived from the captured
 * one.
 */
package valvovia;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.ui_mobile.atoms.switcher.SwitcherKt;
import one.premier.ui_mobile.atoms.switcher.SwitcherProperties;
import one.premier.ui_mobile.organisms.tabbar.TabBarKt;
import one.premier.ui_mobile.organisms.tabbar.TabBarProperties;

import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmBottomSheetDialogKt;
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheetKt;
import ru.evtatia.sdk.guiCompose.views.avatars.AvatarsKt;

public final class ComposeSwitchLambda3 implements Function2 {
    // Selects which composable is restarted on recomposition.
    public final int classId;
    public final Modifier modifier;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Changed mask captured from the original call; invoke sets bit 0 and passes it through
     * updateChangedFlags before each call.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged.
     */
    public final int defaults;

    /**
     * Used for classIds 0 and 1, where the modifier is the first parameter of Switcher and TabBar.
     */
    public ComposeSwitchLambda3(Modifier modifier, Object first, Function second, Object third, int changed, int defaults, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes classId at 4, which falls to the default branch and calls AvatarDefaultView; text is
     * stored in secondArg and cast back to String there.
     */
    public ComposeSwitchLambda3(Painter painter, String text, Modifier modifier, Painter placeholder, int changed, int defaults) {
        this.classId = 4;
        this.firstArg = painter;
        this.secondArg = text;
        this.modifier = modifier;
        this.thirdArg = placeholder;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for classIds 2 and 3, whose composables take the sheet state first and the modifier
     * second. classId must be one of these, since any other value routes to a branch whose casts
     * expect different types.
     */
    public ComposeSwitchLambda3(Object first, Modifier modifier, Function second, Function third, int changed, int defaults, int classId) {
        this.classId = classId;
        this.firstArg = first;
        this.modifier = modifier;
        this.secondArg = second;
        this.thirdArg = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: classId 2 casts firstArg to ModalBottomSheetState and calls YmBottomSheetDialog
        // with the modifier second, while classId 3 does the same with SheetState and
        // YmModalBottomSheet.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SwitcherKt.Switcher(this.modifier, (Boolean) this.firstArg, (Function1) this.secondArg, (SwitcherProperties.State) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TabBarKt.TabBar(this.modifier, (TabBarProperties.State) this.firstArg, (Function0) this.secondArg, (Function3) this.thirdArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                YmBottomSheetDialogKt.YmBottomSheetDialog((ModalBottomSheetState) this.firstArg, this.modifier, (Function3) this.secondArg, (Function2) this.thirdArg, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                YmModalBottomSheetKt.YmModalBottomSheet((SheetState) this.firstArg, this.modifier, (Function0) this.secondArg, (Function3) this.thirdArg, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AvatarsKt.AvatarDefaultView((Painter) this.firstArg, (String) this.secondArg, this.modifier, (Painter) this.thirdArg, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
