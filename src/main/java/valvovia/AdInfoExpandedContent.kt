/*
 * Shows the expanded ad-title details as a left-aligned column with 4dp spacing, with one text
 * line for the advertiser and one for the ERID, each shown only when its value is present.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.renritec.adsdk.ui.mobile.internal.uikit.DefaultText
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

@Composable
internal fun AdInfoExpandedContent(expandedInfo: AdInfoViewModel.AdTitleInfo.ExpandedInfo) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each line is skipped on null, so an ExpandedInfo with both values null yields an empty
        // column.
        if (expandedInfo.advertiserInfo != null) {
            DefaultText(appiumTextTag = "ad_title_expanded_label_advertiser_text", text = expandedInfo.advertiserInfo)
        }
        if (expandedInfo.erid != null) {
            DefaultText(appiumTextTag = "ad_title_expanded_label_erid_text", text = "ERID: " + expandedInfo.erid)
        }
    }
}
