/*
 * Keeps one composable lambda for the process and exposes it typed as a tab item content function
 * taking a String, a Boolean, a Composer and an Int.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import valvovia.ComposeLambdaDispatcher3

// Shared composable lambda for channel tab items (title, selected)
object ComposableSingletonsTvChannelsTabItemsOrganism {
    private val lambda: ComposableLambda =
        composableLambdaInstance(-23433165, false, ComposeLambdaDispatcher3(15))

    /**
     * Every read casts the same stored instance, so all callers share one lambda object.
     */
    @Suppress("UNCHECKED_CAST")
    val tabItemContent: (String, Boolean, Composer, Int) -> Unit
        get() = lambda as (String, Boolean, Composer, Int) -> Unit
}
