/*
 * Forwards a mapped event's name and attributes to YandexMetrica for reporting.
 */
package gpm.tnt_premier.data.metrica

import com.yandex.metrica.YandexMetrica
import javax.inject.Inject

class AppMetricaSender @Inject constructor(
) {

    fun send(event: AppMetricaEvent) {
        YandexMetrica.reportEvent(event.name, event.attributes)
    }
}
