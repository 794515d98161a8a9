/*
 * Renders the playing ad's call-to-action label. The public composable collects the view model's
 * text state and passes it to a private stateless renderer. For null or blank text the renderer
 * draws nothing; otherwise it wraps the text in a small label tagged for UI tests.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.composable

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.uikit.SmallLabel
import ru.renritec.adsdk.ui.mobile.internal.view.adctabutton.viewmodel.AdCtaButtonViewModel

@Composable
internal fun AdCtaButton(
    modifier: Modifier = Modifier,
    viewModel: AdCtaButtonViewModel,
) {
    val ctaText by viewModel.ctaText.collectAsState()
    AdCtaButtonInternal(
        modifier = modifier,
        text = ctaText,
    )
}

@Composable
private fun AdCtaButtonInternal(
    modifier: Modifier = Modifier,
    text: String?,
) {
    // This early return emits no layout at all, so nothing the caller's modifier adds is drawn
    // either.
    if (text.isNullOrBlank()) return

    SmallLabel(
        modifier = modifier.appiumTag("ad_cta_button"),
    ) {
        BasicText(text)
    }
}
