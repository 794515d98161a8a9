/*
 * The view model loads onboarding configs once, keeps them as state, offers a popup-only view of
 * that state, and reports user clicks back through a use case. Both state flows start eagerly on a
 * main-thread scope, which is cancelled in onCleared. Clicks are sent only after the configs have
 * loaded as Success. Pressed elements are remembered across calls, so later requests repeat them.
 * Reading and writing whether an onboarding type was shown are passed straight to their use cases.
 */
package one.premier.features.onboarding.presentationlayer

import androidx.lifecycle.ViewModel

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.onboarding.OnboardingAction
import gpm.tnt_premier.objects.onboarding.OnboardingClickElement
import gpm.tnt_premier.objects.onboarding.OnboardingClickElementAction
import gpm.tnt_premier.objects.onboarding.OnboardingClickRequest
import gpm.tnt_premier.objects.onboarding.OnboardingConfig
import gpm.tnt_premier.objects.onboarding.OnboardingConfigElement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take

import one.premier.base.injector.Injector
import one.premier.features.onboarding.businesslayer.usecases.GetIsShowedOnboardingStateUseCase
import one.premier.features.onboarding.businesslayer.usecases.GetOnboardingUseCase
import one.premier.features.onboarding.businesslayer.usecases.OnboardingClickUseCase
import one.premier.features.onboarding.businesslayer.usecases.SetOnboardingIsShownStateUseCase
import one.premier.features.onboarding.datalayer.objects.OnboardingType

class OnboardingViewModel : ViewModel() {

    private val getOnboardingUseCase by lazy {
        Injector.inject(null, GetOnboardingUseCase::class.java)
    }
    private val onboardingClickUseCase by lazy {
        Injector.inject(null, OnboardingClickUseCase::class.java)
    }
    private val isShowedStateUseCase by lazy {
        Injector.inject(null, GetIsShowedOnboardingStateUseCase::class.java)
    }
    private val setShownStateUseCase by lazy {
        Injector.inject(null, SetOnboardingIsShownStateUseCase::class.java)
    }

    /**
     * SupervisorJob keeps one failed click request from cancelling the state flows or other
     * requests. Main.immediate runs work at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Eagerly starts loading as soon as the view model is built. Readers see Pending until the use
     * case emits.
     */
    private val onboardingsState = getOnboardingUseCase
        .execute(Unit)
        .stateIn(scope, SharingStarted.Eagerly, initialValue = Pending())

    /**
     * Gives popup consumers a state of their own, also Pending until the first upstream emission
     * has been filtered.
     */
    private val popupOnboardingsState = onboardingsState
        .filterByFormType("popup")
        .stateIn(scope, SharingStarted.Eagerly, initialValue = Pending())

    fun getPopupOnboardingsFlow() = popupOnboardingsState

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Marks at most the clicked action as pressed by buttonIndex. With actions 0 and 1 and a click
     * on 1, the list is [(0,false),(1,true)]. With a null clickedAction, every flag is false.
     */
    fun onOnboardingActionClick(
        onboardingConfig: OnboardingConfig,
        onboardingConfigElement: OnboardingConfigElement,
        clickedAction: OnboardingAction?,
        onSuccess: (Boolean) -> Unit
    ) {
        onboardingClicks(
            onboardingId = onboardingConfig.onboardingId,
            elementIdPressed = onboardingConfigElement.uiElementId,
            actions = onboardingConfigElement.actions?.map { action ->
                OnboardingClickElementAction(
                    action.buttonIndex,
                    clickedAction != null && action.buttonIndex == clickedAction.buttonIndex
                )
            },
            onSuccess = onSuccess
        )
    }

    fun onboardingClicks(
        onboardingId: Int,
        elementIdPressed: Int? = null,
        actions: List<OnboardingClickElementAction>? = null,
        onSuccess: (Boolean) -> Unit = {}
    ) {
        // A click that comes before loading, or after a failed load, is dropped silently, and
        // onSuccess is never called.
        val state = onboardingsState.value
        if (state !is Success) {
            return
        }

        val onboardings = state.result
        // An id not found among the loaded configs also sends nothing.
        val onboardingConfig = onboardings.firstOrNull { onboardingConfig ->
            onboardingConfig.onboardingId == onboardingId
        } ?: return

        // The request lists every element of the config, not only the one that was pressed.
        onboardingClickUseCase.execute(
            OnboardingClickRequest(
                onboardingConfig.onboardingId,
                onboardingConfig.slug,
                onboardingConfig.elementsParams?.map { elementConfig ->
                    val clickElement = clickElements[elementConfig.uiElementId]
                    // An element that was already pressed is sent again unchanged
                    if (clickElement != null && clickElement.isPressed == true) {
                        // A cached pressed element keeps the actions it was first stored with,
                        // even if new ones were passed in.
                        clickElement
                    } else {
                        // Elements that are not yet pressed are rebuilt and re-cached on every
                        // call. With elements 5 and 7, a click on 5 and then on 7 sends both as
                        // pressed the second time.
                        OnboardingClickElement(
                            elementConfig.uiElementId,
                            elementIdPressed != null && elementConfig.uiElementId == elementIdPressed,
                            actions
                        ).also { newElement ->
                            clickElements[newElement.uiElementId] =
                                newElement.copy(newElement.uiElementId, newElement.isPressed, actions)
                        }
                    }
                }
            )
        )
            .catch { }
            .take(1)
            .onEach { onboardingClickResponse ->
                val isFinished = onboardingClickResponse.isFinished ?: false
                // Only the first response is used. If the use case flow fails, the error is caught
                // and onSuccess is not called. A null isFinished counts as false.
                onSuccess(isFinished)
            }
            .launchIn(scope)
    }

    fun onboardingIsShow(type: OnboardingType) {
        setShownStateUseCase.setState(type)
    }

    fun onboardingIsShowed(type: OnboardingType): Boolean {
        return isShowedStateUseCase.getState(type)
    }

    /**
     * Keyed by uiElementId alone and never cleared, so equal ids in different onboardings share
     * one entry. It is initialised after the flows, which is fine because only onboardingClicks
     * reads it.
     */
    private val clickElements = HashMap<Int, OnboardingClickElement>()

    /**
     * Keeps the configs that have at least one element of the given form type, and drops configs
     * whose elementsParams is null. Non-Success states pass through unchanged.
     */
    private fun Flow<States<List<OnboardingConfig>>>.filterByFormType(formType: String) = flow {
        collect { states ->
            if (states is Success) {
                val filteredList = states.result.filter { onboardingConfig ->
                    onboardingConfig.elementsParams?.any { onboardingElement ->
                        onboardingElement.formType == formType
                    } ?: false
                }

                emit(Success(filteredList))
            } else {
                emit(states)
            }
        }
    }

}
