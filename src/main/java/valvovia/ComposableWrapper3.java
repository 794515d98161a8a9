/*
 * Bundles a callback, a boolean and a changed mask into a Compose restart lambda whose stored kind
 * picks one of several small composables or helpers to call with the incoming Composer. Kinds 0 to
 * 2 unbox and ignore the incoming Integer, set the mask's lowest bit through updateChangedFlags
 * and return Unit. The other kinds pass the raw mask, the Composer and the Integer on to a helper
 * and return what it returns.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.topbar.EditButtonMoleculeKt;
import one.premier.features.player.controls.PanelButtonsKt;
import one.premier.ui.top.bar.handheld.impl.ui.RootViewKt;

import ru.evtatia.sdk.auth.ui.compose.TopBarHelpItemKt;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt;

public final class ComposableWrapper3 implements Function2 {
    public final int kind;
    public final Function0 action;
    public final boolean enabled;
    public final int changedFlags;

    public ComposableWrapper3(Function0 function0, boolean z, int i, int i2) {
        this.kind = i2;
        this.action = function0;
        this.enabled = z;
        this.changedFlags = i;
    }

    /**
     * Same fields as the other constructor, with the boolean first. Both take the kind from the
     * caller, so the call site's argument order decides which constructor is used, not the branch.
     */
    public ComposableWrapper3(boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.action = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changedFlags;
        boolean z = this.enabled;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EditButtonMoleculeKt.EditButtonMolecule(z, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float padding = PanelButtonsKt.panelButtonPadding;
                PanelButtonsKt.FullscreenButton(z, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                RootViewKt.RootView(z, function0, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                return TopBarHelpItemKt.a(function0, z, i2, (Composer) obj, (Integer) obj2);
            case 4:
                // Only this helper receives the second argument unboxed to an int; the others take
                // the Integer itself.
                return ru.evtatia.sdk.kassa.payments.threeDS.i_2.a(function0, z, i2, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ConfirmationHelpScreenKt.b(function0, z, i2, (Composer) obj, (Integer) obj2);
            // Covers kind 6 and any other value not listed above.
            default:
                return ru.evtatia.sdk.two_fa.utils.TopBarHelpItemKt.a(function0, z, i2, (Composer) obj, (Integer) obj2);
        }
    }
}
