/*
 * Holds three composable lambdas, each created once through composableLambdaInstance with a fixed
 * key and a false flag. Two of them draw AnimatedSearchCandidatesSkeletonMolecule and one draws
 * VisibleSplitterLine, all ignoring their LazyGridItemScope argument. Because the object owns
 * them, callers share the same instances instead of creating new lambdas each time. The getters
 * return them cast to Function3 of scope, Composer and Int.
 */
package one.premier.handheld.presentationlayer.compose.organisms.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * This covers the unchecked casts to Function3 in the getters below.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchResultOrganismKt` {
    @JvmField
    val lambda633622452: ComposableLambda = composableLambdaInstance(633622452, false, @Composable { _: LazyGridItemScope ->
        AnimatedSearchCandidatesSkeletonMolecule()
    })

    /**
     * This draws the same skeleton as lambda633622452 but is a separate instance with its own key.
     */
    @JvmField
    val lambdaMinus574699458: ComposableLambda = composableLambdaInstance(-574699458, false, @Composable { _: LazyGridItemScope ->
        AnimatedSearchCandidatesSkeletonMolecule()
    })

    @JvmField
    val lambdaMinus2147433122: ComposableLambda = composableLambdaInstance(-2147433122, false, @Composable { _: LazyGridItemScope ->
        VisibleSplitterLine()
    })

    /**
     * The cast is unchecked and returns the same stored instance on every call.
     */
    fun `getLambda$_2147433122$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(): Function3<LazyGridItemScope, Composer, Int, Unit> {
        return lambdaMinus2147433122 as Function3<LazyGridItemScope, Composer, Int, Unit>
    }

    fun `getLambda$_574699458$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(): Function3<LazyGridItemScope, Composer, Int, Unit> {
        return lambdaMinus574699458 as Function3<LazyGridItemScope, Composer, Int, Unit>
    }

    fun `getLambda$633622452$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`(): Function3<LazyGridItemScope, Composer, Int, Unit> {
        return lambda633622452 as Function3<LazyGridItemScope, Composer, Int, Unit>
    }
}
