/*
 * Activates a promo code by calling the profile API with the stored login and the given body
 * inside a coroutine, and exposes the response to callers as an RxJava Single.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.repository.PromoCodeRepo
import gpm.tnt_premier.objects.newBack.PromoBody
import gpm.tnt_premier.objects.newBack.PromoResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import gpm.tnt_premier.server.misc.toRxSingle
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PromoCodeRepoImpl @Inject constructor(
        private val newBackPromoApi: IUmaProfileOnlineAccessor,
        private val credentialHolder: CredentialHolder
) : PromoCodeRepo {

    /**
     * One IO-dispatcher scope is created per repository instance and shared by every activation
     * call.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    override fun newActivatePromoCode(body: PromoBody): Single<PromoResponse> = toRxSingle(scope) {
        // The first argument is always null, and result!! throws NullPointerException when the
        // response carries no result.
        newBackPromoApi.activatePromo(
            null,
            credentialHolder.login,
            body
        ).result!!
    }
}
