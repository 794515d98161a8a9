package one.premier.logger.timber

import one.premier.logger.AbstractLogWrapper
import timber.log.Timber

/**
 * Sends Logger output to Timber under the entry's tag: messages at INFO, errors at ERROR, debug at
 * DEBUG. What is printed depends on the trees planted in Timber.
 */
class TimberLogWrapper : AbstractLogWrapper() {

    override fun message(tag: String, message: String?) {
        Timber.tag(tag).i(message)
    }

    override fun error(tag: String, throwable: Throwable?) {
        Timber.tag(tag).e(throwable)
    }

    override fun debug(tag: String, message: String?) {
        Timber.tag(tag).d(message)
    }
}
