/*
 * Runs one of four bodies, chosen by variant, on eight untyped captured slots plus the call
 * argument: 0 launches a page coroutine on a content-card controller, 1 draws an animated checkbox
 * into a DrawScope, and 2 or any other value passes the slots to one of two payment SDK functions
 * and returns its result. Each body casts the slots to the types it expects, so a slot's meaning
 * is fixed only by the variant, and a mismatch fails with ClassCastException.
 */
package valvovia

import androidx.compose.material3.CheckboxKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.objects.pages.PageObject
import kotlinx.coroutines.launch
import kotlin.math.max
import one.premier.video.presentationlayer.contentcard.BaseContentCardController
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

// Several lambdas share this class; variant selects which body runs
public class CompositeDispatchLambda(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val fifth: Any?,
    public val sixth: Any?,
    public val seventh: Any?,
    public val eighth: Any?,
    public val variant: Int
) : (Any?) -> Any? {

    /**
     * Always builds variant 0 and stores number in the fifth slot, after the three texts, which is
     * where variant 0 reads it back; the slot order differs from this parameter order.
     */
    public constructor(
        controller: BaseContentCardController,
        firstText: String?,
        number: Int?,
        secondText: String?,
        thirdText: String?,
        longValue: Long?,
        film: FilmEntity?,
        callback: Function1<*, *>?
    ) : this(controller, firstText, secondText, thirdText, number, longValue, film, callback, 0)

    /**
     * The argument must match the variant: a PageObject for 0, a DrawScope for 1, and
     * RuntimeViewModelDependencies otherwise.
     */
    public override operator fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val controller = first as BaseContentCardController
                val firstText = second as String?
                val number = fifth as Int?
                val secondText = third as String?
                val thirdText = fourth as String?
                val longValue = sixth as Long?
                val film = seventh as FilmEntity?
                val callback = eighth as Function1<*, *>?
                o as PageObject
                // The page argument is only type-checked; the launched body gets the captured
                // values, and invoke returns Unit without waiting for the coroutine.
                controller.coroutineScope.launch(
                    block = ContentCardPageLambda(
                        controller,
                        firstText,
                        number,
                        secondText,
                        thirdText,
                        longValue,
                        film,
                        callback,
                        null
                    )
                )
                return Unit
            }
            1 -> {
                val fillColorState = first as State<*>
                val borderColorState = second as State<*>
                val boxStroke = third as Stroke
                val checkColorState = fourth as State<*>
                val checkFractionState = fifth as State<*>
                val centerShiftState = sixth as State<*>
                val checkStroke = seventh as Stroke
                val cache = eighth as CheckDrawingCache
                val drawScope = o as DrawScope
                val fillColor = fillColorState.value as Color
                val borderColor = borderColorState.value as Color
                // Its pixel value in this scope's density is used as the outer corner radius of
                // the box.
                val radius = drawScope.run { CheckboxKt.c.toPx() }
                val halfStrokeWidth = boxStroke.width / 2.0f
                // Only the width is read, so the box is drawn as a square with that side.
                val checkboxSize = drawScope.size.width
                // Equal colours need just one filled rounded square. Otherwise, with width 20,
                // stroke 2 and radius 3, the fill goes at (2,2), 16 by 16, corner 1, and the
                // border at (1,1), 18 by 18, corner 2, because a stroke is centred on its outline
                // and half its width lies outside it.
                if (fillColor == borderColor) {
                    drawScope.drawRoundRect(
                        fillColor,
                        size = Size(checkboxSize, checkboxSize),
                        cornerRadius = CornerRadius(radius, radius),
                        style = Fill
                    )
                } else {
                    // The corner radius is clamped at zero, so a stroke wider than the radius
                    // gives square inner corners instead of a negative radius.
                    drawScope.drawRoundRect(
                        fillColor,
                        topLeft = Offset(boxStroke.width, boxStroke.width),
                        size = Size(checkboxSize - boxStroke.width * 2, checkboxSize - boxStroke.width * 2),
                        cornerRadius = CornerRadius(max(0.0f, radius - boxStroke.width)),
                        style = Fill
                    )
                    drawScope.drawRoundRect(
                        borderColor,
                        topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                        size = Size(checkboxSize - boxStroke.width, checkboxSize - boxStroke.width),
                        cornerRadius = CornerRadius(radius - halfStrokeWidth),
                        style = boxStroke
                    )
                }
                val checkColor = checkColorState.value as Color
                val checkFraction = (checkFractionState.value as Number).toFloat()
                val centerShift = (centerShiftState.value as Number).toFloat()
                val width = drawScope.size.width
                // centerShift blends the check into a flat line: at 0 the points are (0.2,0.5),
                // (0.4,0.7) and (0.8,0.3) in fractions of the width, and at 1 all three lie at
                // height 0.5.
                val checkCrossX = lerp(0.4f, 0.5f, centerShift)
                val checkCrossY = lerp(0.7f, 0.5f, centerShift)
                val leftBranchY = lerp(0.5f, 0.5f, centerShift)
                val rightBranchY = lerp(0.3f, 0.5f, centerShift)
                // The cached paths are rewound before reuse, or each frame would append new
                // segments to the old ones.
                cache.checkPath.rewind()
                val checkPath = cache.checkPath
                checkPath.moveTo(0.2f * width, leftBranchY * width)
                checkPath.lineTo(checkCrossX * width, checkCrossY * width)
                checkPath.lineTo(0.8f * width, width * rightBranchY)
                val pathMeasure = cache.pathMeasure
                pathMeasure.setPath(checkPath, false)
                val pathToDraw = cache.pathToDraw
                pathToDraw.rewind()
                // Only the first checkFraction of the measured length is copied, so a fraction of
                // 0.5 draws the first half of the check stroke.
                pathMeasure.getSegment(0.0f, pathMeasure.length * checkFraction, pathToDraw, true)
                drawScope.drawPath(cache.pathToDraw, checkColor, style = checkStroke)
                return Unit
            }
            // Variant 2 passes the slots and argument, cast to payment SDK types, to a function in
            // the tokenize package and returns its result; any value other than 0, 1 or 2 falls to
            // the else branch, which does the same with a function in the userAuth package.
            2 -> return ru.evtatia.sdk.kassa.payments.tokenize.di.b_2.a(
                first as ru.evtatia.sdk.kassa.payments.metrics.H,
                second as ru.evtatia.sdk.kassa.payments.metrics.v,
                third as ru.evtatia.sdk.kassa.payments.tokenize.C,
                fourth as ru.evtatia.sdk.kassa.payments.metrics.f0,
                fifth as ru.evtatia.sdk.kassa.payments.secure.h_2,
                sixth as ru.evtatia.sdk.kassa.payments.metrics.W,
                seventh as PaymentParameters,
                eighth as UiParameters,
                o as RuntimeViewModelDependencies
            )
            else -> return ru.evtatia.sdk.kassa.payments.userAuth.di.b_2.a(
                first as ru.evtatia.sdk.kassa.payments.metrics.H,
                second as ru.evtatia.sdk.kassa.payments.tmx.a_2,
                third as ru.evtatia.sdk.kassa.payments.payment.b_2,
                fourth as ru.evtatia.sdk.kassa.payments.secure.h_2,
                fifth as ru.evtatia.sdk.kassa.payments.paymentOptionList.U0,
                sixth as ru.evtatia.sdk.kassa.payments.userAuth.a_2,
                seventh as PaymentParameters,
                eighth as ru.evtatia.sdk.kassa.payments.payment.c_2,
                o as RuntimeViewModelDependencies
            )
        }
    }
}
