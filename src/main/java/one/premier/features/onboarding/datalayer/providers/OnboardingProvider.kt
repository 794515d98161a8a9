/*
 * Fetches onboarding configs and reports onboarding clicks through a lazily injected remote
 * accessor. Config requests carry the device platform and app version taken from injected network
 * metadata. Separately, the provider remembers which onboarding types were shown, held only in an
 * in-memory list: setOnboardingIsShown adds to it and getIsShowedOnboardingState reads it.
 */
package one.premier.features.onboarding.datalayer.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.objects.onboarding.OnboardingClick
import gpm.tnt_premier.objects.onboarding.OnboardingClickRequest
import gpm.tnt_premier.objects.onboarding.OnboardingConfig
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import one.premier.base.injector.Injector
import one.premier.features.onboarding.businesslayer.IOnboardingProvider
import one.premier.features.onboarding.datalayer.objects.OnboardingType

class OnboardingProvider : AbstractCoroutineProvider(), IOnboardingProvider {
    /**
     * Both dependencies are resolved on first use, so constructing the provider does not touch the
     * injector.
     */
    private val umaOnlineAccessorLazy = lazy<IUmaOnlineAccessor> {
        Injector.inject(null, IUmaOnlineAccessor::class.java)
    }
    private val networkMetadataLazy = lazy<INetworkMetadata> {
        Injector.inject(null, INetworkMetadata::class.java)
    }
    /**
     * setOnboardingIsShown skips types already present, so each type appears at most once.
     */
    private val shownOnboardings = mutableListOf<OnboardingType>()

    override fun getIsShowedOnboardingState(type: OnboardingType): Boolean {
        return type in shownOnboardings
    }

    /**
     * Unwraps two nested result levels; a null outer result makes !! throw NullPointerException
     * rather than yield an empty list.
     */
    override suspend fun getOnboardings(): List<OnboardingConfig> {
        return umaOnlineAccessorLazy.value.getOnboardingConfig(
            networkMetadataLazy.value.devicePlatform(),
            networkMetadataLazy.value.appVersion()
        ).result!!.result
    }

    override suspend fun onboardingClick(onboardingClickRequest: OnboardingClickRequest): OnboardingClick {
        // A null response result throws here as well.
        return umaOnlineAccessorLazy.value.onboardingClick(onboardingClickRequest).result!!
    }

    override fun setOnboardingIsShown(type: OnboardingType) {
        if (type !in shownOnboardings) shownOnboardings += type
    }
}
