/*
 * Captures every argument of one ShowcasesRow call, including its content lambdas, so Compose can
 * redraw the row by invoking the stored function with a Composer. invoke passes the fields on in
 * constructor order, followed by the composer, the two normalized changed words and the defaults
 * mask, and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import kotlinx.collections.immutable.ImmutableList;

import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRowKt;
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState;

public final class ShowcasesRowContent implements Function2 {
    public final RowSectionState rowSectionState;
    public final ImmutableList items;
    public final int rowIndex;
    public final State state;
    public final float primarySize;
    public final float secondarySize;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function0 action;
    public final Function5 itemContent;
    /**
     * These changed-flag words and the defaults mask exist only to be forwarded; nothing else in
     * this class reads them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ShowcasesRowContent(RowSectionState rowSectionState, ImmutableList items, int rowIndex, State state, float primarySize, float secondarySize, boolean primaryFlag, boolean secondaryFlag, Function2 firstContent, Function2 secondContent, Function0 action, Function5 itemContent, int changed, int changed1, int defaults) {
        this.rowSectionState = rowSectionState;
        this.items = items;
        this.rowIndex = rowIndex;
        this.state = state;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.action = action;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word gets bit 0 set before normalizing; the second is normalized as it
        // is, and the incoming Integer is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The argument order must track the target's parameter list exactly. The two sizes, the
        // two flags and the two content functions share types, so swapping either pair would still
        // compile.
        ShowcasesRowKt.ShowcasesRow_NVEY06Y(this.rowSectionState, this.items, this.rowIndex, this.state, this.primarySize, this.secondarySize, this.primaryFlag, this.secondaryFlag, this.firstContent, this.secondContent, this.action, this.itemContent, composer, changedFlags, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
