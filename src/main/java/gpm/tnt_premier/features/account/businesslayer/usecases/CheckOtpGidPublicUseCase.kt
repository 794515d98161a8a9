package gpm.tnt_premier.features.account.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.GidAccountProvider
import gpm.tnt_premier.objects.account.auth.OtpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import org.koin.java.KoinJavaComponent

/**
 * Signs in with the tokens of a GID SSO (public) authorization; emits the server's answer, or
 * fails with the request's error.
 */
class CheckOtpGidPublicUseCase : IFlowUseCase<CheckOtpGidPublicUseCase.Params, OtpRequest.Response?> {

    // The account module binds AbstractAccountProvider to GidAccountProvider
    private val provider by KoinJavaComponent.getKoin().inject<AbstractAccountProvider>()

    class Params(
        val accessToken: String,
        val tokenType: String,
        val refreshToken: String,
    )

    override fun execute(params: Params): Flow<OtpRequest.Response?> = flow {
        emit((provider as GidAccountProvider).checkOtpGidPublic(params.accessToken, params.tokenType, params.refreshToken))
    }
}
