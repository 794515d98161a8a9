/*
 * Exposes the shared sport group feature to the handheld screen as flows bound to the ViewModel's
 * scope, and forwards screen actions straight to that feature. View state comes from combining the
 * feature's state with the showcases controller's state through the converter. Onboarding data is
 * split out into separate flows. The showcases controller is closed when the ViewModel is cleared.
 */
package one.premier.ui.sport.group.handheld.impl.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import one.premier.features.onboardings.api.presentation.OnboardingsFluxEvent
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewState
import one.premier.ui.sport.group.shared.SportGroupScreenFeature

@Suppress("LongParameterList")
internal class SportGroupViewModel(
    private val sportGroupScreenFeature: SportGroupScreenFeature,
    converter: SportGroupStateToSportGroupViewStateConverter,
) : ViewModel() {

    val impressionHelper: IImpressionHelper = sportGroupScreenFeature.impressionHelper

    val showcasesController: ShowcasesController = sportGroupScreenFeature.showcasesController

    /**
     * Re-converts whenever either source emits. Eagerly starts collecting in viewModelScope
     * immediately, and the initial value is converted from both sources' current values, so the
     * first read already reflects real state rather than a placeholder.
     */
    val viewState: StateFlow<SportGroupViewState> = combine(
        sportGroupScreenFeature.state,
        showcasesController.state(),
        transform = converter::convert,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = converter.convert(
            sportGroupState = sportGroupScreenFeature.state.value,
            showcasesState = showcasesController.state().value,
        ),
    )

    /**
     * Mirrors only the adapter field and is also seeded from the current state. As a StateFlow, it
     * does not re-emit an adapter equal to the previous one.
     */
    val onboardingDialogAdapterFlow: StateFlow<OpenOnboardingDialogAdapter?> = sportGroupScreenFeature
        .state
        .map { it.openOnboardingDialogAdapter }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = sportGroupScreenFeature.state.value.openOnboardingDialogAdapter,
        )

    val onboardingsFluxEventFlow: Flow<OnboardingsFluxEvent> = sportGroupScreenFeature.onboardingsFluxEventFlow

    init {
        // Registers the controller to be closed when this ViewModel is cleared, so it does not
        // outlive the screen.
        addCloseable(showcasesController)
    }

    fun initialize(screen: Screen.SportScreen) = sportGroupScreenFeature.initialize(screen)

    fun onResume() = sportGroupScreenFeature.onResume()

    fun refresh(isSwipeRefresh: Boolean) = sportGroupScreenFeature.refresh(isSwipeRefresh)

    fun scrolledUp() = sportGroupScreenFeature.scrolledUp()

    fun updateListPosition(
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int,
    ) = sportGroupScreenFeature.updateListPosition(
        firstVisibleItemIndex = firstVisibleItemIndex,
        firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
    )
}
