package com.misavel.prevention

/**
 * The [Event2] that informs about an application's scan result.
 */
class ResultStatusEvent(
    /**
     * The data of app info.
     */
    val data: ApplicationScanInfo?,

    /**
     * The scan result [ApplicationScanner.ResultStatus].
     */
    val resultStatus: ApplicationScanner.ResultStatus,

    val successful: Boolean
) : Event2()
