/*
 * Shows the playing ad's title as a small button that toggles an expandable details panel.
 * AdInfoView reads the expanded flag and the title info from the view model. It passes them to a
 * private renderer, along with a click handler bound to switchExpanded. The renderer draws nothing
 * when the info is null. Otherwise it picks the button icon from the expanded state and from
 * whether details exist, and shows the details in a big label below only while both hold.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valvovia.AdInfoExpandedContent
import ru.renritec.adsdk.ui.mobile.R
import ru.renritec.adsdk.ui.mobile.internal.uikit.BigLabel
import ru.renritec.adsdk.ui.mobile.internal.uikit.SmallButton
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

internal val closeIconRes = R.drawable.adsdk_ic_close_12dp
internal val infoIconRes = R.drawable.adsdk_ic_info_12dp

@Composable
internal fun AdInfoView(
    modifier: Modifier = Modifier,
    viewModel: AdInfoViewModel
) {
    val isExpanded by viewModel.isExpanded().collectAsState()
    val adTitleInfo by viewModel.adInfo.collectAsState()

    // Keying remember on the view model keeps the same method reference across recompositions, so
    // SmallButton is not handed a new onClick lambda each time.
    val onClick = remember(viewModel) { viewModel::switchExpanded }
    AdInfoViewInternal(
        modifier = modifier,
        isExpanded = isExpanded,
        info = adTitleInfo,
        onClick = onClick
    )
}

@Composable
private fun AdInfoViewInternal(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    info: AdInfoViewModel.AdTitleInfo?,
    onClick: (() -> Unit)? = remember { {} }
) {
    if (info == null) return
    val expandedInfo = info.expandedInfo
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Close icon while expanded, info icon only when there is something to expand
        val iconRes = when {
            isExpanded -> closeIconRes
            expandedInfo != null -> infoIconRes
            else -> null
        }
        // The icon accessibility tag follows only the expanded flag, so it reads ad_icon_info even
        // when no icon is shown.
        SmallButton(
            modifier = Modifier,
            text = info.title,
            iconRes = iconRes,
            onClick = onClick,
            accessibilityTextTag = "ad_title_button_text",
            accessibilityButtonTag = "ad_title_button",
            accessibilityIconTag = if (isExpanded) "ad_icon_close" else "ad_icon_info",
        )
        // Being expanded is not enough on its own: with no details only the button is drawn,
        // though it still shows the close icon.
        if (isExpanded && expandedInfo != null) {
            Spacer(Modifier.height(4.dp))
            BigLabel(
                modifier = Modifier,
                accessibilityContentTag = "ad_title_expanded_label"
            ) {
                AdInfoExpandedContent(expandedInfo)
            }
        }
    }
}
