/*
 * Sealed set of processing states; Message and both error kinds carry text, and only Error also
 * holds a list of actions.
 */
package gpm.tnt_premier.objects

sealed class ProcessingState {
    object None : ProcessingState()
    object Progress : ProcessingState()
    class Message(val message: String) : ProcessingState()
    class ErrorWithoutAction(val message: String) : ProcessingState()
    class Error(
        val message: String,
        val actions: List<Action>
    ) : ProcessingState() {
        /**
         * Lets callers pass actions as varargs; passing none gives an empty list.
         */
        constructor(message: String, vararg actions: Action) : this(message, actions.toList())

        data class Action(
            val text: String,
            val tag: String = ""
        )
    }
}
