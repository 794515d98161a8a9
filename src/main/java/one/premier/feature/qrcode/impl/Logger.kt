/*
 * Shares one lazily built logger, tagged for QR code work, across the package.
 */
package one.premier.feature.qrcode.impl

import one.premier.logging.entity.Logger

private val loggerLazy = lazy { Logger(tag = "QrCodeFeature") }
internal val logger: Logger get() = loggerLazy.value
