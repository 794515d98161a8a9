/*
 * When a screen opens, cancels the timer held by the shared onboarding config delegate, which is
 * injected lazily from Koin.
 */
package one.premier.features.onboardings.impl.domain

import gpm.premier.component.presentationlayer.navigation.ScreenOpenHandler
import one.premier.features.onboardings.api.domain.IOnboardingConfigsDelegate
import org.koin.java.KoinJavaComponent

internal class ScreenOpenHandlerImpl : ScreenOpenHandler {

    private val configsDelegate: IOnboardingConfigsDelegate by KoinJavaComponent.getKoin().inject()

    override fun invoke() {
        configsDelegate.cancelTimer()
    }

}
