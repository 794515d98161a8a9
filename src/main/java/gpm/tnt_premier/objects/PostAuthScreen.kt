/*
 * Closed set of screens to show after authentication; only Toast carries data, its message text.
 */
package gpm.tnt_premier.objects

sealed class PostAuthScreen {
    data object None : PostAuthScreen()
    data object SuccessWithoutSubscribe : PostAuthScreen()
    data object SuccessWithSubscribe : PostAuthScreen()
    data class Toast(val message: String) : PostAuthScreen()
}
