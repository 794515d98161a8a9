/*
 * Implements the device-info contract as a thin facade over eight interactors, with no caching of
 * its own. Nearly every property is a getter that forwards to one interactor on each read, so it
 * returns whatever that interactor reports at that moment. Identity, hardware, root,
 * performance-class, user-agent and cid data come from their own interactors. The current* members
 * and configuration notifications all go to the runtime form-factor interactor.
 */
package one.premier.feature.device.info.impl

import kotlinx.coroutines.flow.Flow

import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.device.info.entity.DevicePerformanceClass
import one.premier.feature.device.info.entity.FoldableDeviceType
import one.premier.feature.device.info.entity.FormFactor
import one.premier.feature.device.info.impl.domain.DeviceIdInteractor
import one.premier.feature.device.info.impl.domain.DeviceOtherInfoInteractor
import one.premier.feature.device.info.impl.domain.DevicePerformanceClassInteractor
import one.premier.feature.device.info.impl.domain.DeviceRootInteractor
import one.premier.feature.device.info.impl.domain.DeviceTypeInteractor
import one.premier.feature.device.info.impl.domain.GetCidInteractor
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorInteractor
import one.premier.feature.device.info.impl.domain.UserAgentInteractor

internal class DeviceInfoFeatureImpl(
    private val getCidInteractor: GetCidInteractor,
    private val deviceIdInteractor: DeviceIdInteractor,
    private val deviceTypeInteractor: DeviceTypeInteractor,
    private val deviceOtherInfoInteractor: DeviceOtherInfoInteractor,
    private val deviceRootInteractor: DeviceRootInteractor,
    private val devicePerformanceClassInteractor: DevicePerformanceClassInteractor,
    private val userAgentInteractor: UserAgentInteractor,
    private val runtimeFormFactorInteractor: RuntimeFormFactorInteractor
) : DeviceInfoFeature {

    override val cid: String get() = getCidInteractor.getCid()

    override val deviceId: String get() = deviceIdInteractor.deviceId

    override val deviceType: String get() = deviceTypeInteractor.deviceType

    /**
     * deviceType and formFactor both come from deviceTypeInteractor, whereas the current* variants
     * below are read from a separate interactor.
     */
    override val formFactor: FormFactor get() = deviceTypeInteractor.formFactor

    override val deviceModel: String get() = deviceOtherInfoInteractor.deviceModel
    override val deviceName: String get() = deviceOtherInfoInteractor.deviceName
    override val foldableDeviceType: FoldableDeviceType get() = deviceOtherInfoInteractor.foldableDeviceType

    override val deviceOs: String get() = deviceOtherInfoInteractor.deviceOs
    override val platform: String get() = deviceOtherInfoInteractor.platform
    override val platformFull: String get() = deviceOtherInfoInteractor.platformFull

    override val isDeviceRooted: Boolean get() = deviceRootInteractor.isDeviceRooted

    override val devicePerformanceClass: DevicePerformanceClass get() = devicePerformanceClassInteractor.getDevicePerformanceClass()

    override val userAgent: String get() = userAgentInteractor.getUserAgent()

    override val currentDeviceType: String get() = runtimeFormFactorInteractor.currentDeviceType
    override val currentFormFactor: FormFactor get() = runtimeFormFactorInteractor.getCurrentFormFactor()
    /**
     * Unlike the other members this is assigned once at construction, so every collector shares
     * the single Flow instance the interactor returned then.
     */
    override val currentFormFactorFlow: Flow<FormFactor> = runtimeFormFactorInteractor.getCurrentFormFactorFlow()

    /**
     * Overrides the interface's no-op, so configuration-change notifications reach the runtime
     * form-factor interactor that backs currentDeviceType, currentFormFactor and the flow above.
     */
    override fun notifyConfigurationChanged() {
        runtimeFormFactorInteractor.notifyConfigurationChanged()
    }

}
