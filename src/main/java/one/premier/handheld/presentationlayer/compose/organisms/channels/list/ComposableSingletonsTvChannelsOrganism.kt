/*
 * Keeps one composable lambda for the process and exposes it typed as a grid item content function
 * taking a LazyGridItemScope, an Int, a Composer and an Int.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.list

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposeLambdaDispatcher3

// Shared composable lambda for grid items of the channels list
object ComposableSingletonsTvChannelsOrganism {
    /**
     * Built once, on first access to the object; false creates the lambda as untracked.
     */
    private val lambda: ComposableLambda =
        composableLambdaInstance(727178900, false, ComposeLambdaDispatcher3(14))

    @Suppress("UNCHECKED_CAST")
    val gridItemContent: (LazyGridItemScope, Int, Composer, Int) -> Unit
        get() = lambda as (LazyGridItemScope, Int, Composer, Int) -> Unit
}
