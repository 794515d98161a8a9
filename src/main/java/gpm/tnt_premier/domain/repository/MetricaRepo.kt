/*
 * Analytics contract in which whole events are sent with no result, while part events are offered
 * and observed under a shared string key.
 */
package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.metrica.MetricaPartEvent
import io.reactivex.Observable

interface MetricaRepo {
    fun sendEvent(event: MetricaEvent)

    fun getPartEventObservable(key: String): Observable<MetricaPartEvent>
    fun offerPartEvent(key: String, event: MetricaPartEvent)
}
