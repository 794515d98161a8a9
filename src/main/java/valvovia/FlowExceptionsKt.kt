@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import kotlinx.coroutines.flow.ThrowingCollector

/**
 * Runs [decl] for [collector]; a failure of [decl] is rethrown with [cause] attached as suppressed.
 */
public suspend fun catchImpl(collector: ThrowingCollector, decl: suspend (ThrowingCollector, Throwable?) -> Unit, cause: Throwable?) {
   try {
      decl.invoke(collector, cause);
   } catch (e: Throwable) {
      // The identity check is needed because addSuppressed throws IllegalArgumentException when a
      // throwable would suppress itself.
      if (cause != null && cause !== e) {
         e.addSuppressed(cause);
      }

      throw e;
   }
}
