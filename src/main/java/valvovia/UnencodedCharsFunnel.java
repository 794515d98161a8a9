/*
 * Guava funnel that writes each char of a sequence into a hash sink as raw UTF-16 units, applying
 * no charset. As an enum it has exactly one instance.
 */
package valvovia;

import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

public enum UnencodedCharsFunnel implements Funnel<CharSequence> {
    INSTANCE;

    @Override // com.google.common.hash.Funnel
    public final void funnel(CharSequence charSequence, PrimitiveSink primitiveSink) {
        primitiveSink.putUnencodedChars(charSequence);
    }

    public final String toString() {
        return "Funnels.unencodedCharsFunnel()";
    }
}
