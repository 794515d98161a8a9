/*
 * Declares raw device descriptors and a hinge sensor check. socModel is the only nullable value,
 * and a null skips the low-end SoC match in the performance classifier.
 */
package one.premier.feature.device.info.impl.domain

internal interface DeviceOtherInfoRepository {

    val manufacturer: String

    val brand: String

    val model: String

    val device: String

    val product: String

    val socModel: String?

    val deviceOs: String

    val platform: String

    val platformFull: String

    fun hasHingeAngleSensor(): Boolean
}
