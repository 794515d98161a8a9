package one.premier.feature.payment.impl.presentation.entity

sealed class SbpState {

    /**
     * Result holds either the QR value or its failure; the success value is typed Any.
     */
    data class Qr(val paymentQr: Result<Any>) : SbpState()

    data object Card : SbpState()

}
