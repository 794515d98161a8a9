/*
 * Renders dialog content in a column: a spacer of the given height comes first, then the wrapped
 * content. The two kinds differ only in trace key and default spacing, 0.dp for kind 0 and 44.dp
 * otherwise. Each call tracks whether the scope changed, lets the composer skip the body when
 * nothing changed, and wraps the body in trace events only while tracing is active.
 */
package valvovia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpaceKt

/**
 * Dialog content that puts a spacer of [spacing] before [content];
 * [kind] 0 is the tablet dialog, any other value the mobile one.
 */
class TransformerDialogContent2(
    @JvmField val spacing: Dp?,
    @JvmField val content: Function3<ColumnScope, Composer, Int, Unit>,
    @JvmField val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        var dirty = changed
        when (kind) {
            0 -> {
                // When the low bits of changed give no answer about the scope, it is compared, and
                // dirty gains 4 if it changed or 2 if not; for example, 0 becomes 4 or 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // shouldExecute gets false only when dirty and 0x13 equals 18, for example dirty =
                // 18; a dirty of 4 gives 0 and passes true.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1574222997, dirty, -1,
                            "one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule.<anonymous> (TransformerDialogMolecule.kt:70)"
                        )
                    }
                    // A null spacing gives a zero-height spacer here.
                    AtomSpaceKt.AtomSpace_ixp7dh8((spacing ?: 0.dp).value, 0.0f, composer, 0, 2)
                    // Only the scope bits of dirty (and 0xe) are passed on to the content.
                    content.invoke(scope, composer, dirty and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped body leaves the content's group untouched.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2028794007, dirty, -1,
                            "one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule.<anonymous> (TransformerDialogMolecule.kt:82)"
                        )
                    }
                    // The mobile variant falls back to 44.dp when spacing is null.
                    AtomSpaceKt.AtomSpace_ixp7dh8((spacing ?: 44.dp).value, 0.0f, composer, 0, 2)
                    content.invoke(scope, composer, dirty and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
