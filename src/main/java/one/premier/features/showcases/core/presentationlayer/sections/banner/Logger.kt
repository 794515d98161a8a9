/*
 * Declares the shared logger used for banner section debug output.
 */
package one.premier.features.showcases.core.presentationlayer.sections.banner

import one.premier.logger.DummyLog
import one.premier.logger.Logger

val bannerLogger: DummyLog = Logger.createLogger("BannerSection")
