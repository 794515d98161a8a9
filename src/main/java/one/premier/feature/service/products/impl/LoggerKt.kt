/*
 * Creates one logger tagged "Get-Service-Products" from the LoggingFeature that rootKoinScope()
 * supplies.
 */
package one.premier.feature.service.products.impl

import valvovia.rootKoinScope
import one.premier.logging.LoggingFeature
import one.premier.logging.entity.Logger

private val loggingFeature: LoggingFeature = rootKoinScope().get()
val logger: Logger = loggingFeature.createLogger(
    tag = "Get-Service-Products",
)
