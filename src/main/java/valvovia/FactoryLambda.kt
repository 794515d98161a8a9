/*
 * Adapts a four-argument callback into one of three factories, picked by variant. Variant 0
 * resolves a Typeface for paragraph text. Variant 1 binds a query and builds an SQLiteCursor. Any
 * other variant runs a lazy-grid item's composable content under the Compose skip check. target
 * holds the object each branch casts and uses, and the four parameters are cast per branch, so a
 * wrong variant and target pairing fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class FactoryLambda(@JvmField val target: Any?, @JvmField val variant: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val intrinsics = target as AndroidParagraphIntrinsics
                val family = p1 as FontFamily?
                val weight = p2 as FontWeight
                val style = p3 as FontStyle
                val synthesis = p4 as FontSynthesis
                // family may be null, and the resolver then picks its default family for the given
                // weight, style and synthesis.
                val state = intrinsics.fontFamilyResolver.resolve(family, weight, style, synthesis)
                val typeface: Typeface
                if (state !is TypefaceResult.Immutable) {
                    // Keep tracking mutable results so a later font load can be detected.
                    val tracker = TypefaceDirtyTrackerLinkedList(state, intrinsics.resolvedTypefaces)
                    // The new tracker is linked in front of the previous head, so each mutable
                    // resolution adds one entry to the intrinsics' list instead of replacing it.
                    intrinsics.resolvedTypefaces = tracker
                    typeface = tracker.typeface
                } else {
                    // An immutable result is final, so its value is used directly and nothing is
                    // added to the list.
                    typeface = state.value as Typeface
                }
                return typeface
            }
            1 -> {
                // p1 is not read in this branch.
                val query = target as SupportSQLiteQuery
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val sqliteQuery = p4 as SQLiteQuery?
                query.bindTo(FrameworkSQLiteProgram(sqliteQuery!!))
                return SQLiteCursor(driver, editTable, sqliteQuery)
            }
            else -> {
                // p2 is not read in this branch.
                val content = target as Function3<Any?, Any?, Any?, Any?>
                val scope = p1 as LazyGridItemScope
                val composer = p3 as Composer
                var changed = p4 as Int
                // When neither bit in mask 6 is set, the branch asks the composer whether scope
                // changed. For example, changed = 0 with an unchanged scope gives 2, and with a
                // changed scope gives 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Content runs unless the bits under mask 0x83 equal exactly 130; bit 1 is passed
                // along. For example, changed = 4 masks to 0, so it executes.
                if (composer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -291643851,
                            changed,
                            -1,
                            "androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.item.<anonymous> (LazyGridIntervalContent.kt:55)"
                        )
                    }
                    // Only the bits under 0xe are forwarded. For example, changed = 4 passes 4 to
                    // the content as its changed flags.
                    content.invoke(scope, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the composer's group structure intact while reusing the
                    // previous output for this item.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
