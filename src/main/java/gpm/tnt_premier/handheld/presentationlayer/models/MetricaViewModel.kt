/*
 * Forwards analytics events to MetricaInteractor, either at once or through a Delayer, and reports
 * whether the account is authorized. sendEventWithDelay hands its send to metricaScrollDelayer,
 * which is built on the UI scheduler with 1000 ms. cancelAll, which onCleared also runs, cancels
 * that delayer.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.domain.entity.Delayer
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.metrica.MetricaPartEvent
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.MetricaInteractor
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.logger.Logger
import toothpick.Toothpick

class MetricaViewModel : ViewModel() {
  companion object {
    val logger = Logger.createLogger("MetricaViewModel")
  }

  val diScope = Toothpick.openScope("app scope")
  val accountManager by lazy { diScope.getInstance(AccountManager::class.java) }
  val metricaInteractor by lazy { diScope.getInstance(MetricaInteractor::class.java) }
  val schedulersProvider by lazy { diScope.getInstance(SchedulersProvider::class.java) }

  /**
   * Building this reads schedulersProvider, so that lazy lookup runs during construction rather
   * than on first use.
   */
  val metricaScrollDelayer = Delayer(schedulersProvider.ui, 1000L)

  /**
   * Declared public so it can also be called directly; it cancels any delayed send.
   */
  public override fun onCleared() {
    cancelAll()
  }

  fun cancelAll() {
    metricaScrollDelayer.cancel()
  }

  fun isAuthorized(): Boolean = accountManager.isAuthorized()

  fun sendEvent(event: MetricaEvent) {
    metricaInteractor.sendEvent(event)
  }

  fun sendEventWithDelay(event: MetricaEvent) {
    metricaScrollDelayer.delay {
      metricaInteractor.sendEvent(event)
    }
  }

  fun offerPartEvent(key: String?, event: MetricaPartEvent) {
    // A null key makes the call return without offering the part event.
    metricaInteractor.offerPartEvent(key ?: return, event)
  }
}
