/*
 * Navigates to any given Fragment, and the tag is optional with a null default.
 */
package one.premier.base.navigation.routers

import androidx.fragment.app.Fragment

interface CustomScreenRouter {
    fun toCustomScreen(fragment: Fragment, tag: String? = null)
}
