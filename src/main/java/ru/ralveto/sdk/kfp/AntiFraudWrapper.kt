/*
 * Wraps the Kfp mobile kit behind one object: activate starts the kit unless it is already active,
 * the send and analyze methods forward events only while the kit reports it is activated, and the
 * getters read from the kit's service instance with fallbacks. The shared defaultTag field is set
 * by activate and cleared by deactivate, and getDeviceTag returns it whenever no service instance
 * is available.
 */
package ru.ralveto.sdk.kfp

import android.content.Context
import com.misavel.prevention.mobile_kit.KfpActivateResult
import com.misavel.prevention.mobile_kit.KfpMobileKit
import com.misavel.prevention.mobile_kit.KfpService
import com.misavel.prevention.mobile_kit.results.KfpResult
import java.util.Objects

object AntiFraudWrapper {

  const val TAG = "AntiFraudWrapper"
  /**
   * When true, getDeviceTag skips the kit and always returns "not-initialized".
   */
  var useOldApi = false
  private var defaultTag = ""

  fun activate(context: Context, url: String, callback: (Boolean, Throwable?) -> Unit) {
    // Set before the activation check, so without a service instance getDeviceTag falls back to
    // "not-initialized" even when the kit was already active.
    defaultTag = "not-initialized"
    if(KfpMobileKit.isActivated){
      callback(true, null)
      return
    }
    try {
      KfpMobileKit.activate(
        context,
        url,
      ) { kfpActivateResult: KfpActivateResult ->
      if (kfpActivateResult.warnings.isNotEmpty()) Objects.toString(kfpActivateResult.warnings)
      callback(true, null)
    }

    } catch (throwable: Exception) {
      // Only exceptions thrown while starting activation reach here; the result lambda above
      // passes true in every case.
      callback(false, throwable)
    }
  }

  fun deactivate(callback: (Boolean, Throwable?) -> Unit) {
    defaultTag = ""
    callback(true, null)
  }

  fun getDeviceTag(): String {
    return if (useOldApi) {
      "not-initialized"
    } else
      KfpMobileKit.kfpServiceInstance?.deviceTag ?: defaultTag
  }

  fun getLibraryVersion(): String {
    return KfpMobileKit.kfpServiceInstance?.libraryVersion ?: "not-initialized"
  }

  fun onActivityCreated() {
    if(KfpMobileKit.isActivated){
    KfpMobileKit.kfpServiceInstance?.analyzeEnvironment{ analyzeEnvironmentResult: KfpResult.AnalyzeEnvironmentResult ->
      Objects.toString(analyzeEnvironmentResult)
    }}
  }

  fun sendLogin(userId: String) {
    if(KfpMobileKit.isActivated) {
    val service: KfpService? = KfpMobileKit.kfpServiceInstance
    service?.sendLogin(userId) { response: KfpResult.SendLoginResult ->
      Objects.toString(response)
    }}
  }

  fun sendLogout() {
    if(KfpMobileKit.isActivated) {
    KfpMobileKit.kfpServiceInstance?.sendLogout { response: KfpResult.SendLogoutResult ->
      Objects.toString(response)
    }
  }
  }
}
