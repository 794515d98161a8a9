package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.check.CheckCircle
import one.premier.ui_mobile.atoms.radiobutton.RadioButton
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.molecules.indicator.Indicator
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The text block of a loading cell: the title and its info lines at the top, an error at the
 * bottom; missing parts leave no row.
 */
@Composable
internal fun TypeText(title: String, info: String?, infoAdd: String?, error: String?) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(CellContentTokens.VERTICAL_SPACE_IN_TEXT_COLUMN),
            horizontalAlignment = Alignment.Start,
        ) {
            CellContentTitle(title)
            if (info != null) CellContentTextSecondary(info)
            if (infoAdd != null) CellContentTextSecondary(infoAdd)
        }
        if (error != null) CellContentTextError(error)
    }
}

/**
 * The trailing widget of a cell for the states that have one (see CellContentImpl): the download
 * percent, the selection mark and the downloaded mark. The download progress ring and the
 * download button's icon are one-ui pieces still left out of the build (ProgressIndicator,
 * IconsGeneral.Download01), so Download and Chapter draw nothing yet.
 */
@Composable
internal fun TypeState(state: CellContentProperties.State) {
    when (state) {
        is CellContentProperties.State.Loading -> CellContentTextSecondary(
            text = "${CellContentTokens.getPercent(state.progress)}%",
        )
        is CellContentProperties.State.Selection -> RadioButton(selected = state.selected)
        is CellContentProperties.State.Uploaded -> IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP24,
            icon = IconsGeneral.CheckCircle,
            colorFilter = ColorFilter.tint(PremierTheme.colorScheme.text),
        )
        else -> Unit
    }
}

/**
 * The text block of a notification cell: the title, led by the unread indicator when [indicator]
 * is set, and the subtitle below it.
 */
@Composable
internal fun TypeTextNotification(title: String, subtitle: String, indicator: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(CellContentTokens.VERTICAL_SPACE_IN_TEXT_COLUMN),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (indicator) {
                Indicator(color = CellContentTokens.INDICATOR_COLOR)
                Spacer(modifier = Modifier.width(CellContentTokens.SPACE_AFTER_INDICATOR))
            }
            CellContentTitle(title)
        }
        CellContentTextSecondary(subtitle)
    }
}

/**
 * The trailing widget of a notification cell; the states have the same widgets as other cells.
 */
@Composable
internal fun TypeStateNotification(state: CellContentProperties.State) {
    TypeState(state)
}
