/*
 * Drives the About screen: on first view attach it subscribes to the cached config, combines it
 * with device data and stored credential fields through the mapper, and pushes the resulting model
 * to the view. The view separately pulls version, build code and build label through the small
 * accessor methods. Back and Finch clicks become router navigation, and the presenter also acts as
 * a ResourceManager by forwarding to the injected one.
 */
package gpm.tnt_premier.featureSettings.about.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureSettings.about.mappers.AboutMapper
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.systemdata.device.DeviceData
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
class AboutPresenter @Inject constructor(
    val router: RouterWrapper,
    val resourceManager: ResourceManager,
    val configInteractor: ConfigInteractor,
    val deviceData: DeviceData,
    val mapper: AboutMapper,
    val credentialStorage: CredentialHolder,
) : BasePresenter<AboutView>(), ResourceManager by resourceManager {
    companion object {
        val logger = Logger.createLogger("AboutPresenter")
    }

    fun appVersion() = deviceData.version
    fun buildVersion() = deviceData.versionCode
    fun label() = deviceData.buildLabel()

    fun onClickBack() {
        router.exit()
    }

    /**
     * Reads the current config rather than the cached one; if the about section or its Finch URL
     * is null, the click does nothing.
     */
    fun onClickFinch() {
        configInteractor.config.about?.finchUrl?.let { url ->
            router.navigateToBrowser(FeatureScreen.BrowserFeatureScreen(url))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        configInteractor.cachedConfig.subscribe(
            { config ->
                viewState.setAboutInfo(
                    mapper.map(
                        config,
                        deviceData.version,
                        deviceData.versionCode,
                        credentialStorage.login,
                        credentialStorage.passMediaId,
                        credentialStorage.profileTitle,
                        credentialStorage.profileID,
                        deviceData.deviceName,
                        deviceData.deviceId,
                    )
                )
            },
            {
                // Failures are only logged, so the view gets no model from this subscription.
                logger.error(it)
            }
        ).bind()
    }

}
