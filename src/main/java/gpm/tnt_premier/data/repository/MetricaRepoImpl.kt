/*
 * Sends metrica events after mapping each one together with fresh metadata, and relays keyed
 * partial events between parts of the app. Partial events are wrapped with their key and published
 * through one ChangePublisher on the ui scheduler. Each observer sees only the events with its own
 * key.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.data.metrica.AppMetricaMapper
import gpm.tnt_premier.data.metrica.AppMetricaSender
import gpm.tnt_premier.data.metrica.MetricaMetadataProvider
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.metrica.MetricaPartEvent
import gpm.tnt_premier.domain.repository.MetricaRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import io.reactivex.Observable
import javax.inject.Inject

class MetricaRepoImpl @Inject constructor(
  private val sender: AppMetricaSender,
  private val mapper: AppMetricaMapper,
  private val schedulersProvider: SchedulersProvider,
  private val metricaMetadataProvider: MetricaMetadataProvider
) : MetricaRepo {

  private val partEventPublisher = ChangePublisher<MetricaPartEventWrapper>(schedulersProvider.ui)

  override fun getPartEventObservable(
    key: String
  ): Observable<MetricaPartEvent> =
    partEventPublisher.observable.filter { it.key == key }.map(MetricaPartEventWrapper::event)

  override fun offerPartEvent(key: String, event: MetricaPartEvent) {
    partEventPublisher.publish(
      MetricaPartEventWrapper(key, event)
    )
  }

  override fun sendEvent(event: MetricaEvent) {
    sender.send(
      mapper.map(event, metricaMetadataProvider.get())
    )
  }

  /**
   * Pairs a part event with its key so that one stream can serve all keys.
   */
  private data class MetricaPartEventWrapper(val key: String, val event: MetricaPartEvent)
}
