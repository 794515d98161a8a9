/*
 * Replays one ProcessingOrganism call with the stored processing flag when invoked with a
 * Composer; the Integer argument is unboxed and the saved flags value is passed through unchanged.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.dialogs.payment.ui.ProcessingOrganismKt;

public final class ProcessingOrganismComposable implements Function2 {
    public final boolean processing;
    public final int changed;
    public final int flags;

    public ProcessingOrganismComposable(boolean processing, int changed, int flags) {
        this.processing = processing;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the saved changed mask and the result normalized by updateChangedFlags
        // before it is handed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProcessingOrganismKt.ProcessingOrganism(this.processing, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
