/*
 * Shows a countdown banner before an ad starts. AdWillStartView reads the view model's seconds
 * value and hands it to AdWillStartViewInternal, which draws a non-bold BigButton only while that
 * value is non-null.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adwillstart.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import ru.renritec.adsdk.ui.mobile.internal.uikit.BigButton
import ru.renritec.adsdk.ui.mobile.internal.view.adwillstart.viewmodel.AdWillStartViewModel

@Composable
internal fun AdWillStartView(
    modifier: Modifier = Modifier,
    viewModel: AdWillStartViewModel,
) {
    // collectAsState recomposes this view each time the view model publishes a new seconds value.
    val adWillStartText by viewModel.adWillStartText.collectAsState()
    AdWillStartViewInternal(modifier, adWillStartText)
}

@Composable
internal fun AdWillStartViewInternal(
    modifier: Modifier = Modifier,
    adWillStartText: Int?,
) {
    // Null means the countdown is outside its window, so no banner is drawn at all.
    if (adWillStartText == null) {
        return
    }
    BigButton(
        modifier = modifier,
        leftCounter = "ad_will_start_label",
        centerCounter = "ad_will_start_label_text",
        label = "Реклама начнётся через $adWillStartText",
        isBold = false,
    )
}
