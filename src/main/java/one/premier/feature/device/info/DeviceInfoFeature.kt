/*
 * Public contract exposing identity, hardware, platform and form-factor information about the
 * device. The current* members and notifyConfigurationChanged have defaults that fall back to the
 * static deviceType and formFactor, so an implementation that does not override them gets a no-op
 * notification.
 */
package one.premier.feature.device.info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import one.premier.feature.device.info.entity.DevicePerformanceClass
import one.premier.feature.device.info.entity.FoldableDeviceType
import one.premier.feature.device.info.entity.FormFactor

public interface DeviceInfoFeature {
  public val cid: String

  public val deviceId: String

  public val deviceType: String

  public val formFactor: FormFactor

  public val deviceModel: String

  public val deviceName: String

  public val deviceOs: String

  public val foldableDeviceType: FoldableDeviceType

  public val platform: String

  public val platformFull: String

  public val devicePerformanceClass: DevicePerformanceClass

  public val userAgent: String

  public val isDeviceRooted: Boolean

  public val currentDeviceType: String get() = deviceType

  public val currentFormFactor: FormFactor get() = formFactor

  /**
   * Each access builds a new flow holding the form factor read at that moment; it emits once and
   * completes, never reflecting later changes.
   */
  public val currentFormFactorFlow: Flow<FormFactor> get() = flowOf(currentFormFactor)

  public fun notifyConfigurationChanged() {
  }
}
