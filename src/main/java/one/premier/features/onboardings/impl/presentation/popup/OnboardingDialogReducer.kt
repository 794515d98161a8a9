/*
 * Computes the next onboarding dialog state from the current state and a dialog action, returning
 * a copy of the state rather than changing it. Clicks either toggle a checkbox or put a link or
 * popup button into its loading state. Tooltip actions build mobile or TV tooltip data from the
 * action's tooltip position and painter, plus the title and subtitle from the config. The tooltip
 * is cleared when there is no tooltip data or the onboarding id is not positive. Any other action
 * returns the state unchanged.
 */
package one.premier.features.onboardings.impl.presentation.popup

import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import valvovia.OnboardingButtonAction
import one.premier.features.onboardings.impl.getLogger
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.legacy.widgets.checkboxlist.checkboxListProperty
import one.premier.ui_mobile.organisms.tooltip.TooltipProperties
import one.premier.ui_mobile.organisms.tooltip.custom.TooltipData

internal class OnboardingDialogReducer {
    /**
     * The reducer keeps no state of its own, so the caller must store the returned value and pass
     * it back as currentState on the next call.
     */
    fun reduce(
        currentState: OnboardingDialogState,
        action: OnboardingDialogAction
    ): OnboardingDialogState {
        getLogger().d { "reduce action=$action" }
        return when (action) {
            is OnboardingDialogAction.OnActionClick -> {
                // Checkbox elements are handled first; every other element goes to the check on
                // its action type below.
                when (val elementAction = action.elementAction) {
                    is OnboardingsActionElement.CheckBox -> {
                        // The matching checkbox is replaced by the clicked one with its checked state toggled
                        currentState.copy(
                            checkBoxActions = currentState.checkBoxActions.map { checkBox ->
                                if (checkBox.config.id == elementAction.config.id) {
                                    // The new checked state comes from the clicked element's own
                                    // isChecked, not from the stored entry. For example, an
                                    // unchecked element in the action replaces the matching entry
                                    // with a checked copy.
                                    elementAction.copy(checkedProperty = checkboxListProperty(!elementAction.isChecked))
                                } else
                                    checkBox
                            }.toPersistentList()
                        )
                    }

                    else -> {
                        // Only POPUP, EXTERNAL_LINK and INTERNAL_LINK buttons change the state.
                        // Nothing in this reducer ever sets isLoading back to false.
                        when (elementAction.type) {
                            OnboardingActionType.POPUP,
                            OnboardingActionType.EXTERNAL_LINK,
                            OnboardingActionType.INTERNAL_LINK -> {
                                currentState.copy(
                                    buttonsActions = currentState.buttonsActions.map { button ->
                                        if (button.id == elementAction.id) {
                                            // Buttons are matched by id, so every button that
                                            // shares the clicked id is marked as loading.
                                            button.copy(isLoading = true)
                                        } else
                                            button
                                    }.toImmutableList()
                                )
                            }

                            else -> currentState
                        }
                    }
                }
            }

            is OnboardingDialogAction.OnTvTooltipData -> {

                // If onboardingId is 0 or below, or tooltipData is null, the TV tooltip is set to
                // null instead of being built.
                if (currentState.onboardingId > 0 && action.tooltipData != null) {
                    currentState.copy(
                        tvTooltipData = one.premier.ui_tv.organisms.tooltip.custom.TooltipData(
                            side = one.premier.ui_tv.organisms.tooltip.TooltipProperties.Side.fromCore(action.tooltipData.side),
                            placement = one.premier.ui_tv.organisms.tooltip.TooltipProperties.Placement.fromCore(action.tooltipData.placement),
                            image = action.painter,
                            title = currentState.config.title,
                            subtitle = currentState.config.subtitle,
                            anchorRect = action.tooltipData.anchorRect
                        )
                    )
                } else
                    currentState.copy(tvTooltipData = null)
            }

            is OnboardingDialogAction.OnMobileTooltipData -> {

                if (currentState.onboardingId > 0 && action.tooltipData != null) {
                    // The button at index 0 becomes the main tooltip button and the one at index 1
                    // becomes the ghost button. With a single button, buttonGhost stays null, and
                    // buttons after index 1 never show in the tooltip.
                    val positiveBtn = currentState.buttonsActions.getOrNull(0)?.let {
                        ButtonParams(
                            text = it.title,
                            onClick = OnboardingButtonAction(action, it, 0)::invoke
                        )
                    }

                    val negativeBtn = currentState.buttonsActions.getOrNull(1)?.let {
                        ButtonParams(
                            text = it.title,
                            onClick = OnboardingButtonAction(action, it, 1)::invoke
                        )
                    }

                    // This mirrors the TV branch but adds the two buttons, and it uses the mobile
                    // TooltipProperties and TooltipData types.
                    currentState.copy(
                        mobileTooltipData = TooltipData(
                            side = TooltipProperties.Side.fromCore(action.tooltipData.side),
                            placement = TooltipProperties.Placement.fromCore(action.tooltipData.placement),
                            image = action.painter,
                            title = currentState.config.title,
                            subtitle = currentState.config.subtitle,
                            button = positiveBtn,
                            buttonGhost = negativeBtn,
                            anchorRect = action.tooltipData.anchorRect
                        )
                    )
                } else
                    currentState.copy(mobileTooltipData = null)
            }

            else -> currentState
        }
    }
}
