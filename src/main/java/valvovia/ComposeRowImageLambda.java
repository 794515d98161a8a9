/*
 * Holds the arguments of a restartable call to either an image atom or a lazy row, and replays
 * that call when the Compose runtime invokes it with a composer. Both variants share one field
 * layout: a leading modifier, six generic slots, two flags, a content function, and the changed
 * and defaults masks. The constructor sets the variant and decides what each slot means. invoke
 * casts each slot back to its type before making the call.
 */
package valvovia;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.composeatomic.atomicdesign.atoms.images.ImageAtomKt;

public final class ComposeRowImageLambda implements Function2 {

    // 0 calls AtomImage, 1 calls LazyRow.
    public final int variant;
    public final Modifier modifier;
    public final Object second;
    public final Object third;
    public final boolean firstFlag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final boolean secondFlag;
    public final Object seventh;
    /**
     * The trailing content: a Function2 for the image variant, or a Function1 item builder for the
     * lazy row.
     */
    public final Function content;
    public final int changed;
    /**
     * Bitmask of parameters left at their defaults. Unlike changed, it is passed through without
     * modification.
     */
    public final int defaults;

    /**
     * Variant 0: the data object lands in the third slot and the image modifier in the second, so
     * field order differs from parameter order.
     */
    public ComposeRowImageLambda(Modifier modifier, Object data, ContentScale contentScale, ColorFilter colorFilter, boolean firstFlag, Modifier imageModifier, Alignment alignment, boolean secondFlag, Function2 firstContent, Function2 secondContent, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.third = data;
        this.fourth = contentScale;
        this.fifth = colorFilter;
        this.firstFlag = firstFlag;
        this.second = imageModifier;
        this.sixth = alignment;
        this.secondFlag = secondFlag;
        this.seventh = firstContent;
        this.content = secondContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                ContentScale contentScale = (ContentScale) this.fourth;
                ColorFilter colorFilter = (ColorFilter) this.fifth;
                Modifier imageModifier = (Modifier) this.second;
                Alignment alignment = (Alignment) this.sixth;
                Function2 firstContent = (Function2) this.seventh;
                Function2 secondContent = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The data slot is passed as a plain object, with no cast, as the second argument
                // of AtomImage.
                ImageAtomKt.AtomImage(this.modifier, this.third, contentScale, colorFilter, this.firstFlag, imageModifier, alignment, this.secondFlag, firstContent, secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // The default branch handles variant 1 and any other value. Its slot casts follow
                // the assignments in the second constructor.
                LazyListState lazyListState = (LazyListState) this.second;
                PaddingValues paddingValues = (PaddingValues) this.third;
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.fourth;
                Alignment.Vertical vertical = (Alignment.Vertical) this.fifth;
                FlingBehavior flingBehavior = (FlingBehavior) this.sixth;
                OverscrollEffect overscrollEffect = (OverscrollEffect) this.seventh;
                Function1 function1 = (Function1) this.content;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // changed | 1 forces the restarted call, while defaults goes through as stored.
                LazyDslKt.LazyRow(this.modifier, lazyListState, paddingValues, this.firstFlag, horizontal, vertical, flingBehavior, this.secondFlag, overscrollEffect, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1: arguments are stored across the slots in parameter order, with the item builder
     * kept in content.
     */
    public ComposeRowImageLambda(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean firstFlag, Arrangement.Horizontal horizontal, Alignment.Vertical vertical, FlingBehavior flingBehavior, boolean secondFlag, OverscrollEffect overscrollEffect, Function1 function1, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.second = lazyListState;
        this.third = paddingValues;
        this.firstFlag = firstFlag;
        this.fourth = horizontal;
        this.fifth = vertical;
        this.sixth = flingBehavior;
        this.secondFlag = secondFlag;
        this.seventh = overscrollEffect;
        this.content = function1;
        this.changed = changed;
        this.defaults = defaults;
    }
}
