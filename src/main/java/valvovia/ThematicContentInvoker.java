/*
 * Replays one of two showcase title composables when invoked with a Composer and an Integer,
 * passing the captured screen configuration, expanded flag and row state. Variant 0 calls
 * rightLogoTitle and any other value calls leftLogoTitle. Both receive the changed mask with bit 0
 * set, run through updateChangedFlags.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.thematiccontent.ShowcasesThematicMoleculeKt;
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;

public final class ThematicContentInvoker implements Function2 {
    public final int variant;
    public final DeviceScreenConfiguration configuration;
    /**
     * Passed unchanged to both title composables, like configuration and state.
     */
    public final boolean expanded;
    public final RowSectionState state;
    /**
     * Changed mask of the original call, e.g. 2 becomes 3 before updateChangedFlags; the Integer
     * given to invoke is unboxed but its value is not used.
     */
    public final int changed;

    public ThematicContentInvoker(DeviceScreenConfiguration deviceScreenConfiguration, boolean expanded, RowSectionState rowSectionState, int changed, int variant) {
        this.variant = variant;
        this.configuration = deviceScreenConfiguration;
        this.expanded = expanded;
        this.state = rowSectionState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
    	int i;
        switch (this.variant) {
            case 0:
            	i = this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ShowcasesThematicMoleculeKt.rightLogoTitle(configuration, expanded, state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
            	i = this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ShowcasesThematicMoleculeKt.leftLogoTitle(configuration, expanded, state, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
