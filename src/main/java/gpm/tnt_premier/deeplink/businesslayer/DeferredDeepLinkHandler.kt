/*
 * Contract for a source of deferred deep links: set up, stream link strings, clear.
 */
package gpm.tnt_premier.deeplink.businesslayer

import kotlinx.coroutines.flow.Flow

interface DeferredDeepLinkHandler {

    fun init()

    fun linkFlow(): Flow<String>

    fun clear()
}
