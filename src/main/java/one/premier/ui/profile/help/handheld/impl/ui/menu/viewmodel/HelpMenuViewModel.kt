/*
 * Drives the help menu screen by exposing a view state built by the converter and turning link
 * taps into one-shot OpenUrl effects. Feedback, about and design-system taps go straight to the
 * mail feature or the router. Where an analytics call is made, it runs before the action it
 * tracks. Effects pass through a buffered channel that the screen collects via effects.
 */
package one.premier.ui.profile.help.handheld.impl.ui.menu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import one.premier.feature.feedback.email.FeedbackEmailFeature
import one.premier.ui.profile.help.handheld.impl.domain.HelpAnalyticsInteractor
import one.premier.ui.profile.help.handheld.impl.domain.HelpUrlsInteractor
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewEffect
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewState
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpDestination
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpRouter

internal class HelpMenuViewModel(
    internal val urlsInteractor: HelpUrlsInteractor,
    private val feedbackEmailFeature: FeedbackEmailFeature,
    private val converter: HelpMenuViewStateConverter,
    private val helpRouter: HelpRouter,
    internal val helpAnalyticsInteractor: HelpAnalyticsInteractor,
): ViewModel() {

    /**
     * convert() runs once for the initial value and once more inside the eagerly started flow;
     * StateFlow drops the second emission when it equals the first, so collectors normally see one
     * state.
     */
    val viewState: StateFlow<HelpMenuViewState> = flow<HelpMenuViewState> {
        converter.convert()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = converter.convert()
    )

    /**
     * Buffered so that effects sent before the screen starts collecting are kept; receiveAsFlow
     * hands each effect to only one collector.
     */
    internal val effectChannel = Channel<HelpMenuViewEffect>(
        capacity = Channel.BUFFERED
    )
    val effects: Flow<HelpMenuViewEffect> = effectChannel.receiveAsFlow()

    fun onShown() {
        helpAnalyticsInteractor.trackHelpPageView()
    }

    fun openAgreement() {
        viewModelScope.launch {
            // first() suspends until the interactor's flow yields a URL; clearing the ViewModel
            // cancels viewModelScope, and the effect is then never sent.
            effectChannel.send(HelpMenuViewEffect.OpenUrl(urlsInteractor.agreementUrl.first()))
        }
    }

    fun openPrivacy() {
        viewModelScope.launch {
            effectChannel.send(HelpMenuViewEffect.OpenUrl(urlsInteractor.privacyUrl.first()))
        }
    }

    fun openFeedback() {
        helpAnalyticsInteractor.trackFeedbackClick()
        feedbackEmailFeature.openMailClientWithFeedbackDraft()
    }

    fun openFaq() {
        viewModelScope.launch {
            effectChannel.send(HelpMenuViewEffect.OpenUrl(urlsInteractor.faqUrl.first()))
        }
    }

    fun openAbout() {
        helpAnalyticsInteractor.trackAboutClick()
        helpRouter.navigateTo(HelpDestination.About)
    }

    fun openDesignSystem() {
        // No analytics event is sent for this entry.
        helpRouter.navigateTo(HelpDestination.DesignSystem)
    }

}
