package valvovia

import kotlinx.coroutines.flow.first

import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewEffect
import one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel.HelpMenuViewModel

/**
 * Трекает клик и просмотр страницы FAQ, берёт первый URL FAQ
 * и, если он не пустой, отправляет эффект [HelpMenuViewEffect.OpenUrl] в канал эффектов.
 */
internal suspend fun HelpMenuViewModel.openFaqUrl() {
    // Both events are tracked before the URL is read, even when no effect is sent afterwards.
    helpAnalyticsInteractor.trackFaqClick()
    helpAnalyticsInteractor.trackFaqPageView()
    // Only the first emission is used. A null or blank URL sends nothing.
    urlsInteractor.faqUrl
        .first()
        ?.takeIf(String::isNotBlank)
        ?.let { url -> effectChannel.send(HelpMenuViewEffect.OpenUrl(url)) }
}
