/*
 * Adapts a java.security MessageDigest to Ktor's Digest: bytes are added with plusAssign, build
 * returns the digest, and equality follows the wrapped instance.
 */
package valvovia

import io.ktor.util.Digest
import java.security.MessageDigest

class MessageDigestImpl(val delegate: MessageDigest) : Digest {
    override fun plusAssign(bytes: ByteArray) {
        delegate.update(bytes)
    }
    /**
     * MessageDigest.digest() also resets the delegate, so a later build starts from empty input.
     */
    override suspend fun build(): ByteArray = delegate.digest()
    override fun reset() = delegate.reset()

    override fun equals(other: Any?): Boolean = other is MessageDigestImpl && delegate == other.delegate
    override fun hashCode(): Int = delegate.hashCode()
    override fun toString(): String = "DigestImpl(delegate=$delegate)"
}
