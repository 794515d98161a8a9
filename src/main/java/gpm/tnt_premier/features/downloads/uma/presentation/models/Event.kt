package gpm.tnt_premier.features.downloads.uma.presentation.models

/**
 * A value sent through LiveData that is to be acted on once: the first getContentIfNotHandled
 * call returns it, every later call (e.g. after the observer is re-attached) returns null.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled: Boolean = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
