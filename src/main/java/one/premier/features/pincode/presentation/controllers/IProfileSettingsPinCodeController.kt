/*
 * Backs the profile PIN-code settings screen with a flux controller. init() builds a fresh store,
 * registers it with its own dispatcher and takes its managers from Koin.
 * updateSettingsAndActualize always ends by dispatching Init to that store. For the main profile
 * it first refreshes the PIN settings and only then dispatches.
 */
package one.premier.features.pincode.presentation.controllers

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.pincode.domain.ContentAccessManager
import one.premier.features.pincode.presentation.stores.ProfileSettingsPinCodeStore
import org.koin.java.KoinJavaComponent

interface IProfileSettingsPinCodeController : IController<ProfileSettingsPinCodeStore.State> {
    companion object {
        fun init(): IProfileSettingsPinCodeController = object : IProfileSettingsPinCodeController {
            override val store = ProfileSettingsPinCodeStore()
            override val dispatcher = Dispatcher().apply {
                add(store)
            }

            // Each `by inject()` property is resolved lazily from the global Koin container on
            // first access, so Koin must be started before these properties are read.
            override val manager: ContentAccessManager by KoinJavaComponent.getKoin().inject()
            override val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
            override val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()
        }
    }

    val manager: ContentAccessManager
    val accountManager: AccountManager
    val businessMetricsFeature: BusinessMetricsFeature

    fun updateSettingsAndActualize() {
        // On the main profile, Init waits for the getCurrentUserPinSettings callback so the store
        // reads refreshed settings. Any other profile dispatches Init at once, with no refresh.
        when (accountManager.isCurrentProfileMain()) {
            true -> {
                manager.getCurrentUserPinSettings {
                    actualizePinCodeState()
                }
            }

            false -> actualizePinCodeState()
        }
    }

    fun actualizePinCodeState() {
        dispatcher.handle(ProfileSettingsPinCodeStore.Init())
    }
}
