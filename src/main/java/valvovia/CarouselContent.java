/*
 * Holds the arguments of one horizontal carousel call and replays it with a Composer when invoked
 * as a two-argument function, returning Unit. Which carousel is drawn depends only on which
 * constructor built the object. The two constructors take the same values but swap the order of
 * itemWidth and modifier, and each one fixes variant. invoke branches on variant, forwards every
 * stored value with recomputed change flags, and passes defaults through unchanged.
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

public final class CarouselContent implements Function2 {
    // 0: centered hero carousel, otherwise multi-browse carousel
    public final int variant;
    public final CarouselState state;
    public final float itemWidth;
    public final Modifier modifier;
    public final float itemSpacing;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final float minSmallItemWidth;
    public final float maxSmallItemWidth;
    public final PaddingValues contentPadding;
    public final Function4 content;
    public final int changed;
    /**
     * This bitmask marks the parameters left at their defaults. It is forwarded as is so the
     * callee fills in its own default values for those positions.
     */
    public final int defaults;

    /**
     * Putting itemWidth before modifier sets variant 1, so invoke calls
     * HorizontalMultiBrowseCarousel_3tcCNu0, which takes its arguments in this same order.
     */
    public CarouselContent(CarouselState state, float itemWidth, Modifier modifier, float itemSpacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float minSmallItemWidth, float maxSmallItemWidth, PaddingValues contentPadding, Function4 content, int changed, int defaults) {
        this.variant = 1;
        this.state = state;
        this.itemWidth = itemWidth;
        this.modifier = modifier;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.minSmallItemWidth = minSmallItemWidth;
        this.maxSmallItemWidth = maxSmallItemWidth;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Putting modifier before itemWidth sets variant 0, which routes invoke to
     * HorizontalCenteredHeroCarousel_p2lB3Bg.
     */
    public CarouselContent(CarouselState state, Modifier modifier, float itemWidth, float itemSpacing, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, float minSmallItemWidth, float maxSmallItemWidth, PaddingValues contentPadding, Function4 content, int changed, int defaults) {
        this.variant = 0;
        this.state = state;
        this.modifier = modifier;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.minSmallItemWidth = minSmallItemWidth;
        this.maxSmallItemWidth = maxSmallItemWidth;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int variant = this.variant;
        switch (variant) {
            case 0:
                // Setting bit 0 forces the restarted call to run rather than skip. Both branches
                // compute the flag word the same way from the stored value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarouselKt.HorizontalCenteredHeroCarousel_p2lB3Bg(this.state, this.modifier, this.itemWidth, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.minSmallItemWidth, this.maxSmallItemWidth, this.contentPadding, this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here. The constructors only ever set 0 or 1.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CarouselKt.HorizontalMultiBrowseCarousel_3tcCNu0(this.state, this.itemWidth, this.modifier, this.itemSpacing, this.flingBehavior, this.userScrollEnabled, this.minSmallItemWidth, this.maxSmallItemWidth, this.contentPadding, this.content, composer, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
