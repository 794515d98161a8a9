package one.premier.video

import one.premier.logging.entity.Logger

/**
 * The video feature's logger, built on first use.
 */
internal val logger: Logger by lazy { Logger("Video") }
