/*
 * Builds one value chosen by the integer id passed at construction, and hands it out through the
 * no-argument call operator. Each invoke runs the branch for that id. Branches that call a
 * constructor or builder create a new object on every call. Depending on the id, the result is
 * Unit, a constant string, an enum serializer, a mutex, MIME lookup maps, a file mover, a logger,
 * SDK preference objects or a 24×24 vector icon. Any id without its own branch falls through to
 * the GoyaTracker preferences.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import gpm.tnt_premier.feature.analytics.impressions.GeneralSectionInfo
import gpm.tnt_premier.features.video.businesslayer.sources.BookmarksPagingSource
import io.ktor.http.ContentType
import io.ktor.http.groupByPairs
import io.ktor.http.mimes
import io.ktor.util.caseInsensitiveMap
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.io.files.`FileSystemJvmKt$mover$2$1`
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import one.premier.feature.payment.data.network.entity.StatusDto
import one.premier.logging.LoggingFeature
import ru.ralveto.sdk.businesslayer.GetPublicConfigRequest
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.trackers.GoyaTracker
import ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity

/**
 * The id is the only state and is fixed at construction, so repeated invokes on one instance
 * always take the same branch.
 */
class LazyValueFactory(val id: Int) : () -> Any? {

    /**
     * Ids are matched exactly. Negative ids and ids above 28 reach the else branch, not an error.
     */
    override fun invoke(): Any? {
        when (id) {
            // Ids 0, 3, 4, 5 and 15 to 19 all yield Unit, which gives the caller a non-null value
            // that carries no data.
            0 -> return Unit
            1 -> return UUID.randomUUID()
            2 -> return "DEFAULT_TEST_TAG"
            3 -> return Unit
            4 -> return Unit
            5 -> return Unit
            // The names array lines up by position with StatusDto.values(): the first constant
            // serializes as "succeeded", and so on. The trailing null keeps that constant's own
            // name. The annotation array has one null slot per constant, so both arrays must stay
            // the same length as the enum.
            6 -> return createAnnotatedEnumSerializer(
                "one.premier.feature.payment.data.network.entity.StatusDto",
                StatusDto.values(),
                arrayOf("succeeded", "canceled", "pending", "waiting_for_capture", "new", "failed", "refunded", null),
                arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null),
                null,
            )
            7 -> return GeneralSectionInfo.Bookmarks
            8 -> return BookmarksPagingSource()
            // Ids 9 and 10 each return a fresh, unlocked Mutex. Two calls never share a lock.
            9 -> return Mutex()
            10 -> return Mutex()
            11 -> {
                // Case-insensitive keys let lookups that differ only in letter case hit the same
                // entry.
                val caseInsensitiveMap = caseInsensitiveMap<List<ContentType>>()
                // groupByPairs gathers the mimes pairs into one list per first element, so a key
                // that appears several times keeps all of its content types.
                caseInsensitiveMap.putAll(mimes.asSequence().groupByPairs())
                return caseInsensitiveMap
            }
            // Same grouping as id 11, but each pair first goes through ComposeCallbacks(23). The
            // result is a plain map, so key lookup stays case-sensitive.
            12 -> return mimes.asSequence().map(ComposeCallbacks(23)).groupByPairs()
            13 -> {
                // Falls back to the plain mover where java.nio.file is unavailable
                return try {
                    // The call is only a presence probe and its result is discarded. A runtime
                    // without this class throws ClassNotFoundException and takes the catch branch.
                    Class.forName("java.nio.file.Files")
                    NioFileMover()
                } catch (e: ClassNotFoundException) {
                    `FileSystemJvmKt$mover$2$1`()
                }
            }
            // Resolves LoggingFeature from the root Koin scope with no qualifier and no
            // parameters. Koin's get throws if no definition is registered, so this id fails
            // instead of returning null.
            14 -> return StringAndMathHelpers.rootKoinScope()
                .get<LoggingFeature>(LoggingFeature::class, null, null)
                .createLogger("FocusRequester")
            15 -> return Unit
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            19 -> return Unit
            20 -> return "ExoError"
            21 -> return "onMediaItemTransition, reset tracks info"
            22 -> return "Player has been closed during promo or Catch-up, return PlayerResult=null"
            23 -> return GetPublicConfigRequest.getSdkSharedPreferences()
            24 -> return GidAccountPreferences.getSharedPreferences()
            25 -> return GidCipher.getSharedPreferences()
            26 -> return GidInternalAuthActivity.createCoroutineScope()
            27 -> return GidStorage.getDefaultPreferences()
            28 -> {
                // Width and height are 24 dp and the viewport is 24×24, so one path unit equals
                // one dp.
                val builder = ImageVector.Builder("Gift-03", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f)
                // The fill is an opaque colour (alpha byte FF) painted as a solid brush.
                val color = SolidColor(Color(0xFFF9F9F9))
                // The first contour starts here and traces the outer outline of the icon clockwise
                // from the right edge.
                val pathBuilder = PathBuilderFactory.create(22.78f, 6.09f)
                pathBuilder.curveTo(22.59f, 5.71f, 22.29f, 5.41f, 21.91f, 5.22f)
                pathBuilder.curveTo(21.48f, 5.0f, 21.05f, 5.0f, 20.4f, 5.0f)
                pathBuilder.horizontalLineTo(18.33f)
                pathBuilder.curveTo(18.44f, 4.68f, 18.5f, 4.35f, 18.5f, 4.0f)
                pathBuilder.curveTo(18.5f, 3.2f, 18.19f, 2.45f, 17.64f, 1.88f)
                pathBuilder.curveTo(17.08f, 1.31f, 16.33f, 1.0f, 15.54f, 1.0f)
                pathBuilder.curveTo(13.8f, 1.0f, 12.69f, 2.12f, 12.0f, 3.27f)
                pathBuilder.curveTo(11.31f, 2.12f, 10.2f, 1.0f, 8.46f, 1.0f)
                pathBuilder.curveTo(7.67f, 1.0f, 6.92f, 1.31f, 6.36f, 1.89f)
                pathBuilder.curveTo(5.81f, 2.45f, 5.5f, 3.2f, 5.5f, 4.0f)
                pathBuilder.curveTo(5.5f, 4.35f, 5.56f, 4.68f, 5.67f, 5.0f)
                pathBuilder.horizontalLineTo(3.6f)
                pathBuilder.curveTo(2.95f, 5.0f, 2.52f, 5.0f, 2.09f, 5.22f)
                pathBuilder.curveTo(1.71f, 5.41f, 1.41f, 5.71f, 1.22f, 6.09f)
                pathBuilder.curveTo(1.0f, 6.52f, 1.0f, 6.95f, 1.0f, 7.6f)
                pathBuilder.verticalLineTo(9.4f)
                pathBuilder.curveTo(1.0f, 10.05f, 1.0f, 10.48f, 1.22f, 10.91f)
                pathBuilder.curveTo(1.41f, 11.29f, 1.71f, 11.59f, 2.09f, 11.78f)
                pathBuilder.curveTo(2.37f, 11.93f, 2.65f, 11.97f, 3.0f, 11.99f)
                pathBuilder.verticalLineTo(18.8f)
                pathBuilder.curveTo(3.0f, 20.04f, 3.0f, 20.72f, 3.33f, 21.36f)
                pathBuilder.curveTo(3.62f, 21.93f, 4.07f, 22.38f, 4.64f, 22.67f)
                pathBuilder.curveTo(5.28f, 23.0f, 5.96f, 23.0f, 7.2f, 23.0f)
                pathBuilder.horizontalLineTo(16.8f)
                pathBuilder.curveTo(18.04f, 23.0f, 18.72f, 23.0f, 19.36f, 22.67f)
                pathBuilder.curveTo(19.93f, 22.38f, 20.38f, 21.93f, 20.67f, 21.36f)
                pathBuilder.curveTo(21.0f, 20.72f, 21.0f, 20.04f, 21.0f, 18.8f)
                pathBuilder.verticalLineTo(11.99f)
                pathBuilder.curveTo(21.35f, 11.97f, 21.63f, 11.93f, 21.91f, 11.78f)
                pathBuilder.curveTo(22.29f, 11.59f, 22.59f, 11.29f, 22.78f, 10.91f)
                pathBuilder.curveTo(23.0f, 10.48f, 23.0f, 10.05f, 23.0f, 9.4f)
                pathBuilder.verticalLineTo(7.6f)
                pathBuilder.curveTo(23.0f, 6.95f, 23.0f, 6.52f, 22.78f, 6.09f)
                // After this close, each moveTo starts an inner contour. Under NonZero fill, an
                // inner contour shows as a hole only when it winds opposite to the outer one, so
                // reversing the point order of any contour can fill its cutout in.
                pathBuilder.close()
                pathBuilder.moveTo(7.79f, 3.29f)
                pathBuilder.curveTo(7.97f, 3.1f, 8.21f, 3.0f, 8.46f, 3.0f)
                pathBuilder.curveTo(9.56f, 3.0f, 10.25f, 4.09f, 10.63f, 5.0f)
                pathBuilder.horizontalLineTo(8.46f)
                pathBuilder.curveTo(8.21f, 5.0f, 7.97f, 4.9f, 7.79f, 4.71f)
                pathBuilder.curveTo(7.61f, 4.53f, 7.5f, 4.27f, 7.5f, 4.0f)
                pathBuilder.curveTo(7.5f, 3.73f, 7.61f, 3.47f, 7.79f, 3.29f)
                // The helper calls take the same builder and append to it in call order. Their
                // place among the direct calls decides where their segments join the path.
                PathSegmentHelper.appendSegment(pathBuilder, 11.0f, 21.0f, 7.2f)
                pathBuilder.curveTo(6.33f, 21.0f, 5.76f, 21.0f, 5.55f, 20.89f)
                pathBuilder.curveTo(5.36f, 20.8f, 5.21f, 20.64f, 5.11f, 20.45f)
                pathBuilder.curveTo(5.0f, 20.24f, 5.0f, 19.67f, 5.0f, 18.8f)
                PathOutlineHelper.appendOutline(pathBuilder, 12.0f, 11.0f, 21.0f)
                pathBuilder.moveTo(11.0f, 10.0f)
                pathBuilder.horizontalLineTo(3.6f)
                pathBuilder.curveTo(3.32f, 10.0f, 3.03f, 10.0f, 3.02f, 10.05f)
                pathBuilder.curveTo(3.0f, 9.97f, 3.0f, 9.68f, 3.0f, 9.4f)
                pathBuilder.verticalLineTo(7.6f)
                pathBuilder.curveTo(3.0f, 7.32f, 3.0f, 7.03f, 2.95f, 7.02f)
                pathBuilder.curveTo(3.03f, 7.0f, 3.32f, 7.0f, 3.6f, 7.0f)
                PathContourHelper.closeContour(pathBuilder, 11.0f, 10.0f, 15.54f, 3.0f)
                pathBuilder.curveTo(15.79f, 3.0f, 16.03f, 3.1f, 16.21f, 3.29f)
                pathBuilder.curveTo(16.39f, 3.47f, 16.5f, 3.73f, 16.5f, 4.0f)
                pathBuilder.curveTo(16.5f, 4.27f, 16.39f, 4.53f, 16.21f, 4.71f)
                pathBuilder.curveTo(16.03f, 4.9f, 15.79f, 5.0f, 15.54f, 5.0f)
                pathBuilder.horizontalLineTo(13.37f)
                pathBuilder.curveTo(13.75f, 4.09f, 14.44f, 3.0f, 15.54f, 3.0f)
                pathBuilder.close()
                pathBuilder.moveTo(19.0f, 18.8f)
                pathBuilder.curveTo(19.0f, 19.67f, 19.0f, 20.24f, 18.89f, 20.45f)
                pathBuilder.curveTo(18.79f, 20.64f, 18.64f, 20.8f, 18.45f, 20.89f)
                pathBuilder.curveTo(18.24f, 21.0f, 17.67f, 21.0f, 16.8f, 21.0f)
                pathBuilder.horizontalLineTo(13.0f)
                pathBuilder.verticalLineTo(12.0f)
                pathBuilder.horizontalLineTo(19.0f)
                pathBuilder.verticalLineTo(18.8f)
                pathBuilder.close()
                PathShapeHelper.appendShape(pathBuilder, 20.4f, 10.0f, 13.0f, 7.0f)
                pathBuilder.horizontalLineTo(20.4f)
                pathBuilder.curveTo(20.68f, 7.0f, 20.97f, 7.0f, 20.98f, 6.95f)
                pathBuilder.curveTo(21.0f, 7.03f, 21.0f, 7.32f, 21.0f, 7.6f)
                pathBuilder.verticalLineTo(9.4f)
                pathBuilder.curveTo(21.0f, 9.68f, 21.0f, 9.97f, 21.05f, 9.98f)
                pathBuilder.curveTo(20.97f, 10.0f, 20.68f, 10.0f, 20.4f, 10.0f)
                pathBuilder.close()
                // Only a fill is drawn: fill alpha 1, no stroke brush, stroke width 0. The cap,
                // join and miter limit have no visible effect here.
                builder.addPath(
                    pathBuilder.nodes, PathFillType.NonZero, "", color, 1.0f, null, 1.0f, 0.0f,
                    StrokeCap.Butt, StrokeJoin.Miter, 4.0f,
                )
                // build produces a new ImageVector on every invoke of id 28, and nothing here
                // caches it.
                return builder.build()
            }
            else -> return GoyaTracker.getGidPreferences()
        }
    }
}
