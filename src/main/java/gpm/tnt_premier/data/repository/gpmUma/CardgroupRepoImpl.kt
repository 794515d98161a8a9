/*
 * Exposes cardgroup network reads and local cardgroup cache access as RxJava Single and
 * Completable values. Each method runs its suspend call in an IO coroutine scope and then applies
 * the provider's schedulers. Network reads go through the UMA accessor, either by a direct URL or
 * by an object id plus UMA API params taken from the account manager. The cache methods delegate
 * to the cardgroup storage. The account manager and app config provider come from the Injector on
 * first use, not from the constructor.
 */
package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.storage.gpmUma.cardgroup.CardgroupStorage
import gpm.tnt_premier.domain.repository.gpmUma.CardgroupRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import gpm.tnt_premier.server.misc.toRxSingle
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import one.premier.base.injector.Injector
import javax.inject.Inject

class CardgroupRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val umaFeedsApi: IUmaOnlineAccessor,
    internal val cardgroupStorage: CardgroupStorage,
) : CardgroupRepo {

    /**
     * Every Rx wrapper in this class runs its suspend block in this IO scope.
     */
    protected val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The Injector lookup runs only when profileConfigProvider is first read, which getCardgroup
     * does.
     */
    private val profileConfigProviderLazy = lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    private val appConfigProviderLazy = lazy {
        Injector.inject(null, IAppConfigProvider::class.java)
    }

    protected val appConfigProvider by appConfigProviderLazy

    protected val profileConfigProvider by profileConfigProviderLazy

    // Cache expiration from the app config, 0 when not configured
    private suspend fun expirationTimeMs(): Long =
        appConfigProvider.getAppConfig().getOrNull()?.cache?.expirationTimeMs ?: 0L

    /**
     * profileID is not used; the URL is fetched as given.
     */
    override fun getCardfeedsourceByUrl(profileID: String?, url: String): Single<Cardgroup> {
        return scope.toRxSingle {
            umaFeedsApi.getCardgroupByUrl(url)
        }.schedule(schedulersProvider)
    }

    override fun getCardgroup(
        profileID: String?,
        objectId: String,
        filter: String?,
        sort: String?,
        page: Int?
    ): Single<Cardgroup> =
        scope.toRxSingle {
            // The params are read inside the coroutine, so they match the account state at the
            // time the block runs.
            val umaApiParams = profileConfigProvider.currentUmaApiParams()
            // page is passed for two parameters, together with the fixed "card_group" type. The !!
            // throws NullPointerException inside the block when the response has no result.
            umaFeedsApi.feedsCardgroup(
                objectId,
                filter,
                sort,
                page,
                page,
                "card_group",
                umaApiParams
            ).result!!
        }.schedule(schedulersProvider)

    /**
     * This makes the same accessor call as getCardfeedsourceByUrl, and profileID is ignored here
     * too.
     */
    override fun getCardgroupByUrl(url: String, profileID: String?): Single<Cardgroup> {
        return scope.toRxSingle {
            umaFeedsApi.getCardgroupByUrl(url)
        }.schedule(schedulersProvider)
    }

    override fun getCardgroupFromCache(id: String): Single<Cardgroup> =
        scope.toRxSingle {
            cardgroupStorage.getCardgroup(id)
        }.schedule(schedulersProvider)

    override fun putCardgroupToCache(id: String, cardgroup: Cardgroup): Completable =
        rxCompletable(scope.coroutineContext) {
            cardgroupStorage.putCardgroup(id, cardgroup)
        }.schedule(schedulersProvider)

    /**
     * The transform is handed to storage unchanged, together with the id.
     */
    override fun updateCardgroupInCache(id: String, update: (Cardgroup) -> Cardgroup): Completable =
        rxCompletable(scope.coroutineContext) {
            cardgroupStorage.updateCardgroup(id, update)
        }.schedule(schedulersProvider)

}
