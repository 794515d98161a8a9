/*
 * Runs a web sign-in page. On first attach it subscribes to the interactor's result stream, then
 * either asks the view to prepare cookies or loads the page directly. onUrlV1 checks each URL the
 * web view reports. The first URL that carries a ticket query parameter is consumed: its value
 * goes to the interactor, and the web view is swapped for a loading indicator. The result comes
 * back through the subscription.
 */
package gpm.tnt_premier.featureAuth.presenters.web

import android.net.Uri
import android.util.Log

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.systemdata.device.DeviceData

import javax.inject.Inject

@InjectViewState
class PassMediaWebPresenter @Inject constructor(
    val url: String,
    @AuthFlowRouter val router: RouterWrapper,
    val authInteractor: AuthInteractor,
    val errorHandler: ErrorHandler,
    val credentialHolder: CredentialHolder,
    val deviceData: DeviceData,
    val needClearCookie: PrimitiveWrapper<Boolean>
) : BasePresenter<PassMediaWebView>() {

    /**
     * Once set, later ticket URLs get result(false) and nothing is published again.
     */
    var isPublished = false

    fun cookieReady() {
        viewState.initWebView(url)
    }

    fun setSourceScreen(fromScreen: String) {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.loading(false)

        // A successful sign-in ends the auth flow; a failed one goes to the error handler.
        authInteractor.passMediaWebResultObservableV1.subscribe({ result ->
            result.fold({ router.exit() }, { errorHandler.handle(it) })
        }, {
            errorHandler.handle(it)
        }).bind()

        if (needClearCookie.value) viewState.initCookie() else cookieReady()
    }

    fun onUrlV1(url: String, result: (Boolean) -> Unit) {
        Log.d("URL", "url = $url")
        // result(true) marks the URL as handled here. A ticket parameter with no value is
        // published as an empty string.
        if (!isPublished && url.contains("?ticket")) {
            result(true)
            val uri = Uri.parse(url)
            val ticket = uri.getQueryParameter("ticket") ?: ""
            authInteractor.publishPassMediaResultV1(ticket)
            isPublished = true
            viewState.removeWebView()
            viewState.loading(true)
        } else result(false)
    }

}
