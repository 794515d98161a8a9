/*
 * Composable that renders one showcase row item by its type: a card group with details and
 * watch-all callbacks, a watch-all button, or a pending placeholder. Other items draw nothing.
 * Each callback is a ShowcaseRowCallback remembered per listener and item, carrying an action code
 * built from the kind-based offset.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupPendingMolecule
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.LocalHasSubscription
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

class ShowcaseRowContent(private val listener: RowSectionListener, private val kind: Int) {
    @Composable
    operator fun invoke(item: ShowcaseItem, index: Int) {
        // Kind 0 gives codes 1 to 3, and any other kind gives codes 4 to 6; for example, kind 1
        // with a watch-all button passes 3 + 3 = 6.
        val actionOffset = if (kind == 0) {
            0
        } else {
            3
        }
        when (item) {
            is ShowcaseItem.ShowcaseCardItem -> {
                val itemCardgroup = item.item
                val hasSubscription = LocalHasSubscription.current
                // Keying remember on listener and item rebuilds the callbacks only when one of
                // them changes.
                val onDetailsClicked = remember(listener, item) {
                    ShowcaseRowCallback(listener, item, actionOffset + 1)
                }
                val onWatchAllClicked = remember(listener, item) {
                    ShowcaseRowCallback(listener, item, actionOffset + 2)
                }
                ShowcasesCardGroupMolecule(
                    feed = itemCardgroup,
                    contract = hasSubscription,
                    onDetailsClicked = onDetailsClicked,
                    onWatchAllClicked = onWatchAllClicked
                )
            }
            is ShowcaseItem.ShowcaseWatchAllButtonItem -> {
                // Read at each composition, but the remembered size below has no key, so a later
                // change in isTablet does not resize the button.
                val tvScreen = LocalDeviceScreenConfiguration.current.isTablet
                // Button size is picked once, larger on tablets.
                val sizeAllButton = remember {
                    if (tvScreen) {
                        DpSize(156.dp, 216.dp)
                    } else {
                        DpSize(130.dp, 180.dp)
                    }
                }
                val onWatchAllClicked = remember(listener, item) {
                    ShowcaseRowCallback(listener, item, actionOffset + 3)
                }
                ShowcasesWatchAllButtonMolecule(
                    sizeAllButton,
                    onWatchAllClicked
                )
            }
            is ShowcaseItem.ShowcasePendingItem -> {
                // Takes no item data, so the pending item's contents are not used.
                ShowcasesCardGroupPendingMolecule()
            }
            else -> {}
        }
    }
}
