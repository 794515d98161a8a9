/*
 * Builds a 24 by 24 dp rounded heart ImageVector on the first read of IconsGeneral.HeartRounded01
 * and caches it in a file-private field. Every later read returns the cached instance. The shape
 * is a single filled, unstroked path. Its lobes reach from x 1 to x 23 and from y 2 at the top to
 * y 22 at the tip. The stroke cap and join come from the library defaults instead of being named
 * explicitly.
 */
package one.premier.icons.general.heart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Null until first access. After that it holds the built vector for all later reads.
 */
private var heartRounded01Icon: ImageVector? = null

public val IconsGeneral.HeartRounded01: ImageVector
    get() {
        // Returning early keeps the icon from being rebuilt on every read.
        if (heartRounded01Icon != null) {
            return heartRounded01Icon!!
        }

        heartRounded01Icon = ImageVector.Builder(
            name = "HeartRounded01",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
        ).apply {
            // With no stroke, only the fill and its alpha of 1.0 affect drawing, and the stroke
            // arguments are inert.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The path begins on the left edge at mid height. It climbs to the left lobe's top
                // at y 2, dips to 3.51 at the centre x of 12, rises over the right lobe and
                // descends the right side.
                moveTo(1F, 9.48F)
                curveTo(1F, 5.97111F, 3.65774F, 2F, 7.88889F, 2F)
                curveTo(9.71593F, 2F, 11.0661F, 2.7105F, 12F, 3.51082F)
                curveTo(12.9339F, 2.7105F, 14.2841F, 2F, 16.1111F, 2F)
                curveTo(20.3423F, 2F, 23F, 5.97111F, 23F, 9.48F)
                curveTo(23F, 11.3254F, 22.2854F, 13.0297F, 21.293F, 14.5091F)
                curveTo(20.2998F, 15.9897F, 18.9924F, 17.2999F, 17.7111F, 18.3798F)
                curveTo(16.4261F, 19.4629F, 15.1397F, 20.3372F, 14.1636F, 20.9411F)
                // From here to the bottom point, many very short curves bend the two sides into a
                // rounded tip centred on x 12 and y 22, in place of a sharp corner.
                curveTo(13.6749F, 21.2435F, 13.2596F, 21.4807F, 12.9558F, 21.6447F)
                curveTo(12.8047F, 21.7263F, 12.6762F, 21.7924F, 12.5771F, 21.8404F)
                curveTo(12.5289F, 21.8637F, 12.4787F, 21.8871F, 12.4319F, 21.9068F)
                curveTo(12.4098F, 21.9161F, 12.3759F, 21.9299F, 12.3368F, 21.9431F)
                curveTo(12.3177F, 21.9496F, 12.2854F, 21.9601F, 12.2456F, 21.9699F)
                // This is the lowest point of the path, exactly at the horizontal centre of the 24
                // unit viewport.
                curveTo(12.2202F, 21.9762F, 12.1237F, 22F, 12F, 22F)
                curveTo(11.8763F, 22F, 11.7805F, 21.9763F, 11.7551F, 21.9701F)
                curveTo(11.7153F, 21.9602F, 11.6823F, 21.9496F, 11.6632F, 21.9431F)
                curveTo(11.6241F, 21.9299F, 11.5902F, 21.9161F, 11.5681F, 21.9068F)
                curveTo(11.5213F, 21.8871F, 11.4711F, 21.8637F, 11.4229F, 21.8404F)
                curveTo(11.3238F, 21.7924F, 11.1953F, 21.7263F, 11.0442F, 21.6447F)
                curveTo(10.7404F, 21.4807F, 10.3251F, 21.2435F, 9.83637F, 20.9411F)
                curveTo(8.86027F, 20.3372F, 7.57395F, 19.4629F, 6.28889F, 18.3798F)
                curveTo(5.00758F, 17.2999F, 3.70022F, 15.9897F, 2.70703F, 14.5091F)
                // This segment ends back at the start point, so the close that follows adds no
                // visible edge.
                curveTo(1.71464F, 13.0297F, 1F, 11.3254F, 1F, 9.48F)
                close()
            }
        }
            .build()

        // The field was set just above, so this read finds it filled.
        return heartRounded01Icon!!
    }
