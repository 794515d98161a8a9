/*
 * Single-argument function object in which kind chooses a body that applies the captured value to
 * the argument: SQLite settings, grid spans, semantics positions, image drawables, index
 * arithmetic, media file checks, lazy list items or frame sizes. The argument is cast to the type
 * each branch needs, and some branches ignore it entirely.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.sqlite.db.SupportSQLiteDatabase

import coil3.asImage
import coil3.request.ImageRequest
import coil3.util.getDrawableCompat

import io.ktor.websocket.Frame

import one.premier.features.player.mss.`ComposableSingletons$MssEpisodesOrganismKt`
import one.premier.features.player.mss.`ComposableSingletons$MssSeasonsOrganismKt`
import one.premier.testing.utils.extension.LazyListItemPosition
import one.premier.testing.utils.extension.lazyListItemPosition

import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/**
 * Single-argument lambda; [kind] selects the body and [value] is the captured number.
 */
class IndexedLambda(val value: Int, val kind: Int) : (Any?) -> Any? {

    /**
     * A wrong argument type throws ClassCastException at the cast. Kinds 3 to 6, 8, 9 and 18 never
     * read arg, so any argument, even null, works for them.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val database = arg as SupportSQLiteDatabase
            database.setMaxSqlCacheSize(value)
            Unit
        }
        1 -> {
            val database = arg as SupportSQLiteDatabase
            database.version = value
            Unit
        }
        2 -> {
            val database = arg as SupportSQLiteDatabase
            // Returns the Boolean from needUpgrade, which is true when value is newer than the
            // database's current version.
            database.needUpgrade(value)
        }
        3 -> GridItemSpan(value)
        4 -> GridItemSpan(value)
        5 -> GridItemSpan(value)
        6 -> GridItemSpan(value)
        7 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.set(LazyListItemPosition, value)
            Unit
        }
        // Throws on every call, whatever arg is, and reports value as the missing index.
        8 -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
        9 -> value
        // value is a drawable resource id, loaded through the request's context and wrapped as a
        // coil Image.
        10 -> (arg as ImageRequest).context.getDrawableCompat(value).asImage()
        11 -> (arg as ImageRequest).context.getDrawableCompat(value).asImage()
        12 -> (arg as ImageRequest).context.getDrawableCompat(value).asImage()
        // Gives the item's offset from value, e.g. index 7 with value 3 gives 4, and the result is
        // negative when the index is below value.
        13 -> (arg as LazyStaggeredGridItemInfo).index - value
        // True when the media file's width differs from value, e.g. width 1280 with value 1920
        // gives true.
        14 -> (arg as Vast.MediaFile).width != value
        // True when the bitrate differs from value.
        15 -> (arg as Vast.MediaFile).bitrate != value
        16 -> {
            val scope = arg as LazyListScope
            val function = `ComposableSingletons$MssEpisodesOrganismKt`.INSTANCE
                .`getLambda$_1993277223$ui_handheld_prodRelease`()
            // Adds value items to the list, each keyed by ItemKeyLambda(9) and drawn with the
            // shared composable lambda.
            scope.items(value, ItemKeyLambda(9), itemContent = function)
            Unit
        }
        17 -> {
            val scope = arg as LazyListScope
            val function = `ComposableSingletons$MssSeasonsOrganismKt`.INSTANCE
                .`getLambda$_1169310527$ui_handheld_prodRelease`()
            scope.items(value, ItemKeyLambda(12), itemContent = function)
            Unit
        }
        18 -> throw IndexOutOfBoundsException("Sequence doesn't contain element at index $value.")
        19 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.set(LazyListItemPosition, value)
            Unit
        }
        20 -> {
            val receiver = arg as SemanticsPropertyReceiver
            receiver.lazyListItemPosition = value
            Unit
        }
        21 -> {
            (arg as SemanticsPropertyReceiver).traversalIndex = value + 1.0f
            Unit
        }
        22 -> {
            (arg as SemanticsPropertyReceiver).traversalIndex = 12f + value
            Unit
        }
        // Adds value to an Int argument, e.g. arg 4 with value 3 gives 7, and Int arithmetic wraps
        // on overflow.
        23 -> (arg as Int) + value
        else -> (arg as Frame).data.size > value
    }
}
