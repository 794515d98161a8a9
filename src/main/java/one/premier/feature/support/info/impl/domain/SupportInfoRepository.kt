/*
 * Fetches support info; a successful result may carry null, which the interactor shows as Hidden.
 */
package one.premier.feature.support.info.impl.domain

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.support.info.entity.SupportInfo

internal interface SupportInfoRepository {
    suspend fun getSupportInfo(): ApiCallResult<SupportInfo?>
}
