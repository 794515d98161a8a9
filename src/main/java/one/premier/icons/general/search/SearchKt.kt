/*
 * Defines the search icon as an extension property on IconsGeneral whose value comes from a
 * file-private Lazy. The vector is built on the first read, and that same instance is returned
 * afterwards. Kotlin's default lazy is synchronized, so concurrent first reads still run the
 * builder only once.
 */
package one.premier.icons.general.search

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

private val search: Lazy<ImageVector> = lazy {
    // A 24-unit viewport at 24dp: one path unit per dp. The handle and the lens are two subpaths
    // of one near-white fill.
    ImageVector.Builder(
        name = "Search",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // No fill type is passed, so the default nonzero rule applies, and the lens hole depends
        // on the winding direction of the second subpath.
        path(fill = SolidColor(Color(0xFFF9F9F9))) {
            // The first subpath is the handle plus the lens's outer rim, roughly a circle of
            // radius 9 around (11, 11), e.g. its left edge at x 1.982. The handle's tip is rounded
            // between (20.289, 21.68) and (21.709, 21.68).
            moveTo(21.709f, 20.29f)
            lineTo(17.999f, 16.61f)
            curveTo(19.44f, 14.815f, 20.137f, 12.536f, 19.948f, 10.242f)
            curveTo(19.76f, 7.948f, 18.699f, 5.813f, 16.985f, 4.277f)
            curveTo(15.271f, 2.741f, 13.033f, 1.92f, 10.732f, 1.983f)
            curveTo(8.431f, 2.046f, 6.242f, 2.988f, 4.615f, 4.615f)
            curveTo(2.987f, 6.243f, 2.045f, 8.432f, 1.982f, 10.733f)
            curveTo(1.919f, 13.034f, 2.74f, 15.272f, 4.276f, 16.986f)
            curveTo(5.812f, 18.7f, 7.947f, 19.76f, 10.241f, 19.949f)
            curveTo(12.535f, 20.138f, 14.814f, 19.44f, 16.609f, 18.0f)
            lineTo(20.289f, 21.68f)
            curveTo(20.382f, 21.774f, 20.493f, 21.848f, 20.615f, 21.899f)
            curveTo(20.737f, 21.95f, 20.867f, 21.976f, 20.999f, 21.976f)
            curveTo(21.131f, 21.976f, 21.262f, 21.95f, 21.384f, 21.899f)
            curveTo(21.506f, 21.848f, 21.617f, 21.774f, 21.709f, 21.68f)
            curveTo(21.89f, 21.494f, 21.99f, 21.245f, 21.99f, 20.985f)
            curveTo(21.99f, 20.726f, 21.89f, 20.477f, 21.709f, 20.29f)
            close()
            // The second subpath is a circle of radius 7 around (11, 11), passing from (10.999,
            // 18) round to (17.999, 11). It is traced opposite to the outer rim, so under nonzero
            // fill the winding counts cancel inside it and the lens stays empty, leaving a ring 2
            // units thick. Tracing it in the same direction would fill the lens solid.
            moveTo(10.999f, 18.0f)
            curveTo(9.615f, 18.0f, 8.262f, 17.59f, 7.11f, 16.821f)
            curveTo(5.959f, 16.051f, 5.062f, 14.958f, 4.532f, 13.679f)
            curveTo(4.002f, 12.4f, 3.864f, 10.993f, 4.134f, 9.635f)
            curveTo(4.404f, 8.277f, 5.071f, 7.029f, 6.05f, 6.051f)
            curveTo(7.029f, 5.072f, 8.276f, 4.405f, 9.634f, 4.135f)
            curveTo(10.992f, 3.865f, 12.399f, 4.003f, 13.678f, 4.533f)
            curveTo(14.957f, 5.063f, 16.051f, 5.96f, 16.82f, 7.111f)
            curveTo(17.589f, 8.262f, 17.999f, 9.616f, 17.999f, 11.0f)
            curveTo(17.999f, 12.857f, 17.262f, 14.637f, 15.949f, 15.95f)
            curveTo(14.636f, 17.263f, 12.856f, 18.0f, 10.999f, 18.0f)
            close()
        }
    }.build()
}

/**
 * Every read goes through the Lazy, so all callers get the one built ImageVector.
 */
public val IconsGeneral.Search: ImageVector
    get() = search.value
