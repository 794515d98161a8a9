package gpm.tnt_premier.data.repository.cdn

import gpm.tnt_premier.data.api.cdn.CdnInfoApi
import gpm.tnt_premier.domain.repository.cdn.CdnInfoRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the CDN's info string through [CdnInfoApi] on the app's schedulers.
 */
class CdnInfoRepoImpl @Inject constructor(
    private val cdnInfoApi: CdnInfoApi,
    private val schedulersProvider: SchedulersProvider
) : CdnInfoRepo {

    override fun getInfo(): Single<String> = cdnInfoApi.getInfo().schedule(schedulersProvider)
}
