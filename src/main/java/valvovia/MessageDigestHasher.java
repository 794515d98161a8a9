/*
 * Feeds bytes into a MessageDigest and turns the result into a hash code of a fixed byte length.
 * Every update overload and hash() first checks the done flag, so a hasher can be used only once.
 * After hash() has run, any further update or hash call fails with IllegalStateException.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

public final class MessageDigestHasher extends ByteHasherBase {
    public final MessageDigest digest;
    public final int hashBytes;
    public boolean done;

    public MessageDigestHasher(MessageDigest messageDigest, int i) {
        this.digest = messageDigest;
        this.hashBytes = i;
    }

    @Override
    public final void update(byte b) {
        Preconditions.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        this.digest.update(b);
    }

    @Override
    public final void update(ByteBuffer byteBuffer) {
        Preconditions.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        this.digest.update(byteBuffer);
    }

    @Override
    public final void update(byte[] input, int i, int i2) {
        Preconditions.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        this.digest.update(input, i, i2);
    }

    @Override // com.google.common.hash.Hasher
    public final HashCode hash() {
        Preconditions.checkState(!this.done, "Cannot re-use a Hasher after calling hash() on it");
        // done is set before the digest is read, so the hasher counts as spent even if building
        // the hash code throws.
        this.done = true;
        MessageDigest messageDigest = this.digest;
        int digestLength = messageDigest.getDigestLength();
        int i = this.hashBytes;
        // Example: a 32-byte digest with hashBytes 32 is returned whole, while hashBytes 16 takes
        // the path below, which keeps bytes 0 through 15.
        if (i == digestLength) {
            byte[] bytes = messageDigest.digest();
            char[] hexDigits = HashCode.b;
            return new ByteArrayHashCode(bytes);
        }
        // truncate the digest to the requested hash length
        byte[] bytes = Arrays.copyOf(messageDigest.digest(), i);
        char[] hexDigits = HashCode.b;
        return new ByteArrayHashCode(bytes);
    }
}
