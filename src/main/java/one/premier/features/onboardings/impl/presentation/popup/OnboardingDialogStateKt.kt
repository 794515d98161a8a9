/*
 * Builds the first OnboardingDialogState of an onboarding popup from its config. Actions are
 * sorted by sortOrder and then split: CHECKBOX actions become unchecked checkbox elements, and all
 * the others become buttons, the first Primary and the rest Ghost. Actions without a title, and
 * buttons without a type, are dropped rather than failing. Pictures are narrowed to the types that
 * fit the view type and device, and a missing picture list gives an empty one.
 */
@file:JvmName("OnboardingDialogStateKt")

package one.premier.features.onboardings.impl.presentation.popup

import gpm.tnt_premier.misc.DeviceType
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties
import one.premier.ui_mobile.legacy.widgets.checkboxlist.checkboxListProperty

internal fun OnboardingElementActionConfig.toButtonAction(
    isPrimaryButton: Boolean
): OnboardingsActionElement.Button? {
    // Either null check makes this return null, which the callers' mapNotNull steps treat as
    // skipping the action.
    val label = title ?: return null
    val action = type ?: return null
    return OnboardingsActionElement.Button(
        id = id,
        title = label,
        config = this,
        url = url,
        variant = if (isPrimaryButton) {
            ButtonProperties.Variant.Primary
        } else {
            ButtonProperties.Variant.Ghost
        },
        type = action,
    )
}

internal fun OnboardingElementActionConfig.toCheckboxAction(): OnboardingsActionElement.CheckBox? {
    val label = title ?: return null
    return OnboardingsActionElement.CheckBox(
        id = id,
        title = label,
        config = this,
        checkedProperty = checkboxListProperty(checked = false)
    )
}

internal fun OnboardingPopupConfig.toOnboardingPopupInitialState(
    device: DeviceType
): OnboardingDialogState {
    // A null action list gives no checkboxes and no buttons; sortedBy is stable, so actions with
    // equal sortOrder keep their config order.
    val actions = element.actions
        .orEmpty()
        .sortedBy { it.sortOrder }

    val checkboxActions = actions
        .filter { it.type == OnboardingActionType.CHECKBOX }
        .mapNotNull { it.toCheckboxAction() }
        .toPersistentList()

    // The index counts positions in the filtered list before untitled or untyped actions are
    // dropped, so if the first non-checkbox action is dropped, no button ends up Primary.
    val buttonsActions = actions
        .filterNot { it.type == OnboardingActionType.CHECKBOX }
        .mapIndexedNotNull { index, action -> action.toButtonAction(isPrimaryButton = index == 0) }
        .toPersistentList()

    return OnboardingDialogState(
        onboardingId = onboardingId,
        slug = slug,
        viewType = viewType,
        config = element,
        checkBoxActions = checkboxActions,
        buttonsActions = buttonsActions,
        // Pictures are chosen by the dialog's view type and the device kind
        pictures = element
            .pictures
            ?.filter {
                val viewType = viewType
                // Branches are checked top to bottom: a null view type always means DEFAULT, even
                // on TV, and TV beats MODAL. For example, a tablet with a MODAL view type gets APP
                // pictures, while a tablet with a non-MODAL view type gets APP_1024 and APP_720.
                when {
                    viewType == null -> {
                        it.type == OnboardingPictureType.DEFAULT
                    }

                    device == DeviceType.TV -> {
                        it.type == OnboardingPictureType.ANDROID_TV
                    }

                    viewType == OnboardingDialogViewType.MODAL -> {
                        it.type == OnboardingPictureType.APP
                    }

                    device == DeviceType.TABLET -> {
                        it.type == OnboardingPictureType.APP_1024 || it.type == OnboardingPictureType.APP_720
                    }

                    else -> {
                        it.type == OnboardingPictureType.APP_360
                    }
                }
            }
            ?.toImmutableList()
            ?: persistentListOf(),
        resourcesItem = resourcesItem,
    )
}
