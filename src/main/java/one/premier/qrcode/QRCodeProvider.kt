/*
 * Encodes text into a square QR bit matrix with ZXing, then paints each cell into a bitmap of the
 * same size, black where a module is set and white elsewhere.
 */
package one.premier.qrcode

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

import java.util.HashMap

class QRCodeProvider : IQRCodeProvider {

    override fun getQrCodeBitmap(
        qrCodeContent: String,
        size: Int,
        hints: HashMap<EncodeHintType, Int>
    ): Bitmap {
        val writer = QRCodeWriter()
        // Width and height are both size, so the loop below can use the same x and y for the
        // matrix and the bitmap.
        val bitMatrix = writer.encode(qrCodeContent, BarcodeFormat.QR_CODE, size, size, hints)
        val bitmap = Bitmap.createBitmap(
            size,
            size,
            Bitmap.Config.RGB_565
        )
        // With size 512, this makes 262,144 setPixel calls.
        for (x in 0 until size) {
            for (y in 0 until size) {
                // Черный для заполненных модулей, иначе белый
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
            }
        }
        return bitmap
    }
}
