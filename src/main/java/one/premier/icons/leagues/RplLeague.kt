/*
 * Defines a 24 by 24 icon as an extension property on IconsLeagues. The first read builds a
 * Compose ImageVector from seven filled paths and keeps it in a file-level cache. The getter
 * checks that cache and runs the builder only on a miss. The paths are painted in the order they
 * are declared, so later fills cover earlier ones: a dark base shape, blue pieces toward the left,
 * a red piece toward the right, then three white shapes inside.
 */
package one.premier.icons.leagues

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp

/**
 * Holds the built vector after the first read and is null until then. Being private to the file,
 * it is read and written only by the getter below.
 */
private var rplLeagueCache: ImageVector? = null
/**
 * The getter never uses the IconsLeagues receiver. The receiver only scopes the name, and the
 * value itself lives in rplLeagueCache.
 */
public val IconsLeagues.RplLeague: ImageVector
    get() {
        // Copies the cache into a local val because Kotlin cannot smart-cast a mutable top-level
        // var. The local lets the non-null check carry through to the return type.
        val current = rplLeagueCache
        if (current != null) {
            return current
        }
        // Cache miss, so the vector is built here. The 24 by 24 viewport equals the 24dp default
        // size, so one path unit is one dp; drawn at 48dp, the point (18.681, 6.166) lands at
        // (37.362, 12.332).
        return ImageVector.Builder(
            name = "RplLeague",
            defaultWidth = Dp(24.0f),
            defaultHeight = Dp(24.0f),
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Base shape, drawn first so every later fill sits on top of it. It starts and ends at
            // (18.681, 6.166), so close() adds no visible segment.
            path(fill = SolidColor(Color(0xFF060A0B))) {
                moveTo(18.681f, 6.166f)
                curveTo(18.976f, 5.551f, 19.844f, 4.071f, 19.059f, 2.801f)
                curveTo(18.681f, 2.186f, 17.868f, 2.005f, 17.266f, 2.424f)
                curveTo(16.663f, 2.829f, 16.075f, 3.247f, 15.458f, 3.68f)
                curveTo(14.799f, 3.443f, 14.113f, 3.303f, 13.37f, 3.289f)
                curveTo(12.473f, 3.275f, 11.562f, 3.275f, 10.651f, 3.289f)
                curveTo(9.908f, 3.303f, 9.222f, 3.443f, 8.563f, 3.68f)
                curveTo(7.947f, 3.247f, 7.358f, 2.843f, 6.755f, 2.424f)
                curveTo(6.167f, 2.005f, 5.354f, 2.172f, 4.976f, 2.787f)
                curveTo(4.205f, 4.057f, 5.06f, 5.551f, 5.354f, 6.152f)
                curveTo(5.046f, 6.613f, 4.793f, 7.115f, 4.597f, 7.646f)
                curveTo(3.812f, 9.866f, 3.21f, 12.003f, 2.593f, 14.53f)
                // The two side points share y 14.53 at x 2.593 and 21.442, whose midpoint is about
                // 12.02. With the lowest point near (12.025, 21.358), the outline is nearly
                // symmetric about x = 12.
                curveTo(5.76f, 17.225f, 8.311f, 19.096f, 12.025f, 21.358f)
                curveTo(15.738f, 19.096f, 18.275f, 17.225f, 21.442f, 14.53f)
                curveTo(20.825f, 11.989f, 20.223f, 9.866f, 19.438f, 7.646f)
                curveTo(19.256f, 7.129f, 19.003f, 6.627f, 18.681f, 6.166f)
                close()
            }
            // Blue fill spanning x from about 1.4 to 7.9. It is painted after the base, so
            // wherever they overlap the blue shows.
            path(fill = SolidColor(Color(0xFF2980C3))) {
                moveTo(2.593f, 14.557f)
                curveTo(3.209f, 12.016f, 3.812f, 9.894f, 4.597f, 7.673f)
                curveTo(4.779f, 7.129f, 5.045f, 6.626f, 5.353f, 6.179f)
                curveTo(5.059f, 5.565f, 4.19f, 4.085f, 4.975f, 2.814f)
                curveTo(5.339f, 2.186f, 6.138f, 2.004f, 6.727f, 2.381f)
                // horizontalLineTo keeps the current y, so from (6.727, 2.381) this moves only to
                // x 6.713, a 0.014 step.
                horizontalLineTo(6.713f)
                curveTo(6.208f, 2.06f, 5.872f, 1.906f, 5.255f, 2.06f)
                curveTo(4.232f, 2.311f, 3.125f, 3.428f, 4.064f, 5.677f)
                curveTo(4.148f, 5.858f, 4.218f, 6.054f, 4.302f, 6.235f)
                curveTo(3.77f, 6.947f, 3.447f, 7.673f, 3.153f, 8.581f)
                horizontalLineTo(3.714f)
                curveTo(3.489f, 9.279f, 3.265f, 9.977f, 3.055f, 10.717f)
                horizontalLineTo(2.494f)
                curveTo(2.172f, 11.835f, 1.864f, 13.008f, 1.542f, 14.306f)
                // Two straight segments, to (1.401, 14.935) and then (1.906, 15.354), break the
                // run of curves before it resumes.
                lineTo(1.401f, 14.935f)
                lineTo(1.906f, 15.354f)
                curveTo(3.405f, 16.624f, 4.751f, 17.699f, 6.096f, 18.705f)
                horizontalLineTo(7.918f)
                curveTo(6.124f, 17.448f, 4.47f, 16.135f, 2.593f, 14.557f)
                close()
            }
            // Second blue piece, a small closed shape between x 6.824 and 12.009 near the bottom.
            // It is filled as its own path, apart from the first blue one.
            path(fill = SolidColor(Color(0xFF2980C3))) {
                moveTo(6.824f, 19.235f)
                curveTo(8.127f, 20.171f, 9.458f, 21.051f, 10.972f, 21.986f)
                curveTo(11.322f, 21.777f, 11.658f, 21.581f, 12.009f, 21.372f)
                curveTo(10.804f, 20.632f, 9.711f, 19.934f, 8.688f, 19.235f)
                horizontalLineTo(6.824f)
                close()
            }
            // Red fill covering x from about 12.0 to 22.6. Its edge from (21.455, 14.53) to
            // (12.038, 21.358) follows the right half of the base outline.
            path(fill = SolidColor(Color(0xFFE7353B))) {
                moveTo(20.025f, 17.113f)
                curveTo(21.147f, 16.219f, 21.987f, 15.493f, 22.646f, 14.948f)
                curveTo(22.478f, 14.236f, 22.338f, 13.664f, 22.128f, 12.854f)
                horizontalLineTo(21.889f)
                curveTo(21.483f, 11.318f, 21.091f, 9.935f, 20.642f, 8.595f)
                horizontalLineTo(21.175f)
                curveTo(20.964f, 7.967f, 20.726f, 7.171f, 20.025f, 6.249f)
                curveTo(20.32f, 5.607f, 20.572f, 5.034f, 20.614f, 4.322f)
                horizontalLineTo(20.334f)
                curveTo(20.418f, 3.093f, 19.717f, 2.283f, 18.764f, 2.06f)
                curveTo(18.162f, 1.92f, 17.825f, 2.06f, 17.321f, 2.381f)
                horizontalLineTo(17.307f)
                curveTo(17.909f, 2.004f, 18.694f, 2.186f, 19.073f, 2.786f)
                curveTo(19.843f, 4.057f, 18.989f, 5.551f, 18.694f, 6.151f)
                curveTo(19.003f, 6.612f, 19.255f, 7.115f, 19.451f, 7.645f)
                curveTo(20.236f, 9.866f, 20.838f, 12.002f, 21.455f, 14.53f)
                curveTo(18.288f, 17.225f, 15.737f, 19.096f, 12.038f, 21.358f)
                curveTo(12.374f, 21.567f, 12.724f, 21.777f, 13.061f, 21.972f)
                curveTo(15.415f, 20.52f, 17.335f, 19.193f, 19.353f, 17.615f)
                horizontalLineTo(18.484f)
                curveTo(18.708f, 17.448f, 18.946f, 17.266f, 19.171f, 17.085f)
                // Returns in a straight line to the start point (20.025, 17.113) before close().
                lineTo(20.025f, 17.113f)
                close()
            }
            // The three white paths come last, so they paint over every coloured fill. This one
            // sits near x 8.6 to 10.0, y 8.3 to 9.7, and the next sits near x 14.0 to 15.4,
            // roughly mirrored about x = 12.
            path(fill = SolidColor(Color.White)) {
                moveTo(10.006f, 8.762f)
                curveTo(10.006f, 8.748f, 9.992f, 8.734f, 9.978f, 8.734f)
                lineTo(8.661f, 8.315f)
                curveTo(8.647f, 8.315f, 8.633f, 8.315f, 8.619f, 8.329f)
                curveTo(8.604f, 8.343f, 8.604f, 8.357f, 8.604f, 8.371f)
                lineTo(8.871f, 9.642f)
                curveTo(8.871f, 9.656f, 8.885f, 9.67f, 8.899f, 9.67f)
                curveTo(8.913f, 9.67f, 8.927f, 9.67f, 8.941f, 9.656f)
                curveTo(9.361f, 9.307f, 9.684f, 9.042f, 9.978f, 8.818f)
                curveTo(9.992f, 8.804f, 10.006f, 8.776f, 10.006f, 8.762f)
                close()
            }
            path(fill = SolidColor(Color.White)) {
                moveTo(15.373f, 8.316f)
                lineTo(14.055f, 8.735f)
                curveTo(14.041f, 8.735f, 14.027f, 8.749f, 14.027f, 8.763f)
                curveTo(14.027f, 8.777f, 14.027f, 8.791f, 14.041f, 8.805f)
                curveTo(14.336f, 9.028f, 14.658f, 9.294f, 15.078f, 9.643f)
                curveTo(15.092f, 9.657f, 15.106f, 9.657f, 15.12f, 9.657f)
                curveTo(15.134f, 9.657f, 15.149f, 9.643f, 15.149f, 9.629f)
                lineTo(15.415f, 8.358f)
                curveTo(15.415f, 8.344f, 15.415f, 8.33f, 15.401f, 8.316f)
                curveTo(15.401f, 8.316f, 15.387f, 8.302f, 15.373f, 8.316f)
                close()
            }
            // Central white shape made of two subpaths. The outer outline ends at the first
            // close(), and a second moveTo starts an inner outline at (12.893, 14.934). How the
            // inner area shows depends on the fill rule and on the winding direction of the two
            // outlines.
            path(fill = SolidColor(Color.White)) {
                moveTo(12.725f, 8.72f)
                curveTo(12.585f, 8.469f, 12.318f, 8.315f, 12.024f, 8.315f)
                curveTo(11.73f, 8.315f, 11.464f, 8.469f, 11.324f, 8.72f)
                curveTo(11.226f, 8.874f, 10.777f, 9.656f, 10.006f, 11.01f)
                curveTo(9.88f, 11.234f, 9.81f, 11.485f, 9.81f, 11.736f)
                curveTo(9.81f, 12.742f, 9.81f, 13.691f, 9.824f, 14.39f)
                // Closes the bottom of the outer outline. Control points pulled down to about y
                // 16.6 bow it below the end points (9.824, 14.39) and (14.252, 14.376).
                curveTo(9.824f, 16.596f, 14.252f, 16.582f, 14.252f, 14.376f)
                curveTo(14.252f, 13.691f, 14.252f, 12.756f, 14.252f, 11.736f)
                curveTo(14.252f, 11.485f, 14.182f, 11.234f, 14.056f, 11.01f)
                lineTo(12.725f, 8.72f)
                close()
                moveTo(12.893f, 14.934f)
                curveTo(12.893f, 14.948f, 12.879f, 14.962f, 12.851f, 14.962f)
                curveTo(12.248f, 15.004f, 11.772f, 15.004f, 11.169f, 14.962f)
                curveTo(11.155f, 14.962f, 11.141f, 14.948f, 11.127f, 14.934f)
                curveTo(10.889f, 14.348f, 10.749f, 13.915f, 10.595f, 13.328f)
                curveTo(10.595f, 13.314f, 10.595f, 13.3f, 10.609f, 13.286f)
                curveTo(11.071f, 12.896f, 11.436f, 12.616f, 11.982f, 12.295f)
                curveTo(11.996f, 12.281f, 12.01f, 12.281f, 12.024f, 12.295f)
                curveTo(12.557f, 12.616f, 12.935f, 12.896f, 13.398f, 13.286f)
                curveTo(13.412f, 13.3f, 13.412f, 13.314f, 13.412f, 13.328f)
                curveTo(13.285f, 13.901f, 13.131f, 14.348f, 12.893f, 14.934f)
                close()
            }
        }.build().also { rplLeagueCache = it }
    }
