/*
 * Serves promo groups either from the network feed accessor or from a local promo storage,
 * returning each result as an RxJava Single or Completable with the provider's schedulers applied.
 * Network reads run in one coroutine scope on the IO dispatcher. Cache reads and writes wrap
 * storage calls keyed by id. Network results are not written to the cache here, so callers pair a
 * get with putPromoToCache themselves.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.storage.gpmUma.promo.PromoStorage
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.single
import gpm.tnt_premier.domain.repository.gpmUma.PromoRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.Promogroup
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.misc.toRxSingle

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import one.premier.base.injector.Injector

class PromoRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val umaFeedsApi: IUmaOnlineAccessor,
    private val promoStorage: PromoStorage
) : PromoRepo {
    protected val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The account manager is resolved through the injector on first use, so it is not looked up
     * until getPromo first runs.
     */
    protected val profileConfigProvider: AccountManager by lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    override fun getPromo(
        objectId: String,
        regions: String?,
        cursor: String?,
        age: Int?
    ): Single<Promogroup> =
        scope.toRxSingle {
            val umaApiParams = profileConfigProvider.currentUmaApiParams()
            // The non-null assertion throws when the response has no result, so a missing body
            // fails this call instead of emitting null.
            umaFeedsApi.feedsPromo(objectId, regions, cursor, age, age, umaApiParams).result!!
        }.schedule(schedulersProvider)

    override fun getPromoByUrl(url: String): Single<Promogroup> =
        scope.toRxSingle { umaFeedsApi.getFeedsPromoByUrl(url).result!! }.schedule(schedulersProvider)

    override fun getPromoFromCache(id: String, version: Long?): Single<Promogroup> =
        single { promoStorage.getPromo(id, version) }
            .schedule(schedulersProvider)

    override fun putPromoToCache(id: String, promo: Promogroup): Completable =
        completable {
            promoStorage.putPromo(id, promo)
        }
            .schedule(schedulersProvider)

    /**
     * The update lambda gets the stored promo group as its receiver and returns the group that
     * replaces it.
     */
    override fun updatePromoInCache(id: String, update: Promogroup.() -> Promogroup): Completable =
        completable {
            promoStorage.updatePromo(id, update)
        }
            .schedule(schedulersProvider)
}
