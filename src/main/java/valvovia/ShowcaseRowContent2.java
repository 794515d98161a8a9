/*
 * Draws one showcase row, choosing the row composable by kind: 0 channel, 1 collections, 2 sport
 * broadcast cards, 3 sport championship cards, and any other value sport group cards. Every branch
 * receives the same stored section index, state, item width, spacing, title flag and listener. It
 * also gets the Composer given to invoke and the changed mask with bit 0 set and normalised.
 * sectionState is stored as the general RowSectionState and cast to each branch's type on invoke.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener;
import one.premier.feature.showcases.ui.mobile.rows.channel.ShowcasesChannelRowKt;
import one.premier.feature.showcases.ui.mobile.rows.collections.ShowcasesCollectionsRowKt;
import one.premier.feature.showcases.ui.mobile.rows.sportchampionships.ShowcasesSportChampionshipsCardsRowKt;
import one.premier.feature.showcases.ui.mobile.rows.sportgroups.ShowcasesSportGroupsCardsRowKt;
import one.premier.feature.showcases.ui.mobile.rows.sportshelves.ShowcasesSportBroadcastCardsRowKt;
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState;
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState;
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState;
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastSectionState;
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsSectionState;
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsSectionState;

public final class ShowcaseRowContent2 implements Function2 {
    /**
     * Must match the concrete type of sectionState. A mismatched pair builds fine but throws
     * ClassCastException on first invoke, for example kind 1 with a ChannelSectionState.
     */
    public final int kind;
    /**
     * On invoke it is cast to ChannelSectionState, CollectionsSectionState,
     * SportBroadcastSectionState, SportChampionshipsSectionState or SportGroupsSectionState,
     * depending on kind.
     */
    public final RowSectionState sectionState;
    public final int sectionIndex;
    /**
     * Compose State object handed to the row as is; invoke never reads it.
     */
    public final State stateValue;
    public final float itemWidth;
    public final float itemSpacing;
    public final boolean showTitle;
    public final RowSectionListener listener;
    /**
     * The only mask given to the row; every branch sets bit 0 before normalising it.
     */
    public final int changedFlags;

    /**
     * kind comes last in the parameter list but is assigned first; all other arguments map one to
     * one onto fields.
     */
    public ShowcaseRowContent2(RowSectionState rowSectionState, int sectionIndex, State state, float itemWidth, float itemSpacing, boolean showTitle, RowSectionListener rowSectionListener, int changedFlags, int kind) {
        this.kind = kind;
        this.sectionState = rowSectionState;
        this.sectionIndex = sectionIndex;
        this.stateValue = state;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
        this.showTitle = showTitle;
        this.listener = rowSectionListener;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Negative values and anything above 3 fall to the sport groups row.
        switch (this.kind) {
            case 0:
                Composer channelComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int channelFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Each row call takes the stored arguments in the same order, then the Composer
                // and the adjusted mask. The boxed integer argument is unboxed and discarded.
                ShowcasesChannelRowKt.ShowcasesChannelRow_nSlTg7c((ChannelSectionState) this.sectionState, this.sectionIndex, this.stateValue, this.itemWidth, this.itemSpacing, this.showTitle, this.listener, channelComposer, channelFlags);
                // Every branch returns Unit.INSTANCE, so callers get no row-specific result.
                return Unit.INSTANCE;
            case 1:
                Composer collectionsComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int collectionsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShowcasesCollectionsRowKt.ShowcaseCollectionsRow_nSlTg7c((CollectionsSectionState) this.sectionState, this.sectionIndex, this.stateValue, this.itemWidth, this.itemSpacing, this.showTitle, this.listener, collectionsComposer, collectionsFlags);
                return Unit.INSTANCE;
            case 2:
                Composer broadcastComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int broadcastFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShowcasesSportBroadcastCardsRowKt.ShowcasesSportBroadcastCardsRow_nSlTg7c((SportBroadcastSectionState) this.sectionState, this.sectionIndex, this.stateValue, this.itemWidth, this.itemSpacing, this.showTitle, this.listener, broadcastComposer, broadcastFlags);
                return Unit.INSTANCE;
            case 3:
                Composer championshipsComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int championshipsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShowcasesSportChampionshipsCardsRowKt.ShowcasesSportChampionshipsCardsRow_nSlTg7c((SportChampionshipsSectionState) this.sectionState, this.sectionIndex, this.stateValue, this.itemWidth, this.itemSpacing, this.showTitle, this.listener, championshipsComposer, championshipsFlags);
                return Unit.INSTANCE;
            default:
                Composer groupsComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int groupsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShowcasesSportGroupsCardsRowKt.ShowcasesSportGroupsCardsRow_nSlTg7c((SportGroupsSectionState) this.sectionState, this.sectionIndex, this.stateValue, this.itemWidth, this.itemSpacing, this.showTitle, this.listener, groupsComposer, groupsFlags);
                return Unit.INSTANCE;
        }
    }
}
