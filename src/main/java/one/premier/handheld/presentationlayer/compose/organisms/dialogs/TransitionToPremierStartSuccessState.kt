/*
 * Bundles the flags and the frozen subscription that TransitionToPremierStartSuccessDialogOrganism
 * reads to lay out and word its dialog.
 */
package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription

data class TransitionToPremierStartSuccessState(
    val isTablet: Boolean,
    val isChildProfile: Boolean,
    val frozenSubscription: FrozenSubscription,
)
