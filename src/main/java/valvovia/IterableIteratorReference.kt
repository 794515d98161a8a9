/*
 * A function-reference object whose invocation returns the iterator of the given Iterable, and
 * which carries reflection metadata for Iterable.iterator.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference `Iterable::iterator`. */
class IterableIteratorReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Iterable<*>) -> Any? {
    override fun invoke(iterable: Iterable<*>): Iterator<*> = iterable.iterator()

    companion object {
        // One shared instance, exposed as a static field for Java callers.
        @JvmField
        val INSTANCE = IterableIteratorReference(1, Iterable::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0)
    }
}
