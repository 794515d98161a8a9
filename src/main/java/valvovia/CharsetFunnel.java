/*
 * Feeds character sequences into a hash sink as bytes in one fixed charset. Two funnels are equal
 * exactly when their charsets are equal, and hashCode follows the same rule. Serialization writes
 * a CharsetSerialForm through writeReplace, while readObject rejects any stream that holds this
 * class directly.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

public final class CharsetFunnel implements Funnel<CharSequence>, Serializable {
    public final Charset charset;

    public CharsetFunnel(Charset charset) {
        // A null charset fails here, when the funnel is built, rather than later inside funnel.
        this.charset = (Charset) Preconditions.checkNotNull(charset);
    }

    public void funnel(CharSequence charSequence, PrimitiveSink primitiveSink) {
        primitiveSink.putString(charSequence, this.charset);
    }

    public String toString() {
        return "Funnels.stringFunnel(" + this.charset.name() + ")";
    }

    public boolean equals(Object obj) {
        if (obj instanceof CharsetFunnel) {
            return this.charset.equals(((CharsetFunnel) obj).charset);
        }
        return false;
    }

    public int hashCode() {
        // XOR with the class hash keeps this value distinct from the bare charset hash.
        return CharsetFunnel.class.hashCode() ^ this.charset.hashCode();
    }

    /**
     * Only the charset is carried into the serial form, since it is the only state.
     */
    public Object writeReplace() {
        return new CharsetSerialForm(this.charset);
    }

    /**
     * Throws on every call, so instances come back from a stream only through the serial form.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }
}
