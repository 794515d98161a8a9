/*
 * Compose function object that, when called with a Composer, renders pagination from the stored
 * state, tokens and colors: variant 0 draws the skeleton, any other value the full pagination.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.ui_tv.atoms.pagination.PaginationColors;
import one.premier.ui_tv.atoms.pagination.PaginationKt;
import one.premier.ui_tv.atoms.pagination.PaginationProperties;
import one.premier.ui_tv.atoms.pagination.PaginationTokens;

public final class PaginationContent implements Function2 {
    public final int variant;
    public final PaginationProperties.PaginationState state;
    public final PaginationTokens tokens;
    public final PaginationColors colors;
    /**
     * Flags captured at construction; each call sets their low bit and passes them through
     * updateChangedFlags before handing them to the composable.
     */
    public final int changed;

    /**
     * Arguments arrive in a different order from the fields: the flags fourth and the variant
     * last.
     */
    public PaginationContent(PaginationProperties.PaginationState paginationState, PaginationTokens paginationTokens, PaginationColors paginationColors, int i, int i2) {
        this.variant = i2;
        this.state = paginationState;
        this.tokens = paginationTokens;
        this.colors = paginationColors;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaginationKt.paginationSkeleton(this.state, this.tokens, this.colors, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaginationKt.paginationImpl(this.state, this.tokens, this.colors, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
