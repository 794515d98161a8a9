/*
 * Turns events from the onboarding popup into actions on its dialog. It closes the dialog, opens
 * deeplinks through the dialog and HTML links through the external link resolver, and reports each
 * link attempt to the dialog's view model as a success or a bad link tagged POPUP.
 */
package one.premier.features.onboardings.impl.presentation.popup

import androidx.fragment.app.Fragment

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType

import kotlinx.coroutines.flow.FlowCollector

import one.premier.base.common.IEvent
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver

internal class OnboardingDialogEventCollector(
    private val dialog: BaseOnboardingDialog,
    private val fragment: Fragment,
    private val linkResolver: ExternalLinkResolver,
) : FlowCollector<IEvent> {

    override suspend fun emit(value: IEvent) {
        // This when has no else branch, so any event that matches none of these cases is ignored.
        when (value) {
            is OnboardingDialogEvent.CloseDialog -> {
                dialog.dismiss()
            }
            is OnboardingDialogEvent.OpenDeeplink -> {
                when (value) {
                    is OnboardingDialogEvent.OpenDeeplink.Unsupported -> {
                        // An unsupported deeplink is never opened; only the failure is reported,
                        // and the dialog stays open.
                        dialog.viewModel.onBadLinkClick(OnboardingConfigType.POPUP)
                    }
                    is OnboardingDialogEvent.OpenDeeplink.Valid -> {
                        // After a valid deeplink the dialog stays open, unlike after a successful
                        // HTML link below.
                        dialog.openDeepLink(value.url)
                        dialog.viewModel.onSuccessLinkClick(OnboardingConfigType.POPUP)
                    }
                }
            }
            is OnboardingDialogEvent.OpenHtmlLink -> {
                // A missing context counts as a failed link opening
                fragment.context?.let {
                    linkResolver.open(it, value.url)
                }.let {
                    // it is null when the fragment had no context, so only an explicit true from
                    // the resolver counts as success; success also closes the dialog, while
                    // failure leaves it open.
                    if (it == true) {
                        dialog.viewModel.onSuccessLinkClick(OnboardingConfigType.POPUP)
                        dialog.dismiss()
                    } else {
                        dialog.viewModel.onBadLinkClick(OnboardingConfigType.POPUP)
                    }
                }
            }
        }
    }
}
