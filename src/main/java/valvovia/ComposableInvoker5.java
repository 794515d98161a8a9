/*
 * Holds the arguments of one composable call in generic slots and replays that call when invoked
 * with a Composer and an Integer. Each constructor fixes the variant and maps its parameters onto
 * the slots. invoke casts the slots back to the types that variant needs and forwards them,
 * together with the stored changed and defaults masks. Variants 0, 1 and 4 are set by their own
 * constructors, while 2 and 3 share the first constructor, which takes the variant from the
 * caller. Slot order differs per variant, so what a slot means depends on variant.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogResultItemMoleculesKt;
import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.molecules.widgettv.WidgetTVKt;
import one.premier.ui_mobile.molecules.widgettv.WidgetTVProperties;

/**
 * Re-invokes one of several composables with its captured arguments; {@code variant} selects which one.
 */
public final class ComposableInvoker5 implements Function2 {
    /**
     * Selects the call in invoke: 0 the catalog result item, 1 the outlined icon toggle button, 2
     * the lazy column, 3 the lazy row, and any other value the TV widget.
     */
    public final int variant;
    /**
     * Passed to every variant's call; it comes first in each argument list except for variant 1,
     * where it comes third.
     */
    public final Modifier modifier;
    /**
     * Untyped slots whose type is fixed only by variant. For example, firstArg is a String for
     * variants 0 and 4, a Function1 for 1 and a LazyListState for 2 and 3.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Two booleans whose meaning follows variant: for the lazy lists they are the fourth and
     * eighth arguments, for the toggle button the first and fourth.
     */
    public final boolean firstFlag;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * In variant 0 this slot holds the Float that is passed fourth, ahead of thirdArg and
     * fourthArg, so slot order is not call order.
     */
    public final Object fifthArg;
    public final boolean secondFlag;
    public final Object sixthArg;
    /**
     * Changed mask of the original call; invoke sets bit 0 and runs it through updateChangedFlags
     * before forwarding it.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded as is to the target composable.
     */
    public final int defaults;

    /**
     * Shared by the lazy list variants 2 and 3, so the caller must pass the matching variant. For
     * 2, arrangement and alignment are cast to Vertical and Horizontal; for 3, to Horizontal and
     * Vertical. Any other pairing throws ClassCastException in invoke.
     */
    public ComposableInvoker5(Modifier modifier, LazyListState state, PaddingValues padding, boolean firstFlag, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean secondFlag, Function1 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.firstArg = state;
        this.secondArg = padding;
        this.firstFlag = firstFlag;
        this.thirdArg = arrangement;
        this.fourthArg = alignment;
        this.fifthArg = flingBehavior;
        this.secondFlag = secondFlag;
        this.sixthArg = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 0. The Float goes to fifthArg and the List to sixthArg, which is the layout
     * case 0 casts back.
     */
    public ComposableInvoker5(Modifier modifier, String firstArg, String secondArg, Float fifthArg, String thirdArg, String fourthArg, List sixthArg, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 4, which invoke reaches through its default branch; the two Function0
     * callbacks fill the fifth and sixth slots.
     */
    public ComposableInvoker5(Modifier modifier, String firstArg, ImageSource secondArg, boolean firstFlag, boolean secondFlag, WidgetTVProperties.State thirdArg, State fourthArg, Function0 fifthArg, Function0 sixthArg, int changed, int defaults) {
        this.variant = 4;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 1; the leading boolean and Function1 are the toggle button's first two
     * arguments, and modifier follows them.
     */
    public ComposableInvoker5(boolean firstFlag, Function1 firstArg, Modifier modifier, boolean secondFlag, Shape secondArg, IconToggleButtonColors thirdArg, BorderStroke fourthArg, MutableInteractionSource fifthArg, Function2 sixthArg, int changed, int defaults) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.firstArg = firstArg;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast and unboxed in every branch, but its value is not used,
        // because the stored changed mask takes its place.
        switch (this.variant) {
            case 0:
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                Float f = (Float) this.fifthArg;
                String str3 = (String) this.thirdArg;
                String str4 = (String) this.fourthArg;
                List list = (List) this.sixthArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored mask before updateChangedFlags, e.g. 6 | 1 = 7, and
                // the result becomes the call's changed argument; every branch repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CatalogResultItemMoleculesKt.CatalogResultItemMolecule(this.modifier, str, str2, f, str3, str4, list, this.firstFlag, this.secondFlag, composer, updateChangedFlags, this.defaults);
                // Returns Unit because Function2 must produce a value; the composable's own result
                // is not used.
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = (Function1) this.firstArg;
                Shape shape = (Shape) this.secondArg;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) this.thirdArg;
                BorderStroke borderStroke = (BorderStroke) this.fourthArg;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.fifthArg;
                Function2 function2 = (Function2) this.sixthArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                IconButtonKt.OutlinedIconToggleButton(this.firstFlag, function1, this.modifier, this.secondFlag, shape, iconToggleButtonColors, borderStroke, mutableInteractionSource, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                LazyListState lazyListState = (LazyListState) this.firstArg;
                PaddingValues paddingValues = (PaddingValues) this.secondArg;
                // Variant 2 reads thirdArg as a vertical arrangement and fourthArg as a horizontal
                // alignment; variant 3 below swaps both axes.
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.thirdArg;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.fourthArg;
                FlingBehavior flingBehavior = (FlingBehavior) this.fifthArg;
                Function1 function12 = (Function1) this.sixthArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LazyDslKt.LazyColumn(this.modifier, lazyListState, paddingValues, this.firstFlag, vertical, horizontal, flingBehavior, this.secondFlag, function12, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                LazyListState lazyListState2 = (LazyListState) this.firstArg;
                PaddingValues paddingValues2 = (PaddingValues) this.secondArg;
                Arrangement.Horizontal horizontal2 = (Arrangement.Horizontal) this.thirdArg;
                Alignment.Vertical vertical2 = (Alignment.Vertical) this.fourthArg;
                FlingBehavior flingBehavior2 = (FlingBehavior) this.fifthArg;
                Function1 function13 = (Function1) this.sixthArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LazyDslKt.LazyRow(this.modifier, lazyListState2, paddingValues2, this.firstFlag, horizontal2, vertical2, flingBehavior2, this.secondFlag, function13, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Any variant other than 0 to 3 reaches this branch, which casts the slots in the
            // layout set by the variant-4 constructor.
            default:
                String str5 = (String) this.firstArg;
                ImageSource imageSource = (ImageSource) this.secondArg;
                WidgetTVProperties.State state = (WidgetTVProperties.State) this.thirdArg;
                State state2 = (State) this.fourthArg;
                Function0 function0 = (Function0) this.fifthArg;
                Function0 function02 = (Function0) this.sixthArg;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WidgetTVKt.WidgetTV(this.modifier, str5, imageSource, this.firstFlag, this.secondFlag, state, state2, function0, function02, composer5, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
