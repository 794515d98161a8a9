/*
 * Restart lambda that stores every argument of the promo big-square row composable and calls that
 * composable again with the same values whenever Compose invokes it. The changed argument supplied
 * by the composer is unboxed and then discarded. The stored mask, with its lowest bit set, is
 * passed through updateChangedFlags instead.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.promo.PromoBigSquareRowKt;
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController;
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState;

public final class PromoBigSquareRowContent implements Function2 {
    /**
     * Content lambda passed to the row call as its eighth argument.
     */
    public final Function2 content;
    public final PromoSectionController controller;
    public final int changed;
    public final float selectionRowHeight;
    public final float selectionRowPadding;
    public final boolean showTitle;
    public final PromoSectionState state;
    public final boolean usePlaceholderIfNullData;
    /**
     * Boolean captured only so that it can be passed on to the row composable.
     */
    public final boolean varargMethods;

    public PromoBigSquareRowContent(PromoSectionController promoSectionController, boolean showTitle, boolean usePlaceholderIfNullData, PromoSectionState promoSectionState, float selectionRowHeight, float selectionRowPadding, boolean varargMethods, Function2 function2, int changed) {
        this.controller = promoSectionController;
        this.showTitle = showTitle;
        this.usePlaceholderIfNullData = usePlaceholderIfNullData;
        this.state = promoSectionState;
        this.selectionRowHeight = selectionRowHeight;
        this.selectionRowPadding = selectionRowPadding;
        this.varargMethods = varargMethods;
        this.content = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Arguments go back in the constructor's order; a stored changed of 4 becomes
        // updateChangedFlags(5).
        PromoBigSquareRowKt.PromoBigSquareRowContent(this.controller, this.showTitle, this.usePlaceholderIfNullData, this.state, this.selectionRowHeight, this.selectionRowPadding, this.varargMethods, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
