/*
 * Relays app config results into SubscriptionViewModel: a loaded config is stored on the model and
 * then products are fetched, a failure posts Fail to its states, and any other entity kind is
 * ignored.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import gpm.premier.component.presnetationlayer.Fail
import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.features.account.objects.AppConfigFail
import gpm.tnt_premier.features.account.objects.AppConfigLoaded

import kotlinx.coroutines.flow.FlowCollector

internal class AppConfigCollector(private val model: SubscriptionViewModel) :
    FlowCollector<AppConfigEntity> {

    override suspend fun emit(value: AppConfigEntity) {
        when (value) {
            is AppConfigLoaded -> {
                model.appConfig = value.result
                // This must follow the assignment, since building the products reads appConfig.
                model.getAvailableProducts()
            }

            is AppConfigFail -> {
                model.states.postValue(Fail(value.error))
            }
            else -> {}
        }
    }
}
