/*
 * Runs the promo code screen by tracking the typed code, checking its length against limits from
 * the cached config, and sending it for activation. onFirstViewAttach loads the limits and resets
 * the view; until the config arrives, the defaults 4 and 32 apply. A successful activation shows
 * the server message in a dialog through the local router and then leaves via the main router. A
 * failure shows the converted error in a dialog.
 */
package gpm.tnt_premier.featurePromoCode.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.PromoCodeInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featurePromoCode.R
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.newBack.PromoBody
import gpm.tnt_premier.objects.newBack.PromoCodeResult
import gpm.premier.component.ui.resources.ResourceManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@InjectViewState
class PromoCodePresenter @Inject constructor(
    private val router: RouterWrapper,
    @LocalRouter
    private val localRouter: RouterWrapper,
    private val promoCodeInteractor: PromoCodeInteractor,
    private val configInteractor: ConfigInteractor,
    private val errorHandler: ErrorHandler,
    resourceManager: ResourceManager,
) : BasePresenter<PromoCodeView>(), ResourceManager by resourceManager {

    companion object {
        object DialogTags {
            const val RESULT = "result"
        }

        const val ANDROID = "ANDROID"
        const val ERROR = "Ошибка"
    }

    /**
     * This is the last text reported by onPromoCodeChanged. It stays null until the first change,
     * and while it is null onActivateClick does nothing.
     */
    private var currCode: String? = null

    /**
     * Both bounds are replaced from config when it provides them. A missing value leaves the
     * current bound in place.
     */
    private var codeLenMin = 4

    private var codeLenMax = 32

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        configInteractor.cachedConfig
            .subscribe({ config ->
                codeLenMin = config.promoCode?.minLength ?: codeLenMin
                codeLenMax = config.promoCode?.maxLength ?: codeLenMax
            }, {
                errorHandler.handle(it)
            }).bind()

        // The screen starts with no error, a disabled activate button and no spinner, because no
        // code has been typed yet.
        viewState.apply {
            hideError()
            setActivateEnabled(false)
            setLoading(false)
        }
    }

    fun onActivateClick() {
        val code = currCode ?: return
        when {
            // With the default minimum of 4, the code "abc" (length 3) shows the minimum-length
            // error and sends no request.
            code.length < codeLenMin -> viewState.showError(getString(R.string.promo_code_error_length_min, codeLenMin))
            code.length > codeLenMax -> viewState.showError(getString(R.string.promo_code_error_length_max, codeLenMax))
            else -> {
                viewState.setLoading(true)
                promoCodeInteractor
                    .activateNewPromoCode(PromoBody(code, ANDROID, null))
                    .map<PromoCodeResult> { PromoCodeResult.Success(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        // A failed request becomes a dialog plus an Error result, so the
                        // subscriber below still runs and turns the loading state off.
                        showDialog(errorHandler.proceedAndConvert(it))
                        PromoCodeResult.Error
                    }
                    .doOnError({ errorHandler.proceed(it) })
                    .subscribe({ result ->
                        viewState.setLoading(false)
                        when (result) {
                            is PromoCodeResult.Error -> Unit
                            is PromoCodeResult.Success -> {
                                // The ERROR text is used when the server reply has no message.
                                showDialog(result.body.msg ?: ERROR)
                                router.exit()
                            }
                            else -> Unit
                        }
                    }).bind()
            }
        }
    }

    fun onClickBack() {
        router.exit()
    }

    fun onPromoCodeChanged(code: String) {
        // Only a changed value clears the error. The button is enabled for any non-empty text, and
        // length limits are checked only on click.
        if (currCode != code) {
            currCode = code
            viewState.apply {
                hideError()
                setActivateEnabled(code.isNotEmpty())
            }
        }
    }

    fun showDialog(message: String?) {
        val config = FeatureScreen.InfoSimpleDialogFeatureScreen(message = message.orEmpty())
        localRouter.openDialog(config, DialogTags.RESULT)
    }
}
