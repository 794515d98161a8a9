/*
 * Supplies the state that OnboardingDialogStore starts with and returns to on reset.
 */
@file:JvmName("OnboardingDialogStoreKt")

package one.premier.features.onboardings.impl.presentation.popup

import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType

internal val defaultState = OnboardingDialogState(
    onboardingId = -1,
    viewType = OnboardingDialogViewType.MODAL,
    slug = "",
)
