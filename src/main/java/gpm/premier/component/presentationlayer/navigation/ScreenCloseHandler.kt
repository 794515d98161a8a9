/*
 * Callback given the fragment whose screen has closed; a lambda can implement it.
 */
package gpm.premier.component.presentationlayer.navigation

import androidx.fragment.app.Fragment

fun interface ScreenCloseHandler {
    operator fun invoke(fragment: Fragment)
}
