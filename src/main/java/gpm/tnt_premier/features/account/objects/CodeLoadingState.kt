/*
 * Models the stages of loading a code. Ready carries the code and a refresh string. Error and
 * Expired each carry a message and a retry string.
 */
package gpm.tnt_premier.features.account.objects

sealed class CodeLoadingState {
    object None : CodeLoadingState()
    object Loading : CodeLoadingState()
    class Ready(val code: String, val refresh: String) : CodeLoadingState()
    class Error(val message: String, val retry: String) : CodeLoadingState()
    class Expired(val message: String, val retry: String) : CodeLoadingState()
}
