/*
 * Serves the download feature's subscription state to the UI as LiveData. The provider is injected
 * from the "app scope" when the view model is built. Each call to subscriptionState starts with
 * Unknown and then passes on the values of the provider's flow.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.download.businesslayer.providers.SubscriptionProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.retryWhen
import toothpick.Toothpick

internal class SubscriptionViewModel : ViewModel() {

    @Inject
    lateinit var subscriptionProvider: SubscriptionProvider

    init {
        Toothpick.inject(this, Toothpick.openScope("app scope"))
    }

    fun subscriptionState(): LiveData<SubscriptionState> = liveData {
        emit(SubscriptionState.Unknown)

        // The attempt counter starts at 0, so attempts 0, 1 and 2 resubscribe; at attempt 3 the
        // predicate is false and the error goes on to the collector.
        val data =
            subscriptionProvider.getSubscription()
                // up to three retries on failure
                .retryWhen { _, attempt ->
                    attempt < 3L
                }
                .onEmpty { SubscriptionState.Unknown }
                .asLiveData(viewModelScope.coroutineContext)

        emitSource(data)
    }
}
