/*
 * Guava Function that maps each input to the canonical instance held by the wrapped Interner. Two
 * such functions are equal, and hash alike, when their interners are equal.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.collect.Interner;

public final class InternFunction implements Function {
    public final Interner interner;

    public InternFunction(Interner interner) {
        this.interner = interner;
    }

    @Override // com.google.common.base.Function
    public final boolean equals(Object obj) {
        if (obj instanceof InternFunction) {
            return this.interner.equals(((InternFunction) obj).interner);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.interner.hashCode();
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return this.interner.intern(obj);
    }
}
