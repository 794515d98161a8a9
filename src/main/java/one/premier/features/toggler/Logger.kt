/*
 * Creates the logger shared by this package, tagged "Toggler".
 */
package one.premier.features.toggler

import one.premier.logger.DummyLog
import one.premier.logger.Logger

val logger: DummyLog = Logger.createLogger("Toggler")
