/*
 * Receive-content configuration that only wraps a listener. Two instances are equal when their
 * listeners are equal, and the hash is the listener's hash, so equal configurations hash alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration

class ReceiveContentConfigImpl(val listener: ReceiveContentListener) : ReceiveContentConfiguration() {

    override val receiveContentListener: ReceiveContentListener
        get() = listener

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other configuration type is unequal, even one that holds the same listener.
        if (other !is ReceiveContentConfigImpl) return false
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }

    override fun toString(): String {
        return "ReceiveContentConfigurationImpl(receiveContentListener=$listener)"
    }
}
