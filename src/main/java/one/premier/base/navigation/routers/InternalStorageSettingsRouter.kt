/*
 * Returns a CompletableDeferred<Boolean>, which callers can await for a later Boolean outcome.
 */
package one.premier.base.navigation.routers

import kotlinx.coroutines.CompletableDeferred

interface InternalStorageSettingsRouter {

    fun toInternalStorageSettings(): CompletableDeferred<Boolean>
}
