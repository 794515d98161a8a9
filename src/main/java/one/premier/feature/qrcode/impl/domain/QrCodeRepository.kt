/*
 * Contract for rendering text into a square QR bitmap, or null.
 */
package one.premier.feature.qrcode.impl.domain

import android.graphics.Bitmap

internal interface QrCodeRepository {

    suspend fun getQrCodeBitmap(qrCodeContent: String, sizePx: Int): Bitmap?

}
