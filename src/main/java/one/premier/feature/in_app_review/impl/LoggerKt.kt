/*
 * Shared logger for this package, tagged "in-app-review".
 */
package one.premier.feature.in_app_review.impl

import one.premier.logger.DummyLog
import one.premier.logger.Logger

internal val logger: DummyLog = Logger.createLogger("in-app-review")
