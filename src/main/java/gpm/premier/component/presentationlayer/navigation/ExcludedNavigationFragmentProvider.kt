/*
 * A fun interface, so a lambda can supply the fragment-class list.
 */
package gpm.premier.component.presentationlayer.navigation

import androidx.fragment.app.Fragment

import kotlin.reflect.KClass

fun interface ExcludedNavigationFragmentProvider {

    fun get(): List<KClass<out Fragment>>
}
