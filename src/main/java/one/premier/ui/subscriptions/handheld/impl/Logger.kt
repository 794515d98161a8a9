/*
 * Exposes one module-wide logger, created on first access and then reused.
 */
package one.premier.ui.subscriptions.handheld.impl

import one.premier.logging.entity.Logger

private val loggerLazy = lazy { Logger("SubscriptionsHandheldUi") }

val logger: Logger
  get() = loggerLazy.value
