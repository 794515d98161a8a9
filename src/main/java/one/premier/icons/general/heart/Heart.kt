/*
 * Builds a 24 by 24 dp heart icon as a Compose ImageVector the first time IconsGeneral.Heart is
 * read, then keeps it in a file-private field. Later reads return that same vector, so the path
 * below is built only once. The icon is one filled path with no stroke.
 */
package one.premier.icons.general.heart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Null until the getter first runs; only this file can assign it.
 */
private var heartIcon: ImageVector? = null

public val IconsGeneral.Heart: ImageVector
    get() {
        // Once the vector is built, this early return skips the Builder entirely.
        if (heartIcon != null) {
            return heartIcon!!
        }

        // The viewport matches the default size, so one path unit is one dp at 24 dp: the start x
        // of 11.993 lands about 12 dp from the left edge.
        heartIcon = ImageVector.Builder(
            name = "Heart",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
        ).apply {
            // The stroke is null, so the width, cap, join and miter values have no visible effect,
            // and only the fill draws.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts at the dip between the lobes. It sweeps around the left lobe
                // down to the bottom point near y 21.8, then climbs the right lobe back to this
                // same point.
                moveTo(11.993F, 3.717F)
                curveTo(9.653F, 1.672F, 6.193F, 1.254F, 3.505F, 3.55F)
                curveTo(0.598F, 6.033F, 0.176F, 10.216F, 2.475F, 13.174F)
                curveTo(3.347F, 14.297F, 5.05F, 15.984F, 6.687F, 17.528F)
                curveTo(8.343F, 19.091F, 9.995F, 20.568F, 10.809F, 21.289F)
                curveTo(10.814F, 21.294F, 10.819F, 21.299F, 10.825F, 21.303F)
                curveTo(10.901F, 21.371F, 10.997F, 21.456F, 11.088F, 21.524F)
                curveTo(11.198F, 21.607F, 11.355F, 21.709F, 11.564F, 21.772F)
                curveTo(11.843F, 21.855F, 12.143F, 21.855F, 12.422F, 21.772F)
                curveTo(12.632F, 21.709F, 12.789F, 21.607F, 12.898F, 21.524F)
                curveTo(12.99F, 21.456F, 13.085F, 21.371F, 13.162F, 21.303F)
                curveTo(13.167F, 21.299F, 13.172F, 21.294F, 13.177F, 21.289F)
                curveTo(13.992F, 20.568F, 15.644F, 19.091F, 17.3F, 17.528F)
                curveTo(18.936F, 15.984F, 20.639F, 14.297F, 21.512F, 13.174F)
                curveTo(23.802F, 10.228F, 23.444F, 6.012F, 20.471F, 3.541F)
                curveTo(17.754F, 1.283F, 14.33F, 1.671F, 11.993F, 3.717F)
                close()
            }
        }
            .build()

        // The field is non-null here because it was assigned just above.
        return heartIcon!!
    }
