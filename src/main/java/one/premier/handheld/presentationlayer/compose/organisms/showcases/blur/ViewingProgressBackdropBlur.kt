/*
 * Captures the window content that lies inside the system bars, shrinks it, and blurs it on the
 * CPU into a new bitmap. produceBlurredBackdrop suspends in captureDecorBitmap, which either
 * captures at once through captureWhenLaidOut or waits for layout through a DecorLayoutListener.
 * The copy is then downscaled so its longer side is at most 100 px. Its pixels go through three
 * rounds of a horizontal and a vertical box blur, each built from sumChannels and averageColor,
 * passing back and forth between two IntArrays. Intermediate bitmaps are recycled, and the caller
 * owns the returned one.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.blur

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import valvovia.KernelArgbChannelSums
import valvovia.PixelCopyCallback

internal object ViewingProgressBackdropBlur {

    /**
     * Divides each channel sum by the sample count and packs the four results back into one ARGB
     * int. The blur passes always use a kernel that contains the centre pixel, so the count there
     * is at least 1.
     */
    fun averageColor(
        sums: KernelArgbChannelSums,
    ): Int {
        val count = sums.samplesInsideKernelCount.toLong()
        val channelA = (sums.sumAlphaChannel / count).toInt().and(0xFF)
        val channelR = (sums.sumRedChannel / count).toInt().and(0xFF)
        val channelG = (sums.sumGreenChannel / count).toInt().and(0xFF)
        val channelB = (sums.sumBlueChannel / count).toInt().and(0xFF)
        return (channelA shl 24) or (channelR shl 16) or (channelG shl 8) or channelB
    }

    /**
     * Adds up the four 8-bit channels of every pixel at the indices that indexOf gives for the
     * kernel positions. Because of indexOf, the same loop can walk either a row or a column.
     */
    fun sumChannels(
        pixels: IntArray,
        kernel: IntRange,
        indexOf: (Int) -> Int,
    ): KernelArgbChannelSums {
        var sumA = 0L
        var sumR = 0L
        var sumG = 0L
        var sumB = 0L
        var n = 0
        for (i in kernel) {
            val p = pixels[indexOf(i)]
            // ushr stops the sign bit from spreading into the alpha value.
            sumA += p.ushr(24) and 0xFF
            sumR += p.shr(16) and 0xFF
            sumG += p.shr(8) and 0xFF
            sumB += p and 0xFF
            n++
        }
        return KernelArgbChannelSums(sumA, sumR, sumG, sumB, n)
    }

    suspend fun produceBlurredBackdrop(activity: Activity, blurRadiusPx: Int): Bitmap? {
        // A null capture, for example from a zero-sized decor view or an inset area with nothing
        // left, ends the whole pipeline with null.
        val original = captureDecorBitmap(activity) ?: return null
        val base = original.width.coerceAtLeast(1)
        val targetSide = maxOf(original.width, original.height)
        // The longer side is limited to 100 px. For 1080x2280, k is about 0.0439, which gives a
        // 47x100 bitmap, so the blur works on 4,700 pixels instead of about 2.5 million.
        val scaled = if (targetSide <= 100) {
            original
        } else {
            val k = 100f / targetSide
            Bitmap.createScaledBitmap(
                original,
                (original.width * k).toInt().coerceAtLeast(1),
                (original.height * k).toInt().coerceAtLeast(1),
                true,
            )
        }
        // This guard keeps the bitmap from being recycled here when no scaling happened, because
        // scaled is still read below and recycled after that.
        if (scaled !== original) {
            original.recycle()
        }
        // The radius is scaled by the same factor as the width and kept within 1..56. For a 1080
        // px wide capture and blurRadiusPx 8, 8*47/1080 is about 0.35, which truncates to 0 and is
        // raised to 1.
        val radius = (blurRadiusPx * (scaled.width / base.toFloat())).toInt().coerceIn(1, 56).coerceIn(1, 56)
        val w = scaled.width
        val h = scaled.height
        val src = IntArray(w * h)
        val dst = IntArray(w * h)
        scaled.getPixels(src, 0, w, 0, 0, w, h)
        // Three separable box-blur passes over the downscaled pixels.
        repeat(3) {
            // The horizontal pass reads src into dst and the vertical pass reads dst back into
            // src. After every round the result therefore sits in src, which is why src is written
            // to out.
            boxBlurHorizontal(src, dst, w, h, radius)
            boxBlurVertical(dst, src, w, h, radius)
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(src, 0, w, 0, 0, w, h)
        scaled.recycle()
        return out
    }

    private suspend fun captureDecorBitmap(activity: Activity): Bitmap? =
        suspendCancellableCoroutine { cont ->
            val decor = activity.window.decorView
            // The view already has a size, so the capture starts right away.
            if (decor.width > 0 && decor.height > 0) {
                captureWhenLaidOut(decor, cont, activity)
                return@suspendCancellableCoroutine
            }
            // The view is laid out with no layout pending but has zero size, so no layout change
            // is expected. It is captured now, and captureWhenLaidOut resumes with null because
            // the rect is empty.
            if (decor.isLaidOut && !decor.isLayoutRequested) {
                captureWhenLaidOut(decor, cont, activity)
                return@suspendCancellableCoroutine
            }
            // Otherwise the capture starts only after the next layout pass, through the listener.
            val listener = DecorLayoutListener(
                targetView = decor,
                continuation = cont,
                activity = activity,
            )
            decor.addOnLayoutChangeListener(listener)
        }

    internal fun captureWhenLaidOut(
        decor: View,
        cont: CancellableContinuation<Bitmap?>,
        activity: Activity,
    ) {
        // A null or empty rect resumes with null instead of leaving the caller suspended.
        val rect = bitmapCaptureRectExcludingSystemUi(decor)
        if (rect == null) {
            cont.resume(null)
            return
        }
        val w = rect.width()
        val h = rect.height()
        if (w <= 0 || h <= 0) {
            cont.resume(null)
            return
        }
        // The bitmap matches the rect, so the region is copied 1:1. PixelCopyCallback receives the
        // continuation and this bitmap, and it is called on the main looper.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        PixelCopy.request(
            activity.window,
            rect,
            bitmap,
            PixelCopyCallback(
                continuation = cont,
                bitmap = bitmap,
            ),
            Handler(Looper.getMainLooper()),
        )
    }

    // Area of the view without system bars, display cutout and caption bar; null if nothing is left.
    private fun bitmapCaptureRectExcludingSystemUi(view: View): Rect? {
        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) {
            return null
        }
        val types = WindowInsetsCompat.Type.systemBars() or
            WindowInsetsCompat.Type.displayCutout() or
            WindowInsetsCompat.Type.captionBar()
        // Without root insets, for example before the view is attached, nothing is cut away.
        val insets = ViewCompat.getRootWindowInsets(view)?.getInsets(types) ?: Insets.NONE
        // Each edge is clamped into the view, and right and bottom never fall below left and top,
        // so insets that are too large give an empty rect rather than an inverted one. For
        // example, 1080x2400 with insets top 80 and bottom 48 yields Rect(0, 80, 1080, 2352).
        val left = insets.left.coerceIn(0, width)
        val top = insets.top.coerceIn(0, height)
        val right = (width - insets.right).coerceIn(left, width)
        val bottom = (height - insets.bottom).coerceIn(top, height)
        return if (left < right && top < bottom) {
            Rect(left, top, right, bottom)
        } else {
            null
        }
    }

    private fun boxBlurHorizontal(
        src: IntArray,
        dst: IntArray,
        w: Int,
        h: Int,
        radius: Int,
    ) {
        // A non-positive radius just copies the pixels. produceBlurredBackdrop always passes at
        // least 1.
        if (radius <= 0) {
            src.copyInto(dst)
            return
        }
        for (y in 0 until h) {
            val yBase = y * w
            for (x in 0 until w) {
                // The window is clipped at the row edges, so edge pixels average fewer samples.
                // With radius 1, x=0 averages pixels 0..1 (2 samples), while inner pixels average
                // 3.
                val avg = sumChannels(
                    pixels = src,
                    kernel = (x - radius).coerceAtLeast(0)..(x + radius).coerceAtMost(w - 1),
                    indexOf = { xx -> yBase + xx },
                )
                dst[yBase + x] = averageColor(avg)
            }
        }
    }

    private fun boxBlurVertical(
        src: IntArray,
        dst: IntArray,
        w: Int,
        h: Int,
        radius: Int,
    ) {
        if (radius <= 0) {
            src.copyInto(dst)
            return
        }
        for (x in 0 until w) {
            for (y in 0 until h) {
                // The same clipped window runs along the column. The index yy*w+x moves one whole
                // row for each sample.
                val avg = sumChannels(
                    pixels = src,
                    kernel = (y - radius).coerceAtLeast(0)..(y + radius).coerceAtMost(h - 1),
                    indexOf = { yy -> yy * w + x },
                )
                dst[y * w + x] = averageColor(avg)
            }
        }
    }
}
