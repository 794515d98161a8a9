package one.premier.qrcode

import android.graphics.Bitmap

import com.google.zxing.EncodeHintType

import java.util.HashMap

/**
 * Default hints set MARGIN to 1, a one-module quiet zone around the code. A new map is built for
 * each call.
 */
interface IQRCodeProvider {
    /**
     * Создание картинки с qr кодом по переданному контенту
     * @param qrCodeContent строка для кодирования в qr код
     * @param size размер (ширина == высота) в пикселях
     * @param hints настройки кодирования qr кода
     */
    fun getQrCodeBitmap(
        qrCodeContent: String,
        size: Int = 512,
        hints: HashMap<EncodeHintType, Int> = hashMapOf(EncodeHintType.MARGIN to 1)
    ): Bitmap
}
