/*
 * Loads the page description for the downloads screen once per view model and hands it to the
 * showcases controller, which works on the view model's scope. A request is made only while the
 * network is connected and no earlier request has succeeded, so loadShowcases can be called
 * repeatedly and it tries again after offline or failed attempts.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.showcases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.lazyInjectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.showcases.core.presentationlayer.ShowcasesController

import org.koin.java.KoinJavaComponent

class DownloadShowcasesViewModel : ViewModel() {
    val showcasesController = ShowcasesController(viewModelScope)
    val onboardingsConfigController: OnboardingsConfigController by lazyInjectOnboardingsConfigController(viewModelScope)

    private val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject()
    private val connectivityFeature: ConnectivityStateFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Set only in the success callback, so an error or an offline call leaves it false and the
     * next call requests the page again.
     */
    private var isShowcasesLoaded = false

    fun loadShowcases() {
        if (!isShowcasesLoaded && connectivityFeature.isNetworkConnected()) {
            val downloads = Screen.Downloads
            requestPageInfo(
                pagesRequester,
                downloads.path,
                viewModelScope,
                onSuccess = { pageInfo ->
                    isShowcasesLoaded = true
                    showcasesController.initialize(pageInfo, downloads)
                },
                onError = { }
            )
        }
    }
}
