/*
 * A restartable Compose lambda that calls PromoBigSquareRow again with every argument captured at
 * creation. This lets recomposition restart that row on its own.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.promo.PromoBigSquareRowKt;
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController;
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState;

public final class PromoBigSquareRowLambda implements Function2 {

    public final PromoSectionController controller;

    public final boolean primaryFlag;

    public final boolean secondaryFlag;

    public final PromoSectionState state;

    public final float primarySize;

    public final float secondarySize;

    public final boolean trailingFlag;

    public final Function0 onAction;

    public final Function2 content;

    /**
     * Changed bits saved from the original call.
     */
    public final int changedFlags;

    public PromoBigSquareRowLambda(PromoSectionController controller, boolean primaryFlag, boolean secondaryFlag, PromoSectionState state, float primarySize, float secondarySize, boolean trailingFlag, Function0 onAction, Function2 content, int changedFlags) {
        this.controller = controller;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.state = state;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.trailingFlag = trailingFlag;
        this.onAction = onAction;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming changed int is ignored; the saved flags, with the force bit set, are
        // converted by updateChangedFlags and passed on.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments are passed in constructor order, followed by the composer and the flags. Three
        // booleans and two floats share types, so a swap would still compile but would send values
        // to the wrong parameters.
        PromoBigSquareRowKt.PromoBigSquareRow_tOXsyB8(this.controller, this.primaryFlag, this.secondaryFlag, this.state, this.primarySize, this.secondarySize, this.trailingFlag, this.onAction, this.content, composer, $changed);
        return Unit.INSTANCE;
    }
}
