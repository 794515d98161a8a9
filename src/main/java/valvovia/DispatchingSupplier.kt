/*
 * Returns one value chosen by the ordinal fixed at construction, and holds no other state. Each
 * call to invoke evaluates its branch again, so constructor branches hand back a new instance each
 * time, while the Dispatchers.IO and PlayerDialogDisplayStrategyResolver branches return existing
 * objects. Some ordinals yield Unit, some yield plain strings, and one always throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.feature.payment.data.network.entity.StatusDto
import one.premier.feature.payment.data.network.serializer.PaymentTypeSerializer
import one.premier.features.player.reducers.CommonPlayerReducer
import one.premier.features.player.reducers.ContinueWatchingDialogReducer
import one.premier.features.player.reducers.MssReducer
import one.premier.handheld.presentationlayer.dialogs.payment.client.YookassaMobileClient

import ru.renritec.player.ui.utils.colors.playerExtendedColors
import ru.renritec.player.ui.utils.dialog.PlayerDialogDisplayStrategyResolver

/**
 * Supplies the value selected by [ordinal].
 */
internal class DispatchingSupplier(private val ordinal: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (ordinal) {
            // Ordinals 0 through 6 return Unit, because an empty block in a when branch evaluates
            // to Unit.
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {
                // A new client is made on every call with this ordinal.
                YookassaMobileClient()
            }
            // The names and the annotation slots are matched by position to StatusDto.values(), so
            // both arrays hold eight items. The null name falls back to that constant's own name.
            8 -> {
                // StatusDto entries with their serial names; the last entry has none
                createAnnotatedEnumSerializer(
                    "one.premier.feature.payment.data.network.entity.StatusDto",
                    StatusDto.values(),
                    arrayOf<String?>("succeeded", "canceled", "pending", "waiting_for_capture", "new", "failed", "refunded", null),
                    arrayOfNulls<Array<Annotation>>(8),
                    null
                )
            }
            9 -> {
                PaymentTypeSerializer()
            }
            10 -> {
                // Gets the secure preferences storage for the USER_DATA_PREFS accessor.
                StorageFactory.get(PreferencesStorageType.SecurePreferencesStorage, PreferencesStorageType.SecurePreferencesStorage.Accessors.USER_DATA_PREFS)
            }
            // Returns the word "error" as a value and does not throw, unlike ordinal 22.
            11 -> {
                "error"
            }
            12 -> {
                Dispatchers.IO
            }
            13 -> {
                // The 24dp size and the 24-unit viewport match, so one path unit draws as 1dp at
                // the default size. The icon is two filled paths.
                ImageVector.Builder(
                    name = "PlayCircle02",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // The outer circle has radius 11 around (12,12). It is four curves
                            // that start at the top point (12,1) and run through the left, bottom
                            // and right sides.
                            moveTo(12f, 1f)
                            curveTo(5.93f, 1f, 1f, 5.93f, 1f, 12f)
                            curveTo(1f, 18.07f, 5.93f, 23f, 12f, 23f)
                            curveTo(18.07f, 23f, 23f, 18.07f, 23f, 12f)
                            curveTo(23f, 5.93f, 18.07f, 1f, 12f, 1f)
                            close()
                            // The inner circle has radius 9 and is traced in the opposite
                            // direction. Under NonZero filling its inside adds up to zero winding,
                            // so the first path draws a ring 2 units thick, not a filled disc.
                            moveTo(12f, 21f)
                            curveTo(7.04f, 21f, 3f, 16.96f, 3f, 12f)
                            curveTo(3f, 7.04f, 7.04f, 3f, 12f, 3f)
                            curveTo(16.96f, 3f, 21f, 7.04f, 21f, 12f)
                            curveTo(21f, 16.96f, 16.96f, 21f, 12f, 21f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color(0xFFF9F9F9)),
                        stroke = null,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero
                    )
                    addPath(
                        pathData = PathBuilder().apply {
                            // This path is a play triangle with rounded corners pointing right. It
                            // spans x from about 8.49 to 17.11 and y from about 6.9 to 17.1,
                            // inside the ring.
                            moveTo(16.95f, 12.6f)
                            curveTo(16.77f, 13.03f, 16.44f, 13.24f, 15.99f, 13.53f)
                            lineTo(11.27f, 16.56f)
                            curveTo(10.79f, 16.87f, 10.44f, 17.1f, 9.99f, 17.1f)
                            horizontalLineTo(9.89f)
                            curveTo(9.45f, 17.07f, 9.05f, 16.85f, 8.79f, 16.5f)
                            curveTo(8.49f, 16.1f, 8.49f, 15.66f, 8.49f, 15.05f)
                            verticalLineTo(8.98f)
                            curveTo(8.49f, 8.37f, 8.49f, 7.93f, 8.79f, 7.53f)
                            curveTo(9.06f, 7.18f, 9.45f, 6.96f, 9.89f, 6.93f)
                            curveTo(10.41f, 6.9f, 10.76f, 7.13f, 11.27f, 7.46f)
                            lineTo(15.99f, 10.49f)
                            curveTo(16.44f, 10.79f, 16.77f, 11f, 16.95f, 11.43f)
                            curveTo(17.11f, 11.8f, 17.11f, 12.23f, 16.95f, 12.6f)
                            close()
                        }.nodes,
                        fill = SolidColor(Color(0xFFF9F9F9)),
                        stroke = null,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f,
                        pathFillType = PathFillType.NonZero
                    )
                }.build()
            }
            14 -> {
                // Extended player colors, built with the argument false on each call.
                playerExtendedColors(false)
            }
            // Ordinals 15 through 18 return Unit.
            15 -> {}
            16 -> {}
            17 -> {}
            18 -> {}
            19 -> {
                PlayerDialogDisplayStrategyResolver.DEFAULT
            }
            20 -> {
                PlayerDialogDisplayStrategyResolver.BOTTOM_SHEET
            }
            21 -> {
                PlayerDialogDisplayStrategyResolver.BOTTOM_SHEET_AUTO_FULLSCREEN
            }
            22 -> {
                // Throws IllegalStateException with this message every time this ordinal is
                // invoked.
                error("UniversalDialogType not provided")
            }
            23 -> {}
            24 -> {
                "Skip Promo. Cast is failed MediaSessionPlayerWrapper"
            }
            25 -> {
                "Cast is failed MediaSessionPlayerWrapper"
            }
            26 -> {}
            27 -> {
                CommonPlayerReducer()
            }
            28 -> {
                MssReducer()
            }
            else -> {
                ContinueWatchingDialogReducer()
            }
        }
    }
}
