/*
 * SBP QR state whose default is a successful Result holding no bitmap.
 */
package one.premier.feature.payment.impl.presentation.state

import android.graphics.Bitmap

internal data class SbpQrState(
    val qr: Result<Bitmap?> = Result.success(null),
    val confirmationData: String? = null,
)
