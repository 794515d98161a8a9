/*
 * Closed set of four states, where Message and Error each carry a text and None and Loading carry
 * nothing.
 */
package gpm.tnt_premier.featureBase.models.states

sealed class LoadingMoreState {
    class Message(val message:String): LoadingMoreState()
    class Error(val message:String): LoadingMoreState()
    object None: LoadingMoreState()
    object Loading: LoadingMoreState()
}
