/*
 * Passes each combined paging load state straight to the favorite list fragment's holder to be
 * handled.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import androidx.paging.CombinedLoadStates

class LoadStateCollector(private val fragment: FavoriteListFragment) {
    suspend fun handle(loadStates: CombinedLoadStates) {
        fragment.requireHolder().handleLoadState(loadStates)
    }
}
