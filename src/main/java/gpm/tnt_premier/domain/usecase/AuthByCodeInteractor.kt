package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.AuthRepo
import gpm.tnt_premier.objects.ApiResponse
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

class AuthByCodeInteractor @Inject constructor(private val authRepo: AuthRepo) {

    /**
     * The response is returned as is, without further handling.
     */
    fun authByCode(code: String): Single<ApiResponse<Any>> = rxSingle { authRepo.authCode(code) }
}
