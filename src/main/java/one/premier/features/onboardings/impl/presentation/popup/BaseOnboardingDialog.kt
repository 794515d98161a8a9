/*
 * Shares event handling among onboarding dialog hosts: implementers supply the view model, config,
 * dismiss and deep-link actions, and collectEvents routes every view-model event to an
 * OnboardingDialogEventCollector.
 */
package one.premier.features.onboardings.impl.presentation.popup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.objects.onboardings.config.OnboardingPopupConfig
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver
import org.koin.java.KoinJavaComponent

internal interface BaseOnboardingDialog {

    val viewModel: OnboardingDialogViewModel
    val config: OnboardingPopupConfig

    fun dismiss()
    fun openDeepLink(url: String)

    fun collectEvents(fragment: Fragment) {
        val koin = KoinJavaComponent.getKoin()
        val scope = koin.scopeRegistry.rootScope
        val externalLinkResolver = scope.get<ExternalLinkResolver>()
        // Uses the view lifecycle scope, so call this only once the fragment's view exists;
        // collection stops when that view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect(OnboardingDialogEventCollector(this@BaseOnboardingDialog, fragment, externalLinkResolver))
        }
    }
}
