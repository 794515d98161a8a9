/*
 * A shared logger for the review dialog code, tagged in-app-review:ui.
 */
package one.premier.feature.in_app_review.ui.impl

import one.premier.logger.DummyLog
import one.premier.logger.Logger

val logger: DummyLog = Logger.createLogger("in-app-review:ui")
