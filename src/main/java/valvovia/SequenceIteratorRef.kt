/*
 * Exposes Sequence.iterator as a one-argument function reference through a shared singleton, so
 * any sequence can be turned into its iterator wherever a function value is expected.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.sequences.Sequence

class SequenceIteratorRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Sequence<*>, Iterator<*>> {
    override fun invoke(p0: Sequence<*>): Iterator<*> {
        return p0.iterator()
    }
    companion object {
        @JvmField
        val INSTANCE: SequenceIteratorRef = SequenceIteratorRef(
            1,
            Sequence::class.java,
            "iterator",
            "iterator()Ljava/util/Iterator;",
            0
        )
    }
}
