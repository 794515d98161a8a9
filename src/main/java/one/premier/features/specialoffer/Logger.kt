/*
 * Shared logger for the special-offer feature, created under the tag "SpecialOffer".
 */
package one.premier.features.specialoffer

import one.premier.logger.DummyLog
import one.premier.logger.Logger

val logger: DummyLog = Logger.createLogger("SpecialOffer")
