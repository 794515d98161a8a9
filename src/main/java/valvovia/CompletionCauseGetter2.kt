/*
 * Wraps TestScopeImpl's internal completion-cause lookup as a function object shared through one
 * instance, and the file-level suppression lets it call that internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlinx.coroutines.test.TestScopeImpl

/**
 * Reference to [TestScopeImpl.tryGetCompletionCause].
 */
internal class CompletionCauseGetter2 : (TestScopeImpl) -> Throwable? {
	override fun invoke(testScope: TestScopeImpl): Throwable? =
		testScope.tryGetCompletionCause()

	companion object {
		@JvmField
		val INSTANCE: CompletionCauseGetter2 = CompletionCauseGetter2()
	}
}
