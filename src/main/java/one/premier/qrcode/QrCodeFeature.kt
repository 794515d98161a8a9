/*
 * Suspending QR-code bitmap contract; size defaults to 512 px, result nullable.
 */
package one.premier.qrcode

import android.graphics.Bitmap

interface QrCodeFeature {
    suspend fun getQrCodeBitmap(
        qrCodeContent: String,
        sizePx: Int = 512,
    ): Bitmap?
}
