/*
 * Serves as a LazyListScope configuration block that registers one lazy item for each element of
 * an immutable list. Each item's composition is handed to a Composer-taking content function
 * wrapped in ItemsContentLambda. The mode picks one of two composable lambda instances, and each
 * instance has its own fixed key and passes ItemsContentLambda a different flag, 0 or 1.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.functions.Function4

public class LazyRowItemsBuilder<T>(
    private val list: ImmutableList<T>,
    private val content: Function4<T, Int, Composer, Int, Unit>,
    private val mode: Int,
) : (LazyListScope) -> Unit {

    /**
     * Any mode other than 0 takes the second branch, so mode 5 behaves like mode 1. Both branches
     * register list.size items, so an empty list adds none.
     */
    override operator fun invoke(scope: LazyListScope): Unit = when (mode) {
        0 -> scope.items(
            count = list.size,
            itemContent = composableLambdaInstance(
                -1201399662,
                true,
                ItemsContentLambda(list, content, 0)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )

        else -> scope.items(
            count = list.size,
            itemContent = composableLambdaInstance(
                416698014,
                true,
                ItemsContentLambda(list, content, 1)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
