/*
 * Exposes QR bitmap rendering to the app by passing each request unchanged to the repository.
 */
package one.premier.feature.qrcode.impl

import android.graphics.Bitmap
import one.premier.feature.qrcode.impl.domain.QrCodeRepository
import one.premier.qrcode.QrCodeFeature

internal class QrCodeFeatureImpl(private val repository: QrCodeRepository) : QrCodeFeature {

    /**
     * A null result means the repository failed and has already logged why.
     */
    override suspend fun getQrCodeBitmap(qrCodeContent: String, sizePx: Int): Bitmap? {
        return repository.getQrCodeBitmap(qrCodeContent, sizePx)
    }

}
