/*
 * Renders one item of a showcase row as Compose UI. The rowIndex fixed at construction picks the
 * row family, and the runtime subtype of each ShowcaseItem then picks the molecule drawn for it.
 * Every clickable molecule forwards its click to the shared RowSectionListener with the item and
 * its position. Pending items get a placeholder or skeleton variant, and any subtype a row does
 * not list renders nothing in that slot.
 */
package valvovia

import androidx.compose.runtime.Composable
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesTopCardPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesTopCardsMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.showcasesBigPortraitCardGroupMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.showcasesBigPortraitCardGroupPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.showcasesBigPortraitCardGroupWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.channel.ShowcasesChannelMolecule
import one.premier.feature.showcases.ui.mobile.rows.channel.ShowcasesChannelPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.channel.rememberShowcasesChannelMoleculeSize
import one.premier.feature.showcases.ui.mobile.rows.collections.ShowcasesCollectionMolecule
import one.premier.feature.showcases.ui.mobile.rows.collections.ShowcasesCollectionPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.collections.rememberShowcasesCollectionMoleculeSize
import one.premier.feature.showcases.ui.mobile.rows.sportshelves.SportBroadcastMolecule
import one.premier.feature.showcases.ui.mobile.rows.sportshelves.SportBroadcastPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.ShowcasesViewProgressCardMolecule
import one.premier.feature.showcases.ui.mobile.rows.viewprogresscard.rememberShowcasesViewProgressCardMoleculeSize
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localHasSubscription
import one.premier.ui_mobile.organisms.poster.PosterProperties

/** Item content of the showcase rows; [rowIndex] selects the kind of row to render. */
class ShowcaseRowContentLambda(
    private val listener: RowSectionListener,
    private val rowIndex: Int,
) : @Composable (ShowcaseItem, Int, Boolean) -> Unit {
    
    /**
     * index is the item's position and is captured by each click lambda. It also sets the top-card
     * rating. flag is read only by the view progress branch, where it controls the divider.
     * localHasSubscription.current is read during composition, so the card rows that use it
     * recompose when that local changes.
     */
    @Composable
    override fun invoke(item: ShowcaseItem, index: Int, flag: Boolean) {
        // Only 0 to 4 map to named rows. Every other value, including negatives and 5 or more,
        // falls through to the view progress branch.
        when (rowIndex) {
            // big portrait card group row
            0 -> {
                // Card, watch-all button and pending items are drawn here. For a card, the
                // subscription flag comes from the composition local rather than from the item.
                when (item) {
                    is ShowcaseItem.ShowcaseCardItem -> showcasesBigPortraitCardGroupMolecule(
                        item = item.item,
                        hasSubscription = localHasSubscription.current,
                        onClick = { listener.onItemClick(item, index) },
                    )
                    
                    is ShowcaseItem.ShowcaseWatchAllButtonItem ->
                        showcasesBigPortraitCardGroupWatchAllButtonMolecule(
                            onClick = { listener.onItemClick(item, index) }
                        )
                    
                    is ShowcaseItem.ShowcasePendingItem -> showcasesBigPortraitCardGroupPendingMolecule()
                    else -> Unit
                }
            }
            
            // channel row
            1 -> {
                // Unlike the card rows, needSubscription is taken from the channel item itself.
                // The watch-all button reuses the channel molecule size so that it lines up with
                // the channel tiles.
                when (item) {
                    is ShowcaseItem.ShowcaseChannelItem -> ShowcasesChannelMolecule(
                        item = item.item,
                        needSubscription = item.needSubscription,
                        onClick = { listener.onItemClick(item, index) }
                    )
                    
                    is ShowcaseItem.ShowcaseWatchAllChannelButtonItem -> ShowcasesWatchAllButtonMolecule(
                        moleculeSize = rememberShowcasesChannelMoleculeSize(),
                        onClick = { listener.onItemClick(item, index) }
                    )
                    
                    is ShowcaseItem.ShowcasePendingItem -> ShowcasesChannelPendingMolecule()
                    else -> Unit
                }
            }
            
            // collections row
            2 -> {
                // Mirrors the channel row, with the watch-all button sized from
                // rememberShowcasesCollectionMoleculeSize instead.
                when (item) {
                    is ShowcaseItem.ShowcaseCollectionsItem -> ShowcasesCollectionMolecule(
                        item = item.item,
                        onClick = { listener.onItemClick(item, index) }
                    )
                    
                    is ShowcaseItem.ShowcaseWatchAllCollectionsButtonItem -> ShowcasesWatchAllButtonMolecule(
                        moleculeSize = rememberShowcasesCollectionMoleculeSize(),
                        onClick = { listener.onItemClick(item, index) }
                    )
                    
                    is ShowcaseItem.ShowcasePendingItem -> ShowcasesCollectionPendingMolecule()
                    else -> Unit
                }
            }
            
            // sport broadcast row
            3 -> {
                // There is no watch-all branch here, so a watch-all button item in this row falls
                // to else and produces no UI.
                when (item) {
                    is ShowcaseItem.ShowcaseSportBroadcastItem -> SportBroadcastMolecule(
                        sportBroadcast = item.item,
                        onClick = { listener.onItemClick(item, index) }
                    )
                    
                    is ShowcaseItem.ShowcasePendingItem -> SportBroadcastPendingMolecule()
                    else -> Unit
                }
            }
            
            // top cards row
            4 -> {
                // The rating is the 1-based position: index 0 shows "1", and index 9 shows "10".
                // There is no watch-all branch, so only cards and pending items appear.
                when (item) {
                    is ShowcaseItem.ShowcaseCardItem -> ShowcasesTopCardsMolecule(
                        item = item.item,
                        hasSubscription = localHasSubscription.current,
                        rating = (index + 1).toString(),
                        onClick = { listener.onItemClick(item, index) },
                    )
                    
                    is ShowcaseItem.ShowcasePendingItem -> ShowcasesTopCardPendingMolecule()
                    else -> Unit
                }
            }
            
            // view progress cards row
            else -> {
                // The primary and secondary callbacks pass the item and the value the molecule
                // supplies, but not the index. A pending item reuses
                // ShowcasesViewProgressCardMolecule in the Skeleton state rather than a separate
                // pending molecule. The watch-all branch matches ShowcaseWatchAllButtonItem, the
                // same type as row 0, and is sized from the view progress card.
                when (item) {
                    is ShowcaseItem.ShowcaseViewProgressCardItem -> ShowcasesViewProgressCardMolecule(
                        isShowDivider = flag,
                        item = item.item,
                        onClick = { listener.onItemClick(item, index) },
                        onPrimaryClick = { listener.onPrimaryClick(item, it) },
                        onSecondaryClick = { listener.onSecondaryClick(item, it) }
                    )
                    
                    is ShowcaseItem.ShowcaseWatchAllButtonItem ->
                        ShowcasesWatchAllButtonMolecule(
                            moleculeSize = rememberShowcasesViewProgressCardMoleculeSize(),
                            onClick = { listener.onItemClick(item, index) }
                        )
                    
                    is ShowcaseItem.ShowcasePendingItem -> ShowcasesViewProgressCardMolecule(
                        state = PosterProperties.State.Skeleton
                    )
                    
                    else -> Unit
                }
            }
        }
    }
}
