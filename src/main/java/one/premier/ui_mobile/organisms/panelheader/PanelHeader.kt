/*
 * Public entry point for the header: it switches on the Type variant and forwards that variant's
 * fields to the matching panel composable. Each variant maps to exactly one panel, so adding a
 * Type variant needs a new branch here. Renames happen in the hand-off: Section passes
 * buttonSimpleParams as leftSlot, and SectionCell passes cellButtonParams.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.runtime.Composable
import one.premier.ui_mobile.organisms.panelheader.PanelHeaderProperties.Type

@Composable
fun PanelHeader(
    type: Type,
) {
    when (type) {
        is Type.Authorized -> AuthorizedPanel(
            searchButtonClick = type.searchButtonClick,
            giftButtonClick = type.giftButtonClick,
            primaryButtonParams = type.primaryButtonParams,
            secondaryButton = type.secondaryButtonParams,
        )
        is Type.Search -> {
            SearchPanel(
                standardInput = type.standardInputParams,
                onBackClick = type.onBackClick,
            )
        }
        is Type.Section -> {
            SectionPanel(
                header = type.title,
                leftSlot = type.buttonSimpleParams,
                onBackClick = type.onBackClick,
            )
        }
        is Type.SectionCell -> {
            SectionCellPanel(
                header = type.title,
                leftSlot = type.cellButtonParams,
                onBackClick = type.onBackClick,
            )
        }
    }
}
