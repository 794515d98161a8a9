/*
 * Compose content lambda that calls one of four composables, chosen by kind, with arguments
 * captured at construction. Compose calls it with a composer and changed flags. Kinds 0 and 1 draw
 * an age label or a card label with a modifier. Kind 2 and any other kind draw a grid item from
 * its index and key. The two constructors fill the same fields with different meanings, so the
 * meaning of each field depends on kind.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import gpm.tnt_premier.objects.feed.CardLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.labels.LabelsKt;

public final class LabelsLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * For grid kinds this is the item index and flags holds the changed bits. For label kinds this
     * holds the changed bits and flags holds the defaults mask.
     */
    public final int indexOrChanged;
    public final Object payload;
    public final int flags;

    /**
     * Used for grid kinds. invoke later casts provider to GridItemProviderImpl for kind 2, or to
     * LazyGridItemContent otherwise.
     */
    public LabelsLambda(LazyLayoutItemProvider provider, int index, Object key, int changed, int kind) {
        this.kind = kind;
        this.target = provider;
        this.indexOrChanged = index;
        this.payload = key;
        this.flags = changed;
    }

    /**
     * Used for label kinds. label must be a String for kind 0 or a CardLabel for kind 1, or the
     * cast in invoke fails.
     */
    public LabelsLambda(Modifier modifier, Comparable label, int changed, int defaults, int kind) {
        this.kind = kind;
        this.target = modifier;
        this.payload = label;
        this.indexOrChanged = changed;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier ageModifier = (Modifier) this.target;
                String ageText = (String) this.payload;
                Composer ageComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 1 is set before adjustment. For example, captured changed bits of 4 are
                // passed in as 4|1 = 5.
                int ageChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.indexOrChanged | 1);
                LabelsKt.AgeLabelMolecule(ageModifier, ageText, ageComposer, ageChangedFlags, this.flags);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.target;
                CardLabel cardLabel = (CardLabel) this.payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.indexOrChanged | 1);
                LabelsKt.LabelMolecule(modifier, cardLabel, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            case 2:
                GridItemProviderImpl gridItemProviderImpl = (GridItemProviderImpl) this.target;
                Object key = this.payload;
                Composer gridComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For grid kinds the changed bits are in flags, so the |1 applies to flags and the
                // index passes through unchanged.
                gridItemProviderImpl.Item(this.indexOrChanged, key, gridComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 is treated as LazyGridItemContent.
            default:
                LazyGridItemContent lazyGridItemContent = (LazyGridItemContent) this.target;
                Object contentKey = this.payload;
                Composer contentComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                lazyGridItemContent.Item(this.indexOrChanged, contentKey, contentComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
