/*
 * Exception for an unexpected outcome state, and both its message and its toString include the
 * offending state string.
 */
package spay

data class WrongOutcomeStateException(val state: String) :
    IllegalStateException("Wrong Outcome state: $state") {
    override fun toString(): String = "WrongOutcomeState(state=$state)"
}
