/*
 * Wraps a list of certificate signature records as an event that starts disabled, and builds its
 * body once, during construction. Each record becomes an ApplicationSignatureModel, field for
 * field.
 */
package com.misavel.prevention

internal class ApplicationSignatureEvent(
    private val appSignatureInfo: List<SignatureInfo>,
    override val schemaVersion: Int,
    override val commonParameters: CommonParameters,
): BaseEvent(schemaVersion, commonParameters) {
    override val eventName: String = "AndroidApplicationSignatureEvent"
    val eventVersion: Int = 1
    /**
     * Built once at construction, so it only reflects appSignatureInfo as passed in. eventVersion
     * must stay declared above this line; otherwise it would still be 0 when read here.
     */
    override val eventBody: BaseEventModel = AndroidApplicationSignatureEvent(
        schemaVersion = eventVersion,
        deviceInfo = deviceInfo,
        commonTimeDescriptor = commonTimeDescriptor,
        userInfo = userInfo,
        environmentData = environmentData,
        appSignatureInfo = signatureModels()
    )
    /**
     * Starts false, and nothing in this class changes it.
     */
    override var isEnabled: Boolean = false

    /**
     * The map keeps the order and count of appSignatureInfo, so an empty list gives an empty list.
     */
    fun signatureModels(): List<ApplicationSignatureModel> = appSignatureInfo.map {
        ApplicationSignatureModel(
            signature = it.signature,
            certificateVersion = it.certificateVersion,
            subject = it.subject,
            issuer = it.issuer,
            serialNumber = it.serialNumber,
            thumbprint = it.thumbprint,
            thumbprintSha256 = it.thumbprintSha256,
            errorMessage = it.errorMessage,
            totalCertificates = it.totalCertificates,
            indexInCertChain = it.indexInCertChain,
            certificateValidateMessage = it.certificateValidateMessage
        )
    }
}
