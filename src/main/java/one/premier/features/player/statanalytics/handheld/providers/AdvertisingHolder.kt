/*
 * Turns the advertising params provider's query stream into a start or finish marker kept in a
 * StateFlow. Collection is launched in the given scope from construction onward and lasts as long
 * as that scope.
 */
package one.premier.features.player.statanalytics.handheld.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.features.advertise.IParamsProvider

class AdvertisingHolder(
    scope: CoroutineScope,
    paramsProvider: IParamsProvider,
) : AdvertisingProvider {
    /**
     * Holds an empty string until the first query arrives, so early readers see neither marker.
     */
    private val mutableAdvertisingFlow = MutableStateFlow("")
    override val advertisingFlow: StateFlow<String> get() = mutableAdvertisingFlow

    init {
        scope.launch {
            // A query gives start only when its content data is non-zero and the provider is not
            // enabled. For example, data 0 or an enabled provider gives finish.
            paramsProvider.queryFlow.collect { queryFlow ->
                if (queryFlow.content.data != 0L && !paramsProvider.isEnable) {
                    mutableAdvertisingFlow.value = "start"
                } else {
                    mutableAdvertisingFlow.value = "finish"
                }
            }
        }
    }
}
