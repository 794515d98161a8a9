/*
 * Carries a screen result made of an arguments class and an optional identifier, and always
 * reports isSuccess as true. Equality and hashing use only those two values, so results with the
 * same class and identifier compare equal.
 */
package valvovia

import java.io.Serializable
import one.premier.base.navigation.ScreenResultDispatcher

public class ScreenCancellationResult(
	public val argsClass: Class<*>,
	public override val identifier: Serializable?
) : ScreenResultDispatcher.Result {

	public override val isSuccess: Boolean
		get() = true

	public override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other is ScreenCancellationResult) {
			if (this.argsClass == other.argsClass && this.identifier == other.identifier) {
				return true
			}
		}
		return false
	}

	public override fun hashCode(): Int {
		// A null identifier adds 0 to the hash.
		return true.hashCode() + (this.argsClass.hashCode() * 31 + (this.identifier?.hashCode() ?: 0)) * 31
	}

	public override fun toString(): String {
		return "ScreenCancellationRequest(argsClass=" + this.argsClass + ", identifier=" + this.identifier + ", isSuccess=true)"
	}
}
