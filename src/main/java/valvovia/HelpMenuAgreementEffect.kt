/*
 * Tracks the agreement click and page view, then sends an OpenUrl effect with the first agreement
 * URL emitted. Analytics are recorded even when that URL is null or blank.
 */
package valvovia

import kotlinx.coroutines.flow.first
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewEffect
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel

private suspend fun HelpMenuViewModel.HelpMenuAgreementEffect() {
    helpAnalyticsInteractor.trackAgreementClick()
    helpAnalyticsInteractor.trackAgreementPageView()
    val agreementUrl = urlsInteractor.agreementUrl.first()
    if (agreementUrl.isNullOrBlank()) return

    val uiEffect = HelpMenuViewEffect.OpenUrl(url = agreementUrl)
    effectChannel.send(uiEffect)
}
