/*
 * Restart callback that recomposes one of two composables with captured arguments. Kind 0 renders
 * ContentTabHeader from a String; any other kind renders ShowcasesCardGroupPendingMolecule from a
 * Modifier. Both pass the captured changed flags with bit 0 set and the default-argument flags
 * unchanged.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupRowKt;

public final class ContentTabHeaderLambda implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * Passed through unchanged as the callee's defaults bitmask, unlike changed, which goes
     * through updateChangedFlags.
     */
    public final int defaultFlags;
    /**
     * Holds a String for kind 0 and a Modifier otherwise; a mismatch fails with ClassCastException
     * in invoke.
     */
    public final Object value;

    public ContentTabHeaderLambda(int changed, int defaultFlags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ((Integer) p2).intValue();
                ContentTabHeaderFragmentKt.ContentTabHeader((String) this.value, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ShowcasesCardGroupRowKt.ShowcasesCardGroupPendingMolecule((Modifier) this.value, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
