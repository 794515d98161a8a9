/*
 * Calls the variator API's splitDecide with no headers and the stored map as params, then unwraps
 * two nested result fields; a null at either level throws NullPointerException.
 */
package valvovia

import gpm.tnt_premier.objects.variator.VariatorConfig
import one.premier.features.toggler.variator.businesslayer.providers.VariatorProvider

class FetchVariatorConfigLambda(
    val provider: VariatorProvider,
    val map: LinkedHashMap<String, String>,
) {

    suspend operator fun invoke(): VariatorConfig {
        return provider.api.splitDecide(headers = emptyMap(), params = map)
            .result!!
            .result!!
    }
}
