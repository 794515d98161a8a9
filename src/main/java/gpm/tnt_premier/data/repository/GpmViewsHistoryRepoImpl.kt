/*
 * Loads a page of view history as a Single. The network accessor and account manager are fetched
 * from Injector on first use. The suspend call is bridged into Rx by blocking inside fromCallable,
 * so it occupies whichever thread subscribes.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.domain.repository.GpmViewsRepo
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import one.premier.base.injector.Injector

class GpmViewsHistoryRepoImpl @Inject constructor() : GpmViewsRepo {

    /**
     * Lazy, so the injector is not queried until the first history request.
     */
    private val api: IUmaOnlineAccessor by lazy { Injector.inject(null, IUmaOnlineAccessor::class.java) }
    private val profileConfigProvider: AccountManager by lazy {
        Injector.inject(null, AccountManager::class.java)
    }

    override fun getUmaHistory(profileID: String?, pageNumber: String): Single<Root<VideoViewHistory>> =
        Single.fromCallable {
            runBlocking {
                api.getViewsHistory(
                    null,
                    null,
                    pageNumber.toInt(),
                    null,
                    profileConfigProvider.currentUmaApiParams()
                ).result
            }
        }
}
