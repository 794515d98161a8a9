package one.premier.feature.payment.impl.presentation.entity

import android.graphics.Bitmap

sealed class SbpState {

    /**
     * Result holds either the QR bitmap (null while none is loaded) or its failure.
     */
    data class Qr(val qrResponse: Result<Bitmap?>) : SbpState()

    data object Card : SbpState()

}
