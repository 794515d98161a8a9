/*
 * Declares a factory that builds a service of the requested class for an API type.
 */
package one.premier.core.network.impl.domain.repository

import kotlin.reflect.KClass
import one.premier.core.network.entity.ApiType

interface AuthRetrofitRepository {
    fun <T : Any> createService(apiType: ApiType, apiClass: KClass<T>): T
}
