/*
 * Runs a suspend block on Dispatchers.IO and returns its result.
 */
package gpm.tnt_premier.server.datalayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> executeCallOnIO(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
