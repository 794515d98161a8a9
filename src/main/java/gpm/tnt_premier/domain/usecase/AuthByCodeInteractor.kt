package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.AuthRepo
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody

class AuthByCodeInteractor @Inject constructor(private val authRepo: AuthRepo) {

    /**
     * The raw response body is returned as is, without parsing.
     */
    fun authByCode(code: String): Single<ResponseBody> = authRepo.authCode(code)
}
