/*
 * Holds the arguments for one of two composable calls and replays them when Compose invokes it
 * with a Composer and a change mask. The first constructor sets kind 0 and renders the catalog
 * presets organism. The second sets kind 1 and calls into the payment bank-list UI, returning that
 * call's result. content holds either the item list or the bank-list state, so its type depends on
 * kind.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogPresetsOrganismKt;

public final class ComposableInvoker3 implements Function2 {
    public final int changed;
    public final Object content;
    public final int defaults;
    public final float flagsMask;
    public final int kind;
    public final Function1 onItemClick;

    public ComposableInvoker3(List items, Function1 onItemClick, float flagsMask, int changed, int defaults) {
        this.kind = 0;
        this.content = items;
        this.onItemClick = onItemClick;
        this.flagsMask = flagsMask;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming change argument is unboxed but not used. Instead, the stored
                // changed value is OR-ed with 1 and passed through updateChangedFlags.
                CatalogPresetsOrganismKt.CatalogPresetsOrganism_6a0pyJM(list, this.onItemClick, this.flagsMask, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.u bankListState = (ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.u) this.content;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Unlike kind 0, this branch passes the caller's change mask through unmodified
                // and returns whatever j_2.a returns instead of Unit.
                return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2.a(bankListState, this.changed, this.flagsMask, this.onItemClick, this.defaults, composer, intValue);
            }
        }
    }

    public ComposableInvoker3(ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.u bankListState, int changed, float flagsMask, Function1 onItemClick, int defaults) {
        this.kind = 1;
        this.content = bankListState;
        this.changed = changed;
        this.flagsMask = flagsMask;
        this.onItemClick = onItemClick;
        this.defaults = defaults;
    }
}
