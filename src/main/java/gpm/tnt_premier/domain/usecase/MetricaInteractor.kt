/*
 * Passes analytics events to MetricaRepo. Part events are grouped by a string key, and their
 * stream can be observed with that key.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.metrica.MetricaPartEvent
import gpm.tnt_premier.domain.repository.MetricaRepo

import io.reactivex.Observable

import javax.inject.Inject

class MetricaInteractor @Inject constructor(
    private val metricaRepo: MetricaRepo
) {

    fun sendEvent(event: MetricaEvent) {
        metricaRepo.sendEvent(event)
    }

    fun offerPartEvent(key: String?, event: MetricaPartEvent) {
        // A null key drops the event silently instead of sending it.
        key?.let { metricaRepo.offerPartEvent(it, event) }
    }

    fun getPartEventObservable(key: String): Observable<MetricaPartEvent> {
        return metricaRepo.getPartEventObservable(key)
    }
}
