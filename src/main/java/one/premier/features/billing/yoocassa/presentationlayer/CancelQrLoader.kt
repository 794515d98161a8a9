/*
 * Builds a QR bitmap for a fixed cancellation page and puts it into the cancel flow's store.
 */
package one.premier.features.billing.yoocassa.presentationlayer

internal suspend fun CancelQrLoader(
    controller: CancelYoocassaFluxController
){
    val qrBitmap = controller.qrCodeFeature.getQrCodeBitmap(
        "https://premier.one/?utm_source=premier_android_tv&utm_medium=qr&utm_campaign=android_tv_subscription_cancel",
        390
    )
    
    // A null bitmap dispatches nothing, so the state's QR field stays unchanged.
    if (qrBitmap != null) {
        controller.dispatcher.handle(CancelYoocassaStore.Actions.InitQrCancel(qrBitmap))
    }
}
