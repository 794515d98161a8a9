/*
 * Lazily creates one StorageLogger on first use and shares it across this package.
 */
package one.premier.base.storage.sharedpref

import one.premier.logging.entity.Logger

private val loggerLazy = lazy { StorageLogger() }

val logger: Logger get() = loggerLazy.value
