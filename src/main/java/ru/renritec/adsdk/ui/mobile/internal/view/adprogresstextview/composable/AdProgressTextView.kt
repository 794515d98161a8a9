/*
 * Compose UI that shows the remaining ad time from AdProgressTextViewModel after a divider
 * character. The public composable collects the view model's StateFlow and passes the plain string
 * to the internal one. The internal composable draws a row of two DefaultText items, or nothing at
 * all when the string is null or blank.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.uikit.DefaultText
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Padding
import ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.viewmodel.AdProgressTextViewModel

@Composable
fun AdProgressTextView(
    modifier: Modifier = Modifier,
    viewModel: AdProgressTextViewModel,
) {
    // collectAsState recomposes this view each time the view model publishes a new string,
    // including null when the ad ends.
    val playedProgress = viewModel.playedProgress.collectAsState().value
    AdProgressTextViewInternal(
        modifier = modifier,
        playedProgress = playedProgress,
    )
}

@Composable
internal fun AdProgressTextViewInternal(
    modifier: Modifier = Modifier,
    playedProgress: String?,
) {
    // не показываем ничего, если нет времени
    if (playedProgress.isNullOrBlank()) return

    // Both texts get the caller's modifier, and only the divider adds horizontal padding on top of
    // it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DefaultText(
            modifier = modifier
                .padding(
                    horizontal = Padding.padding4,
                ),
            appiumTextTag = "ad_divider_text",
            text = "\u00B7",
        )
        DefaultText(
            modifier = modifier,
            appiumTextTag = "ad_duration_text",
            text = playedProgress,
        )
    }
}
