/*
 * Supplies the ExcludedNavigationFragmentProvider contract with a fixed set of handheld fragment
 * classes: the main fragment, the bottom navigation compose fragment and the player fragment.
 */
package one.premier.handheld.presentationlayer.dialogs.onboarding

import androidx.fragment.app.Fragment

import gpm.premier.component.presentationlayer.navigation.ExcludedNavigationFragmentProvider
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment

import kotlin.reflect.KClass

import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment

class HandheldExcludedNavigationFragmentProvider : ExcludedNavigationFragmentProvider {

    /**
     * Builds a new three-entry list on each call, always with the same classes in the same order.
     */
    override fun get(): List<KClass<out androidx.fragment.app.Fragment>> {
        return listOf(
            MainFragment::class,
            BottomNavigationComposeFragment::class,
            RenritecPlayerFragment::class,
        )
    }
}
