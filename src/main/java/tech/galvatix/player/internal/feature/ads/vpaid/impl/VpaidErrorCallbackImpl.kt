package tech.galvatix.player.internal.feature.ads.vpaid.impl

import tech.galvatix.player.internal.feature.ads.vpaid.VpaidErrorCallback
import tech.galvatix.player.pub.model.UmaErrorType

/**
 * Реализует интерфейс [VpaidErrorCallback] и предоставляет методы обратного вызова для обработки конкретных ошибок.
 *
 * @param sendError колбэк для отправки ошибки плеера
 */
internal class VpaidErrorCallbackImpl(
    private val sendError: (UmaErrorType) -> Unit,
) : VpaidErrorCallback {

    /**
     * @see VpaidErrorCallback.onMissingEvent
     */
    override fun onMissingEvent(
        vpaidUrl: String,
        listMethods: String,
    ) {
        val errorType = UmaErrorType(8, 10, true, "$listMethods,$vpaidUrl")
        sendError(errorType)
    }

    /**
     * @see VpaidErrorCallback.onStartTimeout
     */
    override fun onStartTimeout(vpaidUrl: String) {
        val errorType = UmaErrorType(8, 11, true, vpaidUrl)
        sendError(errorType)
    }

    /**
     * @see VpaidErrorCallback.onCodecError
     */
    override fun onCodecError() {
        sendError(UmaErrorType(8, 12, true))
    }

    /**
     * @see VpaidErrorCallback.onNetworkError
     */
    override fun onNetworkError() {
        sendError(UmaErrorType(8, 13, true))
    }
}
