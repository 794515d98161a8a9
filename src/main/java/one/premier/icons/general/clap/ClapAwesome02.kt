/*
 * Builds a 24 by 24 vector icon from two filled paths and exposes it as an extension property on
 * IconsGeneral, caching the result in a file-level variable. The first read of the property runs
 * ImageVector.Builder, adds both paths in order and stores the built vector. Every later read
 * returns that stored instance without rebuilding it. Both paths use the same opaque near-white
 * fill and no stroke, so the picture comes entirely from the filled path outlines.
 */
package one.premier.icons.general.clap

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
 * Holds the built vector between reads; it lives at file level because a Kotlin extension property
 * cannot have a backing field. Null means not built yet, and being private keeps other files from
 * replacing it.
 */
private var cachedClapAwesome02: ImageVector? = null

public val IconsGeneral.ClapAwesome02: ImageVector
    get() {
        // Returns early once the vector exists, so later reads skip all the path construction
        // below.
        if (cachedClapAwesome02 != null) {
            return cachedClapAwesome02!!
        }

        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; drawn at 48.dp the same coordinates scale by 2, and the point (13.5462, 17.686)
        // lands at about (27.09, 35.37) dp.
        cachedClapAwesome02 = ImageVector.Builder(
            name = "clapAwesome02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill colour 0xFFF9F9F9 is ARGB with alpha FF, so fully opaque; stroke is null, so
            // the stroke width, cap, join and miter arguments have no visible effect on this path.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(13.5462f, 17.686f)
                curveTo(14.3162f, 16.776f, 15.2862f, 15.586f, 16.0762f, 14.626f)
                curveTo(16.4662f, 14.146f, 16.8162f, 13.716f, 17.0562f, 13.416f)
                curveTo(17.1762f, 13.266f, 17.2762f, 13.136f, 17.3462f, 13.056f)
                lineTo(17.4562f, 12.926f)
                curveTo(17.4562f, 12.926f, 17.4662f, 12.906f, 17.4762f, 12.906f)
                curveTo(17.5062f, 12.856f, 17.5562f, 12.806f, 17.6062f, 12.736f)
                curveTo(17.8362f, 12.446f, 18.2062f, 11.966f, 18.4262f, 11.486f)
                curveTo(18.5662f, 11.166f, 18.6862f, 10.776f, 18.6362f, 10.346f)
                curveTo(18.5962f, 9.89598f, 18.3862f, 9.47598f, 18.0062f, 9.13598f)
                curveTo(17.8462f, 8.99598f, 17.6862f, 8.88598f, 17.5162f, 8.80598f)
                curveTo(17.6662f, 8.58598f, 17.8062f, 8.34598f, 17.9162f, 8.10598f)
                curveTo(18.0662f, 7.76598f, 18.1862f, 7.36598f, 18.1462f, 6.94598f)
                curveTo(18.1162f, 6.49598f, 17.9162f, 6.07598f, 17.5562f, 5.73598f)
                curveTo(17.2562f, 5.45598f, 16.9062f, 5.26598f, 16.5562f, 5.16598f)
                curveTo(16.5762f, 5.09598f, 16.5862f, 5.01598f, 16.6062f, 4.94598f)
                curveTo(16.7162f, 4.26598f, 16.5062f, 3.55598f, 15.8362f, 3.03598f)
                curveTo(15.2262f, 2.56598f, 14.5262f, 2.52598f, 13.9162f, 2.70598f)
                curveTo(13.6962f, 2.77598f, 13.4762f, 2.86598f, 13.2762f, 2.98598f)
                curveTo(13.1862f, 2.84598f, 13.0762f, 2.71598f, 12.9362f, 2.57598f)
                curveTo(12.3462f, 1.99598f, 11.5862f, 1.91598f, 10.9462f, 2.06598f)
                curveTo(10.3262f, 2.20598f, 9.7562f, 2.57598f, 9.3662f, 3.00598f)
                curveTo(8.3562f, 4.09598f, 7.38619f, 5.21598f, 6.35619f, 6.28598f)
                curveTo(6.07619f, 5.84598f, 5.64619f, 5.43598f, 4.97619f, 5.19598f)
                curveTo(4.60619f, 5.06598f, 4.17619f, 4.95598f, 3.69619f, 4.97598f)
                curveTo(3.44619f, 4.97598f, 3.16619f, 5.03598f, 2.88619f, 5.11598f)
                curveTo(2.62619f, 5.19598f, 2.32619f, 5.33598f, 2.07619f, 5.56598f)
                curveTo(1.55619f, 6.02598f, 1.4262f, 6.62598f, 1.3962f, 7.07598f)
                curveTo(1.3762f, 7.30598f, 1.3862f, 7.52598f, 1.3962f, 7.69598f)
                curveTo(1.3962f, 7.87598f, 1.3962f, 7.99598f, 1.3962f, 8.07598f)
                curveTo(1.3262f, 8.64598f, 1.1562f, 9.13598f, 0.926201f, 9.69598f)
                curveTo(0.906201f, 9.75598f, 0.876193f, 9.81598f, 0.856193f, 9.87598f)
                curveTo(0.656193f, 10.386f, 0.416207f, 10.956f, 0.276207f, 11.626f)
                // This control point has x = -0.0338, just left of the viewport's 0 edge; it only
                // shapes the curve, whose end point (0.426201, 15.156) is inside the viewport.
                curveTo(0.0562069f, 12.636f, -0.0337992f, 13.836f, 0.426201f, 15.156f)
                curveTo(1.4162f, 18.006f, 4.20621f, 20.646f, 7.55621f, 20.766f)
                curveTo(9.93621f, 20.846f, 11.9162f, 19.616f, 13.5362f, 17.706f)
                // Ends with a straight segment back to the starting point instead of close(); a
                // fill treats the outline as closed either way, so the filled area is the same.
                lineTo(13.5462f, 17.686f)
            }
            // Drawn after the first path, in the same colour. Its edge from (18.2862, 5.77598)
            // down to (8.73621, 21.666) runs about one unit outside the first path's right and
            // lower edge: near y 10.5 it is at x 19.6862 against 18.6362 there. A thin unfilled
            // gap therefore separates the two shapes.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at x = 23.0762, the largest end-point x in the icon, and climbs toward
                // the top before turning back along the outside of the first path's outline.
                moveTo(23.0762f, 12.036f)
                curveTo(22.9262f, 11.626f, 22.6762f, 11.296f, 22.3862f, 11.056f)
                curveTo(22.3962f, 11.036f, 22.4162f, 11.026f, 22.4262f, 11.006f)
                curveTo(22.8362f, 10.496f, 23.1462f, 9.72598f, 22.7062f, 8.85598f)
                curveTo(22.3662f, 8.16598f, 21.7462f, 7.82598f, 21.1262f, 7.71598f)
                curveTo(20.8962f, 7.67598f, 20.6662f, 7.66598f, 20.4262f, 7.68598f)
                curveTo(20.4062f, 7.52598f, 20.3662f, 7.35598f, 20.3062f, 7.17598f)
                curveTo(20.0262f, 6.39598f, 19.3862f, 5.99598f, 18.7462f, 5.84598f)
                curveTo(18.5962f, 5.81598f, 18.4362f, 5.78598f, 18.2862f, 5.77598f)
                curveTo(18.3862f, 5.84598f, 18.4862f, 5.92598f, 18.5762f, 6.00598f)
                curveTo(18.9562f, 6.36598f, 19.1562f, 6.79598f, 19.1862f, 7.26598f)
                curveTo(19.2162f, 7.70598f, 19.0962f, 8.12598f, 18.9462f, 8.47598f)
                curveTo(18.8362f, 8.72598f, 18.6862f, 8.97598f, 18.5262f, 9.20598f)
                curveTo(18.6962f, 9.28598f, 18.8762f, 9.39598f, 19.0362f, 9.54598f)
                curveTo(19.4262f, 9.90598f, 19.6462f, 10.346f, 19.6862f, 10.816f)
                curveTo(19.7262f, 11.266f, 19.6162f, 11.676f, 19.4662f, 12.006f)
                curveTo(19.2362f, 12.516f, 18.8562f, 13.006f, 18.6162f, 13.316f)
                curveTo(18.5562f, 13.386f, 18.5162f, 13.446f, 18.4762f, 13.496f)
                curveTo(18.4762f, 13.496f, 18.4662f, 13.516f, 18.4562f, 13.526f)
                lineTo(18.3462f, 13.666f)
                curveTo(18.2762f, 13.756f, 18.1762f, 13.886f, 18.0462f, 14.036f)
                curveTo(17.7862f, 14.356f, 17.4362f, 14.796f, 17.0262f, 15.296f)
                curveTo(16.2062f, 16.296f, 15.1962f, 17.546f, 14.3962f, 18.486f)
                curveTo(12.8462f, 20.316f, 10.9562f, 21.546f, 8.73621f, 21.666f)
                curveTo(10.4962f, 22.166f, 12.3662f, 21.856f, 14.2162f, 21.046f)
                curveTo(15.3062f, 20.566f, 16.7062f, 19.926f, 17.8262f, 19.406f)
                curveTo(18.8962f, 18.906f, 20.3962f, 18.366f, 21.3162f, 17.596f)
                curveTo(21.5862f, 17.376f, 21.8562f, 17.066f, 22.0062f, 16.666f)
                curveTo(22.1662f, 16.236f, 22.1562f, 15.776f, 21.9762f, 15.296f)
                curveTo(21.8962f, 15.096f, 21.7962f, 14.926f, 21.6862f, 14.786f)
                curveTo(21.9162f, 14.646f, 22.1462f, 14.496f, 22.3562f, 14.326f)
                curveTo(22.6362f, 14.086f, 22.9162f, 13.776f, 23.0762f, 13.386f)
                curveTo(23.2462f, 12.966f, 23.2462f, 12.506f, 23.0762f, 12.036f)
                // close() draws the last straight edge to the moveTo point; the previous curve
                // already ends there, so that edge has zero length.
                close()
            }
        }.build()

        // The variable was assigned just above, so the non-null assertion returns the newly built
        // vector.
        return cachedClapAwesome02!!
    }
