/*
 * Argument-free callback run when a screen opens; a lambda can implement it.
 */
package gpm.premier.component.presentationlayer.navigation

fun interface ScreenOpenHandler {
    operator fun invoke()
}
