/*
 * Serves as one shared parameterless lambda whose result depends on the case index fixed at
 * construction: a text constant, a lookup map, a vector icon, a byte channel, a section marker, a
 * light color scheme, true, or Unit for the remaining cases. Nothing is cached, so each invoke
 * call builds a fresh map, icon, channel or scheme.
 */
package valvovia

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.feature.analytics.impressions.GeneralSectionInfo
import io.ktor.utils.io.ByteChannel

/**
 * Bundles several parameterless lambdas; [caseIndex] selects which one runs.
 */
class ComposeSingletonInitializer(private val caseIndex: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> "\u0418\u0433\u043d\u043e\u0440 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 onInitValvoroTVPlayer \u0447\u0442\u043e\u0431\u044b \u043d\u0435 \u0441\u0431\u0440\u043e\u0441\u0438\u0442\u044c \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043e\u0448\u0438\u0431\u043a\u0438"
            // Keys each CharDirectionality entry by its value; if two entries share a value, the
            // later one in entries order wins.
            1 -> CharDirectionality.entries.associateBy { it.value }
            // "Check" icon
            2 -> ImageVector.Builder(
                name = "Check",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // One even-odd filled path with no stroke, so the shape is drawn purely from its
                // outline.
                path(
                    name = "",
                    fill = SolidColor(Color(0xFFFDDD2D)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The curveTo calls round the arm ends, and the straight edges run at 45
                    // degrees, for example from (4.707, 11.293) to (9.0, 15.586), where both
                    // coordinates grow by 4.293.
                    moveTo(20.707f, 5.293f)
                    curveTo(21.098f, 5.683f, 21.098f, 6.317f, 20.707f, 6.707f)
                    lineTo(9.707f, 17.707f)
                    curveTo(9.317f, 18.098f, 8.683f, 18.098f, 8.293f, 17.707f)
                    lineTo(3.293f, 12.707f)
                    curveTo(2.902f, 12.317f, 2.902f, 11.683f, 3.293f, 11.293f)
                    curveTo(3.683f, 10.902f, 4.317f, 10.902f, 4.707f, 11.293f)
                    lineTo(9.0f, 15.586f)
                    lineTo(19.293f, 5.293f)
                    curveTo(19.683f, 4.902f, 20.317f, 4.902f, 20.707f, 5.293f)
                    close()
                }
            }.build()
            // Cases 3 to 5, 7, 8 and 12 and up, plus any negative index, yield Unit.
            3, 4, 5 -> Unit
            6 -> ByteChannel()
            7, 8 -> Unit
            9 -> GeneralSectionInfo.CollectionsAll
            10 -> lightColorScheme()
            11 -> true
            // ComposableSingletons$ButtonKt (ui_mobile/molecules) module
            12, 14, 16 -> Unit
            // ComposableSingletons$ButtonKt (ui_mobile/legacy) module
            13, 15, 17, 18, 19 -> Unit
            // ButtonSimpleKt module
            20 -> Unit
            // ErrorOrganismKt module
            21, 22, 23 -> Unit
            // HelpMenuViewKt module
            else -> Unit
        }
    }
}
