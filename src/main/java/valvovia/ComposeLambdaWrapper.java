/*
 * Captures the arguments of one of five composable calls, chosen by kind, so the call can be
 * replayed with a Composer: a catalog results organism, a lazy horizontal grid, a single-choice
 * and a multi-choice segmented button, and a transformer dialog molecule. Each constructor sets
 * kind and spreads its arguments over eight generic slots, two booleans, one Function slot and
 * three ints. invoke switches on kind, casts each slot back to the type that kind's constructor
 * stored there, and forwards the values with the Composer and adjusted flags, returning Unit.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;
import androidx.paging.compose.LazyPagingItems;

import gpm.tnt_premier.feature.analytics.events.content.CardEventContext;
import gpm.tnt_premier.objects.feed.CardgroupInfo;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.composeatomic.mobile.dialogs.TransformerDialogMoleculeKt;
import one.premier.features.showcases.core.presentationlayer.ShowcasesController;
import one.premier.features.showcases.core.presentationlayer.ShowcasesState;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogResultsOrganismKt;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Set only by the constructors, to a value from 0 through 4, and selects the branch in invoke;
     * any value other than 0 to 3 reaches the dialog branch.
     */
    public final int kind;
    /**
     * The slots hold different types per kind: secondArg is a CardEventContext for kind 0, a
     * Modifier for kinds 1 and 4, a Function0 for kind 2 and a Shape for kind 3. Each cast in
     * invoke must match what that kind's constructor wrote, or a ClassCastException follows.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * flagA and flagB keep their constructor values and go to the target call at the positions its
     * parameter list requires.
     */
    public final boolean flagA;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    public final boolean flagB;
    public final Object eighthArg;
    /**
     * Last lambda slot. It holds a Function1 for kinds 0, 1 and 3, a Function2 for kind 2 and a
     * Function3 for kind 4.
     */
    public final Function function;
    /**
     * On each replay, changedFlagsA gets its lowest bit set, then it and changedFlagsB both go
     * through updateChangedFlags; extraInt is passed unchanged.
     */
    public final int changedFlagsA;
    public final int changedFlagsB;
    public final int extraInt;

    // 构造函数对应 kind == 0
    public ComposeLambdaWrapper(
            LazyPagingItems lazyPagingItems, boolean flagA, boolean flagB, CardEventContext cardEventContext, Function2 onAction, CardgroupInfo cardgroupInfo, LazyGridState lazyGridState, ShowcasesController showcasesController, ShowcasesState showcasesState, State state, Function1 function1, int changedFlagsA, int changedFlagsB, int extraInt) {
        // Slot order differs from call order here: the LazyGridState lands in thirdArg and the
        // Function2 in fourthArg. invoke puts them back in CatalogResultsOrganism's order, with
        // the CardEventContext, the Function2 and the CardgroupInfo before the grid state.
        this.kind = 0;
        this.firstArg = lazyPagingItems;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondArg = cardEventContext;
        this.fourthArg = onAction;
        this.fifthArg = cardgroupInfo;
        this.thirdArg = lazyGridState;
        this.sixthArg = showcasesController;
        this.seventhArg = showcasesState;
        this.eighthArg = state;
        this.function = function1;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
        this.extraInt = extraInt;
    }

    // 构造函数对应 kind == 1
    public ComposeLambdaWrapper(
            int changedFlagsA, int changedFlagsB, int extraInt, OverscrollEffect overscrollEffect, FlingBehavior flingBehavior, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, PaddingValues paddingValues, GridCells gridCells, LazyGridState lazyGridState, Modifier modifier, Function1 function1, boolean flagA, boolean flagB) {
        // Here the slots follow LazyHorizontalGrid's parameter order exactly, firstArg through
        // eighthArg, with flagA read after fourthArg and flagB after seventhArg.
        this.kind = 1;
        this.firstArg = gridCells;
        this.secondArg = modifier;
        this.thirdArg = lazyGridState;
        this.fourthArg = paddingValues;
        this.flagA = flagA;
        this.fifthArg = horizontal;
        this.sixthArg = vertical;
        this.seventhArg = flingBehavior;
        this.flagB = flagB;
        this.eighthArg = overscrollEffect;
        this.function = function1;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
        this.extraInt = extraInt;
    }

    // 构造函数对应 kind == 2
    public ComposeLambdaWrapper(
            SingleChoiceSegmentedButtonRowScope singleChoiceSegmentedButtonRowScope, boolean flagA, Function0 function0, Shape shape, Modifier modifier, boolean flagB, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 firstContent, Function2 secondContent, int changedFlagsA, int changedFlagsB, int extraInt) {
        // The click Function0 goes to secondArg, the Modifier to thirdArg and the Shape to
        // fifthArg. invoke passes the Shape before the Modifier, and the two Function2 contents
        // come last from fourthArg and function.
        this.kind = 2;
        this.firstArg = singleChoiceSegmentedButtonRowScope;
        this.flagA = flagA;
        this.secondArg = function0;
        this.fifthArg = shape;
        this.thirdArg = modifier;
        this.flagB = flagB;
        this.sixthArg = segmentedButtonColors;
        this.seventhArg = borderStroke;
        this.eighthArg = mutableInteractionSource;
        this.fourthArg = firstContent;
        this.function = secondContent;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
        this.extraInt = extraInt;
    }

    // 构造函数对应 kind == 3
    public ComposeLambdaWrapper(
            MultiChoiceSegmentedButtonRowScope multiChoiceSegmentedButtonRowScope, boolean flagA, Function1 function1, Shape shape, Modifier modifier, boolean flagB, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 firstContent, Function2 secondContent, int changedFlagsA, int changedFlagsB, int extraInt) {
        // Slot use differs from kind 2 even though both call SegmentedButton: the Function1 sits
        // in function, the Shape in secondArg, the Modifier in fifthArg, the colors in thirdArg,
        // and the two content lambdas in fourthArg and eighthArg.
        this.kind = 3;
        this.firstArg = multiChoiceSegmentedButtonRowScope;
        this.flagA = flagA;
        this.function = function1;
        this.secondArg = shape;
        this.fifthArg = modifier;
        this.flagB = flagB;
        this.thirdArg = segmentedButtonColors;
        this.sixthArg = borderStroke;
        this.seventhArg = mutableInteractionSource;
        this.fourthArg = firstContent;
        this.eighthArg = secondContent;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
        this.extraInt = extraInt;
    }

    // 构造函数对应 kind == 4
    public ComposeLambdaWrapper(
            Modifier modifier, Modifier secondModifier, Function0 firstAction, Function0 secondAction, Dp dp, Function0 thirdAction, boolean flagA, Shape shape, boolean flagB, Function3 firstContent, Function3 secondContent, int changedFlagsA, int changedFlagsB, int extraInt) {
        // The Dp is stored in thirdArg and the first two Function0 values in fourthArg and
        // fifthArg. This matches the order invoke reads them for the dialog call: two Modifiers,
        // two actions, then the Dp.
        this.kind = 4;
        this.firstArg = modifier;
        this.secondArg = secondModifier;
        this.fourthArg = firstAction;
        this.fifthArg = secondAction;
        this.thirdArg = dp;
        this.sixthArg = thirdAction;
        this.flagA = flagA;
        this.seventhArg = shape;
        this.flagB = flagB;
        this.eighthArg = firstContent;
        this.function = secondContent;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
        this.extraInt = extraInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed and dropped; each branch uses the flags saved at
        // construction.
        switch (kind) {
            case 0:
                CatalogResultsOrganismKt.CatalogResultsOrganism((LazyPagingItems) firstArg, flagA, flagB, (CardEventContext) secondArg, (Function2) fourthArg, (CardgroupInfo) fifthArg, (LazyGridState) thirdArg, (ShowcasesController) sixthArg, (ShowcasesState) seventhArg, (State) eighthArg, (Function1) function, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsB), extraInt);
                break;
            case 1:
                LazyGridDslKt.LazyHorizontalGrid((GridCells) firstArg, (Modifier) secondArg, (LazyGridState) thirdArg, (PaddingValues) fourthArg, flagA, (Arrangement.Horizontal) fifthArg, (Arrangement.Vertical) sixthArg, (FlingBehavior) seventhArg, flagB, (OverscrollEffect) eighthArg, (Function1) function, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsB), extraInt);
                break;
            case 2:
                SegmentedButtonKt.SegmentedButton((SingleChoiceSegmentedButtonRowScope) firstArg, flagA, (Function0) secondArg, (Shape) fifthArg, (Modifier) thirdArg, flagB, (SegmentedButtonColors) sixthArg, (BorderStroke) seventhArg, (MutableInteractionSource) eighthArg, (Function2) fourthArg, (Function2) function, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsB), extraInt);
                break;
            case 3:
                SegmentedButtonKt.SegmentedButton((MultiChoiceSegmentedButtonRowScope) firstArg, flagA, (Function1) function, (Shape) secondArg, (Modifier) fifthArg, flagB, (SegmentedButtonColors) thirdArg, (BorderStroke) sixthArg, (MutableInteractionSource) seventhArg, (Function2) fourthArg, (Function2) eighthArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsB), extraInt);
                break;
            // Reached for kind 4, the only other value the constructors set.
            default:
                TransformerDialogMoleculeKt.TransformerDialogMolecule_APrQ_Jo((Modifier) firstArg, (Modifier) secondArg, (Function0) fourthArg, (Function0) fifthArg, (Dp) thirdArg, (Function0) sixthArg, flagA, (Shape) seventhArg, flagB, (Function3) eighthArg, (Function3) function, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsB), extraInt);
                break;
        }
        return Unit.INSTANCE;
    }
}
