/*
 * Contract for root detection, offered both as a stream of states and as an on-demand check.
 */
package one.premier.features.security.root

import kotlinx.coroutines.flow.Flow

interface IRootSecurity {
     val isRootDeviceFlow: Flow<Boolean>
     suspend fun updateIsRootState(): Boolean
}
