/*
 * Creates, on first access, one logger tagged with the unsubscribe dialog feature's name.
 */
package one.premier.ui.unsubscribe.impl

import one.premier.logging.entity.Logger

internal val logger: Logger by lazy { Logger("UnsubscribeDialogHandheldUIFeature") }
