/*
 * Draws a section header row: a ghost back button, an optional centered one-line title, then a
 * caller-supplied slot. The two public entry points differ only in the slot's parameter type; each
 * wraps its value in a lambda calling leftSlotLoosePadding and passes it to SectionImpl, which
 * picks SectionTokens from the theme resolution for padding and title style.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import one.premier.icons.arrows.IconsArrows
import one.premier.icons.arrows.arrowLeft
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimple
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleParams
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The nullable slot value is passed unchanged to leftSlotLoosePadding inside the lambda, so
 * nothing is checked here.
 */
@Composable
fun SectionCellPanel(
    header: String?,
    leftSlot: CellButtonProperties.Params.Horizontal?,
    onBackClick: (() -> Unit)
) {
    SectionImpl(
        header = header,
        leftSlot = { leftSlot.leftSlotLoosePadding() },
        onBackClick = onBackClick
    )
}

@Composable
fun SectionPanel(
    header: String?,
    leftSlot: ButtonSimpleParams?,
    onBackClick: (() -> Unit)
) {
    SectionImpl(
        header = header,
        leftSlot = { leftSlot.leftSlotLoosePadding() },
        onBackClick = onBackClick
    )
}

@Composable
private fun SectionImpl(
    header: String?,
    leftSlot: @Composable () -> Unit,
    onBackClick: (() -> Unit)
) {
    val backgroundColor = PanelHeaderColors.background()
    // On R_360 this gives heading3 with x8/x6 padding; on R_720 or R_1024 it gives heading2 with
    // x16/x10.
    val tokens = getSectionTokens(PremierTheme.resolution)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(tokens.padding),
        horizontalArrangement = panelHeaderArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button is always shown first; only its click action comes from the caller.
        ButtonSimple(
            size = ButtonSimpleProperties.Size.M,
            type = ButtonSimpleProperties.Type.Ghost,
            icon = IconsArrows.arrowLeft,
            onClick = onBackClick
        )
        header?.let {
            // With fill = false, the title takes at most its weighted share of the leftover width
            // but may be narrower, and it is cut to textMaxLines.
            Text(
                modifier = Modifier.weight(tokens.textWeight, fill = false),
                text = it,
                style = tokens.titleTypography(),
                textAlign = tokens.textAlign,
                maxLines = tokens.textMaxLines
            )
        } ?: run {
            // keeps the title's weighted slot when there is no header
            Spacer(Modifier.weight(tokens.textWeight, fill = false))
        }

        // Emitted last in the Row, so this slot sits after the title or spacer.
        leftSlot()
    }
}
