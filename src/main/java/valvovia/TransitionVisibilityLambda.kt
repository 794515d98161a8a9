/*
 * Stores the arguments of one composable call in shared untyped fields and replays that call from
 * invoke(). kind chooses between RowScope.AnimatedVisibility, ColumnScope.AnimatedVisibility and
 * CollapsingToolbarScaffold. The two secondary constructors fill the fields and invoke casts them
 * back, so what each field holds depends on kind.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.ScrollStrategy

/**
 * `@Composable () -> Unit` that re-emits a call with its captured arguments:
 *
 * - kind = 0 — `RowScope.AnimatedVisibility(visible, modifier, enter, exit, label, content)`;
 * - kind = 1 — `ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content)`;
 * - kind = 2 — `CollapsingToolbarScaffold(modifier, state, scrollStrategy, enabled,
 *   toolbarModifier, toolbar, body)`, stored in the same fields.
 */
class TransitionVisibilityLambda private constructor(
    private val kind: Int,
    private val scope: Any?,
    private val visible: Boolean,
    private val modifier: Modifier,
    private val enter: Any?,
    private val exit: Any?,
    private val tag: Any?,
    private val content: Any?,
    private val changedBits: Int,
    private val changedBits2: Int,
) {

    /**
     * Fixes kind at 2 and reuses the fields: scope holds state, visible holds enabled, enter holds
     * scrollStrategy, exit holds toolbarModifier, content holds toolbar and tag holds body.
     */
    constructor(
        modifier: Modifier,
        state: CollapsingToolbarScaffoldState,
        scrollStrategy: ScrollStrategy,
        enabled: Boolean,
        toolbarModifier: Modifier,
        toolbar: @Composable CollapsingToolbarScope.() -> Unit,
        body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
        changedBits: Int,
        changedBits2: Int,
    ) : this(2, state, enabled, modifier, scrollStrategy, toolbarModifier, body, toolbar, changedBits, changedBits2)

    /**
     * Callers pass kind 0 with a RowScope or kind 1 with a ColumnScope as scope, because invoke
     * casts scope to match; label is kept in tag.
     */
    constructor(
        scope: Any?,
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
        changedBits: Int,
        changedBits2: Int,
        kind: Int,
    ) : this(kind, scope, visible, modifier, enter, exit, label, content, changedBits, changedBits2)

    /**
     * The casts to composable lambda types are unchecked because lambda parameter types are erased
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // Both AnimatedVisibility branches pass identical arguments and differ only in the
            // scope receiver, which picks the RowScope or ColumnScope overload.
            0 -> {
                (scope as RowScope).AnimatedVisibility(
                    visible = visible,
                    modifier = modifier,
                    enter = enter as EnterTransition,
                    exit = exit as ExitTransition,
                    label = tag as String,
                    content = content as @Composable AnimatedVisibilityScope.() -> Unit,
                )
            }
            1 -> {
                (scope as ColumnScope).AnimatedVisibility(
                    visible = visible,
                    modifier = modifier,
                    enter = enter as EnterTransition,
                    exit = exit as ExitTransition,
                    label = tag as String,
                    content = content as @Composable AnimatedVisibilityScope.() -> Unit,
                )
            }
            else -> {
                // Arguments are positional in the scaffold's order: modifier, state,
                // scrollStrategy, enabled, toolbarModifier, toolbar, body. They are read back from
                // the fields the first constructor filled, so content goes in as toolbar and tag
                // goes in as body.
                CollapsingToolbarScaffold(
                    modifier,
                    scope as CollapsingToolbarScaffoldState,
                    enter as ScrollStrategy,
                    visible,
                    exit as Modifier,
                    content as @Composable CollapsingToolbarScope.() -> Unit,
                    tag as @Composable CollapsingToolbarScaffoldScope.() -> Unit,
                )
            }
        }
    }
}
