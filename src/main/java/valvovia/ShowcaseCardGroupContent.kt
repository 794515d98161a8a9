/*
 * Renders one showcase row item from an item, its index, a flag, the composer and change bits.
 * Card items get remembered click and long-click actions built from the listener, watch-all
 * buttons get a remembered click action and a remembered size, and pending items get a
 * placeholder. Each branch runs in its own replace group, and trace start and end calls bracket
 * the body while tracing is active.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.rememberShowcasesCardMoleculeSize
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.LocalHasSubscription

/**
 * The listener is captured in every click action, so a changed listener rebuilds the remembered
 * actions.
 */
class ShowcaseCardGroupContent(
    @JvmField val listener: RowSectionListener,
) : Function5<ShowcaseItem, Int, Boolean, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: ShowcaseItem, index: Int, pinned: Boolean, composer: Composer, changed: Int) {
        // The end call at the bottom runs under the same check, so a trace started here is closed
        // there.
        if (isTraceInProgress()) {
            traceEventStart(
                -1556800414, changed, -1,
                "one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupRow.<anonymous> (ShowcasesCardGroupRow.kt:86)"
            )
        }
        if (item is ShowcaseItem.ShowcaseCardItem) {
            // Each branch has its own group key, so switching item type replaces the group rather
            // than reusing another branch's slots.
            composer.startReplaceGroup(-1584154642)
            val card = item.item
            val hasSubscription = composer.consume(LocalHasSubscription)
            // Порядок вызовов changed важен для Composer
            val clickInvalid = composer.changed(listener) or composer.changedInstance(item) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.changed(index)) || (changed and 0x30) == 32)
            // Bits 0x70 of changed cover index: 0x20 xors to 0x10, skipping changed(index), and
            // the 0x30 mask equals 32, so the action is invalid; 0x10 gives false; 0 xors to 48 >
            // 32, so changed(index) decides.
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick == Composer.Empty) {
                onClick = IndexedRowItemAction(listener, item, index, 2)
                composer.updateRememberedValue(onClick)
            }
            // The long click does not take the index, so only a new listener or item rebuilds it.
            val longClickInvalid = composer.changed(listener) or composer.changedInstance(item)
            var onLongClick = composer.rememberedValue()
            if (longClickInvalid || onLongClick == Composer.Empty) {
                onLongClick = RowItemAction(listener, item, 0)
                composer.updateRememberedValue(onLongClick)
            }
            ShowcasesCardGroupMolecule(
                null, card, hasSubscription, onClick as Function0<Unit>, onLongClick as Function0<Unit>,
                composer, 0, 1
            )
            composer.endReplaceGroup()
        } else if (item is ShowcaseItem.ShowcaseWatchAllButtonItem) {
            composer.startReplaceGroup(-1583723866)
            val moleculeSize = rememberShowcasesCardMoleculeSize(composer, 0)
            // The index check works as in the card branch, and the action is built with 3 instead
            // of 2.
            val clickInvalid = composer.changed(listener) or composer.changedInstance(item) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.changed(index)) || (changed and 0x30) == 32)
            var onClick = composer.rememberedValue()
            if (clickInvalid || onClick == Composer.Empty) {
                onClick = IndexedRowItemAction(listener, item, index, 3)
                composer.updateRememberedValue(onClick)
            }
            ShowcasesWatchAllButtonMolecule(moleculeSize, onClick as Function0<Unit>, composer, 0)
            composer.endReplaceGroup()
        } else if (item is ShowcaseItem.ShowcasePendingItem) {
            composer.startReplaceGroup(-1583420531)
            ShowcasesCardGroupPendingMolecule(null, composer, 0, 1)
            composer.endReplaceGroup()
        } else {
            // Unknown item types still open and close one group, so every call leaves the same
            // group shape.
            composer.startReplaceGroup(-1436547866)
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
