/*
 * Renders text as a square QR code bitmap away from the main thread. ZXing first encodes the text
 * into a bit matrix, and BarcodeEncoder then draws that matrix as a bitmap. Any exception along
 * the way is logged and turned into null.
 */
package one.premier.feature.qrcode.impl.data

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.feature.qrcode.impl.domain.QrCodeRepository
import one.premier.feature.qrcode.impl.logger

internal class QrCodeRepositoryImpl : QrCodeRepository {

    override suspend fun getQrCodeBitmap(qrCodeContent: String, sizePx: Int): Bitmap? =
        withContext(Dispatchers.Default) {
            kotlin.runCatching {
                // Width and height both take sizePx, so 300 gives a 300x300 matrix.
                val bitMatrix = MultiFormatWriter().encode(
                    qrCodeContent,
                    BarcodeFormat.QR_CODE,
                    sizePx,
                    sizePx
                )

                val barcodeEncoder = BarcodeEncoder()
                barcodeEncoder.createBitmap(bitMatrix)
            }.getOrElse {
                logger.e(it) { "while build qr code" }
                // Leaves the whole block with null.
                return@withContext null
            }
        }
}
