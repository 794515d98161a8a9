/*
 * Abstract request handler that passes its three optional collaborators to BaseRequestHandler and
 * defines an init message that can carry a completion callback.
 */
package com.misavel.prevention

abstract class ConfigurableBase(
    e: BaseAction? = null,
    n: BaseStateEvent? = null,
    x: PreferencesSyncer? = null
) : BaseRequestHandler(e, n, x) {

    /**
     * Equality, hash and text depend only on resultCallback, so two init messages without a
     * callback are equal and hash to 0, while messages holding different callback objects differ.
     */
    internal class InitMessage(val resultCallback: ((Unit) -> Unit)?) : Event2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitMessage) return false

            if (resultCallback != other.resultCallback) return false

            return true
        }

        override fun hashCode(): Int {
            return resultCallback?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Init(resultCallback=$resultCallback)"
        }
    }
}
