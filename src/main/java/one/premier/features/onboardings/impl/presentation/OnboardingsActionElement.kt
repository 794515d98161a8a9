/*
 * Models the interactive elements of an onboarding screen as a closed set of two kinds, buttons
 * and checkboxes. Every element carries an id, a title, an action config, a loading flag and an
 * action type, so callers can handle either kind through the base type.
 */
package one.premier.features.onboardings.impl.presentation

import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig

import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties

sealed class OnboardingsActionElement {
    abstract val id: Int
    abstract val title: String
    abstract val config: OnboardingElementActionConfig
    abstract val isLoading: Boolean
    abstract val type: OnboardingActionType

    data class Button(
        override val id: Int,
        override val title: String,
        override val config: OnboardingElementActionConfig,
        override val isLoading: Boolean = false,
        val url: String?,
        val variant: ButtonProperties.Variant,
        override val type: OnboardingActionType,
    ): OnboardingsActionElement()

    data class CheckBox(
        override val id: Int,
        override val title: String,
        override val config: OnboardingElementActionConfig,
        override val isLoading: Boolean = false,
        val checkedProperty: CheckboxListProperties.Property,
    ) : OnboardingsActionElement() {

        /**
         * The type is fixed for checkboxes and declared in the body, so it is left out of equals,
         * hashCode and copy.
         */
        override val type: OnboardingActionType = OnboardingActionType.CHECKBOX
        /**
         * Computed once at construction, so copy(checkedProperty = ...) yields a new instance
         * whose isChecked matches the new property.
         */
        val isChecked: Boolean = this.checkedProperty == CheckboxListProperties.Property.Active
    }
}
