/*
 * Replays a call to ShowcasesLazyRow with the values captured at construction whenever Compose
 * invokes it with a Composer. The incoming change argument is unboxed but not used.
 */
package valvovia;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import kotlinx.collections.immutable.ImmutableList;

import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRowKt;
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState;

public final class ShowcasesRowComposable implements Function2 {
    public final boolean $autoScroll;
    public final int $changedFlags;
    public final ImmutableList $items;
    public final Function5 $onRowClick;
    public final boolean $showHeader;
    public final float $spacing;
    public final LazyListState $state;
    public final RowSectionState $rowState;
    public final IImpressionHelper $impressionHelper;

    public ShowcasesRowComposable(LazyListState state, IImpressionHelper impressionHelper, RowSectionState rowState, ImmutableList items, float spacing, boolean showHeader, boolean autoScroll, Function5 onRowClick, int changedFlags) {
        this.$state = state;
        this.$impressionHelper = impressionHelper;
        this.$rowState = rowState;
        this.$items = items;
        this.$spacing = spacing;
        this.$showHeader = showHeader;
        this.$autoScroll = autoScroll;
        this.$onRowClick = onRowClick;
        this.$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the construction-time flags decide the mask passed on: they are OR-ed with 1 and
        // then run through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        // Arguments keep the constructor's order: state, impression helper, row state, items,
        // spacing, the two booleans and the click handler.
        ShowcasesRowKt.ShowcasesLazyRow(this.$state, this.$impressionHelper, this.$rowState, this.$items, this.$spacing, this.$showHeader, this.$autoScroll, this.$onRowClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
