/*
 * Callable reference to MatchResult.next that takes one argument, shared through a single
 * instance.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.text.MatchResult

/**
 * Function reference to [MatchResult.next].
 */
public class MatchResultNext(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless o is a MatchResult; returns the following match, or null
     * when none remains.
     */
    override fun invoke(o: Any?): Any? {
        val result = o as MatchResult
        return result.next()
    }

    public companion object {
        @JvmField
        public val instance: MatchResultNext =
            MatchResultNext(1, MatchResult::class.java, "next", "next()Lkotlin/text/MatchResult;", 0)
    }
}
