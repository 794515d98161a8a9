/*
 * Contract for reporting whether the user is authorized and signalling completed authentication.
 */
package one.premier.features.marathon.businesslayer.providers

import kotlinx.coroutines.flow.Flow

interface IMarathonAuthStatusProvider {
    fun authCompleteFlow(): Flow<Unit>
    fun isAuthorized(): Boolean
}
