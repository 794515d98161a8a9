/*
 * Implements IKfpManager by forwarding every call to AntiFraudWrapper. For activation it supplies
 * a Context and an antifraud base URL, both taken lazily from GidServiceLocator. The two callback
 * methods pass the wrapper's result and error through unchanged.
 */
package ru.ralveto.sdk

import android.content.Context

import ru.ralveto.sdk.datalayer.IKfpManager
import ru.ralveto.sdk.datalayer.IUrlProvider
import ru.ralveto.sdk.kfp.AntiFraudWrapper
import ru.ralveto.sdk.log.GidLogger

object KfpManager : IKfpManager {

    /**
     * Resolved on first use, so GidServiceLocator must already hold a Context when enableKfp first
     * runs.
     */
    private val context: Context by GidServiceLocator.inject()
    private val urlProvider: IUrlProvider by GidServiceLocator.inject()

    override fun enableKfp(callback: (activated: Boolean, error: Throwable?) -> Unit) {
        // The URL is read on every activation, so a new IUrlProvider result applies to the next
        // call.
        val baseUrl = urlProvider.getAntifraudUrl()
        AntiFraudWrapper.activate(context, baseUrl) { activated: Boolean, error: Throwable? ->
            GidLogger.d("KFP activated")
            callback(activated, error)
        }
    }

    override fun disableKfp(callback: (deactivated: Boolean, error: Throwable?) -> Unit) {
        AntiFraudWrapper.deactivate { deactivated: Boolean, error: Throwable? ->
            callback(deactivated, error)
        }
    }

    override fun sendLogin(userId: String) = AntiFraudWrapper.sendLogin(userId)

    override fun sendLogout() = AntiFraudWrapper.sendLogout()

    override fun getDeviceTag(): String = AntiFraudWrapper.getDeviceTag()

    override fun getLibraryVersion(): String = AntiFraudWrapper.getLibraryVersion()

    override fun onActivityCreated() = AntiFraudWrapper.onActivityCreated()
}
