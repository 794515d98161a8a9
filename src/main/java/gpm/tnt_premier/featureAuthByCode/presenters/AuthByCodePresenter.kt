/*
 * Runs a code-entry authorization screen. On first attach it sets texts from config, stores a
 * system argument on the shared credential holder and resets the input to empty. Each edit trims
 * the code and enables submit only at six characters. Submit sends the stored code and reports
 * failures through the error handler.
 */
package gpm.tnt_premier.featureAuthByCode.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.AuthByCodeInteractor
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureAuthByCode.mappers.AuthByCodeMapper
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.RouterWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@InjectViewState
class AuthByCodePresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    private val authByCodeInteractor: AuthByCodeInteractor,
    private val errorHandler: ErrorHandler,
    private val mapper: AuthByCodeMapper,
    private val router: RouterWrapper,
    private val authInteractor: AuthInteractor,
    @LocalRouter localRouter: RouterWrapper,
    private val credentialHolder: CredentialHolder
) : BasePresenter<AuthByCodeView>() {

    companion object {
        object DialogTags {
            const val RESULT = "result"
        }

        const val MINIMUM_PIN_CODE_LENGTH = 6
    }

    /**
     * Trimmed last input; onAuthClick sends this value, not the raw field text.
     */
    private var inputCode: String = ""

    fun onAuthClick(): Unit =
        viewState.run {
            setLoading(true)

            // Loading is switched off here when the request finishes; a failure also shows its
            // error.
            authByCodeInteractor.authByCode(inputCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState.setLoading(false) },
                    { error ->
                        viewState.setLoading(false)
                        errorHandler.handle(error) { viewState.showError(it) }
                    }
                )
                .bind()
        }

    fun onClickBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.run {
            setLoading(false)
            setDisplayText(mapper.mapDisplayParams(configInteractor.config))
        }
        // Prefers the config's vodType, then the first age restriction's system value, and falls
        // back to a fixed id when both are null.
        credentialHolder.systemArg =
            configInteractor.config.apiParams?.vodType
                ?: configInteractor.config
                    .usersProfile
                    ?.ageRestriction
                    ?.firstOrNull()
                    ?.getParamsForApi
                    ?.system ?: "hwi_vod_id"
        // Runs the empty-input path so submit starts disabled and no error shows.
        onInputChanged("")
    }

    fun onInputChanged(input: String) {
        inputCode = input.trim()
        viewState.apply {
            // This checks for equality, not a minimum: a seven-character code disables submit
            // again, while " 123456 " trims to six and enables it.
            setAuthEnabled(inputCode.length == MINIMUM_PIN_CODE_LENGTH)
            hideError()
        }
    }
}
