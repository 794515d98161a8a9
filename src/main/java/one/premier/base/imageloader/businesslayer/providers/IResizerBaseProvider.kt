/*
 * Observes a value as a Flow, suspends to set it, lists all or null.
 */
package one.premier.base.imageloader.businesslayer.providers

import kotlinx.coroutines.flow.Flow

interface IResizerBaseProvider<TYPE> {
    fun get(): Flow<TYPE>

    suspend fun set(value: TYPE)

    suspend fun all(): List<TYPE>?
}
