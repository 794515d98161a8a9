/*
 * Shows the ad's position within its break as text. The public composable collects the view
 * model's position flow as Compose state and passes it on. The private one draws it with
 * DefaultText and draws nothing when the text is null or blank, such as before any ad info has
 * arrived.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.uikit.DefaultText
import ru.renritec.adsdk.ui.mobile.internal.view.adpositionview.viewmodel.AdPositionViewModel

@Composable
internal fun AdPositionTextView(modifier: Modifier = Modifier, viewModel: AdPositionViewModel) {
    val positionText by viewModel.getAdPositionInfo().collectAsState()

    AdPositionTextViewInternal(modifier = modifier, adPosition = positionText)
}


@Composable
private fun AdPositionTextViewInternal(modifier: Modifier = Modifier, adPosition: String?) {
    if (adPosition.isNullOrBlank()) return
    DefaultText(
        modifier = modifier,
        appiumTextTag = "ad_adbreak_position_text",
        text = adPosition
    )
}
