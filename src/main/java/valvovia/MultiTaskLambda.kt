/*
 * Packs several unrelated zero-argument callbacks into one function object, with the branch chosen
 * by the id fixed at construction. Each branch casts target to the type it expects and acts on it,
 * so a wrong or null target for the id throws at invoke time. Ids 0 to 9 have their own branches,
 * and every other id builds a YandexInstreamView. The SVG branch, id 4, reads and rasterizes an
 * SVG into a software bitmap and returns a coil DecodeResult.
 */
package valvovia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.compose.animation.SharedElement
import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.SvgDecoder
import coil.request.css
import coil.util.toSoftware
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.yandex.android.beacon.SendBeaconWorkerImpl
import kotlin.math.roundToInt
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import ru.valvoro.tvis.TvisSDK
import ru.valvoro.tvis.providers.VASTContentProvider
import ru.valvoro.tvis.views.VASTHolderView

class MultiTaskLambda(val target: Any?, val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> {
            val worker: SendBeaconWorkerImpl = target as SendBeaconWorkerImpl
            // Passes the worker with two of its own fields; whatever this call returns is the
            // result of invoke.
            com.yandex.android.beacon.d_2(
                worker,
                worker.a,
                worker.b.databaseName
            )
        }
        1 -> {
            val sharedElement = target as SharedElement

            // the result is not used
            sharedElement.allEntries.any { it.target && it.isEnabled }
            Unit
        }
        2 -> {
            val scope = target as SharedTransitionScopeImpl
            val sharedElements = scope.k

            // the result is not used
            if (sharedElements.isNotEmpty()) {
                sharedElements.any { it.value.isAnimating }
            }
            Unit
        }
        3 -> (target as DrawNodeHolder).invalidateDraw()
        4 -> {
            val svgDecoder = target as SvgDecoder

            // use closes the source once parsing ends, so the whole SVG is read before any sizing
            // happens.
            val svg = svgDecoder.a.source().use { SVG.getFromInputStream(it.inputStream()) }
            val bounds = svg.documentViewBox
            val width: Float
            val height: Float
            // The view box gives the intrinsic size only when the decoder asks for it and the
            // document has one; otherwise the document width and height are used, and the code
            // below treats non-positive values as unknown.
            if (svgDecoder.useViewBoundsAsIntrinsicSize && bounds != null) {
                width = bounds.width()
                height = bounds.height()
            } else {
                width = svg.documentWidth
                height = svg.documentHeight
            }

            val dstSize = svgDecoder.getDstSize(width, height, svgDecoder.b.scale)
            // With a known size, the aspect ratio is kept: if computeSizeMultiplier returns 2 for
            // a 100×50 SVG, the bitmap is 200×100, with toInt truncating fractions. Without a
            // known size, the destination size is rounded and used as is.
            val (dstWidth, dstHeight) = if (width > 0 && height > 0) {
                val scale = DecodeUtils.computeSizeMultiplier(width, height, dstSize.first, dstSize.second, svgDecoder.b.scale)
                (scale * width).toInt() to (scale * height).toInt()
            } else {
                dstSize.first.roundToInt() to dstSize.second.roundToInt()
            }

            // A missing view box is built from the intrinsic size, and width and height are then
            // set to 100% so the drawing is scaled to fill the whole bitmap.
            if (bounds == null && width > 0 && height > 0) {
                svg.setDocumentViewBox(0f, 0f, width, height)
            }
            svg.setDocumentWidth("100%")
            svg.setDocumentHeight("100%")

            // toSoftware keeps the config off hardware bitmaps, which cannot be drawn into through
            // a Canvas.
            val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, svgDecoder.b.config.toSoftware())
            // CSS from the request parameters is applied only when present; otherwise null render
            // options are passed.
            val css = svgDecoder.b.parameters.css()
            svg.renderToCanvas(Canvas(bitmap), css?.let { RenderOptions().css(it) })
            DecodeResult(
                drawable = BitmapDrawable(svgDecoder.b.context.resources, bitmap),
                isSampled = true,
            )
        }
        5 -> {
            val tvisSDK = target as TvisSDK
            tvisSDK.b.context
        }
        6 -> {
            val contentProvider = target as VASTContentProvider
            // Ids 6 and 7 look alike but build VASTHolderView classes from two different packages,
            // each from a field of its own provider type.
            VASTHolderView(contentProvider.b)
        }
        7 -> {
            val contentProvider = target as ru.valvoro.ctc_android_adsdk.adcontentproviders.VASTContentProvider
            ru.valvoro.ctc_android_adsdk.view.VASTHolderView(contentProvider.c)
        }
        8 -> {
            // resetBlock is invoked with holder.E, and the unchecked cast assumes the holder wraps
            // a plain View.
            @Suppress("UNCHECKED_CAST")
            (target as ViewFactoryHolder<View>).let { holder ->
                holder.resetBlock.invoke(holder.E)
            }
        }
        9 -> (target as WindowInfo).isWindowFocused
        else -> {
            // Every id not matched above, including negative ones and those above 9, ends up here.
            val contentProvider = target as YandexInstreamContentProvider
            YandexInstreamView(contentProvider.context)
        }
    }
}
