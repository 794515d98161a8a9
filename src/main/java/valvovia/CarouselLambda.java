/*
 * Captures every argument of one HorizontalMultiBrowseCarousel call so the call can be replayed
 * later with a Composer. The constructor stores the carousel state, item widths, spacing, fling
 * behavior, padding, content lambda and two flag ints. invoke receives the Composer and an
 * Integer, forwards all stored values unchanged to the carousel composable, and returns Unit.
 */
package valvovia;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CarouselLambda implements Function2 {
    public final CarouselState state;
    public final float preferredItemWidth;
    public final Modifier modifier;
    public final float itemSpacing;
    public final TargetedFlingBehavior flingBehavior;
    public final float minSmallItemWidth;
    public final float maxSmallItemWidth;
    public final PaddingValues contentPadding;
    public final Function4 content;
    /**
     * Bitmask that invoke ORs with 1 and passes through updateChangedFlags before each replay.
     */
    public final int changedFlags;
    /**
     * Passed to the carousel as its last argument without any change.
     */
    public final int extraFlags;

    public CarouselLambda(CarouselState carouselState, float preferredItemWidth, Modifier modifier, float itemSpacing, TargetedFlingBehavior targetedFlingBehavior, float minSmallItemWidth, float maxSmallItemWidth, PaddingValues paddingValues, Function4 content, int changedFlags, int extraFlags) {
        this.state = carouselState;
        this.preferredItemWidth = preferredItemWidth;
        this.modifier = modifier;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = targetedFlingBehavior;
        this.minSmallItemWidth = minSmallItemWidth;
        this.maxSmallItemWidth = maxSmallItemWidth;
        this.contentPadding = paddingValues;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but its value is not used; the stored flags are sent
        // instead, so every replay passes the same argument set.
        CarouselKt.HorizontalMultiBrowseCarousel_zCIJ0Nk(this.state, this.preferredItemWidth, this.modifier, this.itemSpacing, this.flingBehavior, this.minSmallItemWidth, this.maxSmallItemWidth, this.contentPadding, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
