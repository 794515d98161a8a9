/*
 * Builds a 24 by 24 vector image from four filled paths the first time the IconsBankLogos.Mir01
 * extension is read. It keeps that image in a private file-level variable, so later reads return
 * the same instance. The getter checks the variable, fills it with ImageVector.Builder when it is
 * null, and then returns it. The four paths cover separate areas of the viewport, so their drawing
 * order does not change how any one of them looks.
 */
@file:JvmName("Mir01Kt")

package one.premier.icons.banklogos.mir

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.banklogos.IconsBankLogos

/**
 * Логотип платежной системы МИР
 */
@get:Suppress("ObjectPropertyName", "UnusedReceiverParameter")
public val IconsBankLogos.Mir01: ImageVector
    get() {
        // The !! is needed because cachedMir01 is a mutable top-level var, which Kotlin does not
        // smart-cast after a null check.
        if (cachedMir01 != null) {
            return cachedMir01!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at the default
        // size; for example, the point (21.533, 9.0) lies 21.533 dp from the left edge.
        cachedMir01 = ImageVector.Builder(
            name = "Mir01",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The gradient start and end share y 10.382, so the colour changes only along x, from
            // 16.904 to 23.984, which is close to this shape's own x extent of 16.912 to 24.0.
            path(
                fill = Brush.linearGradient(
                    0.0f to Color(4280791526),
                    1.0f to Color(4279536330),
                    start = Offset(16.904f, 10.382f),
                    end = Offset(23.984f, 10.382f),
                ),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Upper right shape with a flat top at y 9.0 and a flat bottom at y 11.725; curves
                // join the two edges at each side.
                moveTo(21.533f, 9.0f)
                horizontalLineTo(16.912f)
                curveTo(17.181f, 10.404f, 18.662f, 11.725f, 20.277f, 11.725f)
                horizontalLineTo(23.955f)
                curveTo(24.0f, 11.601f, 24.0f, 11.395f, 24.0f, 11.271f)
                curveTo(24.0f, 10.032f, 22.878f, 9.0f, 21.533f, 9.0f)
                close()
            }
            // Solid fill, which the next two paths use as well.
            path(
                fill = SolidColor(Color(4283411792)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Lower right shape, whose top edge runs from x 17.316 to x 23.865 at y 11.972; it
                // narrows to a stem between x 17.316 and 19.559 that reaches down to y 15.399.
                moveTo(17.316f, 11.972f)
                verticalLineTo(15.399f)
                horizontalLineTo(19.559f)
                verticalLineTo(13.582f)
                horizontalLineTo(21.533f)
                curveTo(22.609f, 13.582f, 23.552f, 12.88f, 23.865f, 11.972f)
                horizontalLineTo(17.316f)
                close()
            }
            path(
                fill = SolidColor(Color(4283411792)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Middle shape spanning x 9.42 to 16.419 and y 9.0 to 15.359, with two curved
                // diagonal edges joining its left and right uprights.
                moveTo(9.42f, 9.0f)
                verticalLineTo(15.359f)
                horizontalLineTo(11.394f)
                curveTo(11.394f, 15.359f, 11.888f, 15.359f, 12.157f, 14.905f)
                curveTo(13.503f, 12.469f, 13.906f, 11.725f, 13.906f, 11.725f)
                horizontalLineTo(14.176f)
                verticalLineTo(15.359f)
                horizontalLineTo(16.419f)
                verticalLineTo(9.0f)
                horizontalLineTo(14.445f)
                curveTo(14.445f, 9.0f, 13.951f, 9.041f, 13.682f, 9.454f)
                curveTo(12.561f, 11.56f, 11.933f, 12.634f, 11.933f, 12.634f)
                horizontalLineTo(11.663f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.42f)
                close()
            }
            path(
                fill = SolidColor(Color(4283411792)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Leftmost shape from x 0 to 8.434; its bottom edge rises to y 11.973 between x
                // 2.153 and 5.922, with the short segment from 4.665 to 3.679 back at y 15.4.
                moveTo(0.0f, 15.4f)
                verticalLineTo(9.041f)
                horizontalLineTo(2.243f)
                curveTo(2.243f, 9.041f, 2.871f, 9.041f, 3.23f, 9.949f)
                curveTo(4.127f, 12.344f, 4.217f, 12.675f, 4.217f, 12.675f)
                curveTo(4.217f, 12.675f, 4.396f, 12.097f, 5.204f, 9.949f)
                curveTo(5.563f, 9.041f, 6.191f, 9.041f, 6.191f, 9.041f)
                horizontalLineTo(8.434f)
                verticalLineTo(15.4f)
                horizontalLineTo(6.191f)
                verticalLineTo(11.973f)
                horizontalLineTo(5.922f)
                lineTo(4.665f, 15.4f)
                horizontalLineTo(3.679f)
                lineTo(2.422f, 11.973f)
                horizontalLineTo(2.153f)
                verticalLineTo(15.4f)
                horizontalLineTo(0.0f)
                close()
            }
        }.build()
        // Returns the value just stored, using !! for the same smart-cast reason as the early
        // return.
        return cachedMir01!!
    }

/**
 * Null until the first getter call; the shown code never resets it, so every later read shares one
 * ImageVector.
 */
private var cachedMir01: ImageVector? = null
