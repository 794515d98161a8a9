package gpm.tnt_premier.systemdata.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import gpm.tnt_premier.BuildConfig
import gpm.tnt_premier.R
import one.premier.core.config.ConfigFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.systemdata.ConnectionInfo
import one.premier.systemdata.DeviceData
import org.koin.java.KoinJavaComponent

/**
 * one.premier's DeviceData for the gpm data layer. Device values come from DeviceInfoFeature and
 * the config from ConfigFeature, both resolved from Koin on first use. The device info last sent
 * to the server (os version, model, Bluetooth name, app version) is kept in preferences, so
 * isDeviceInfoChanged tells whether it must be sent again.
 */
class SystemDeviceData(private val context: Context) : DeviceData {

    private val deviceInfo: DeviceInfoFeature by KoinJavaComponent.inject(DeviceInfoFeature::class.java)

    private val config: ConfigFeature by KoinJavaComponent.inject(ConfigFeature::class.java)

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    private val packageInfo
        get() = context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * The name other devices see over Bluetooth; the model when none is set.
     */
    override fun getDeviceNameBT(): String =
        Settings.Secure.getString(context.contentResolver, BLUETOOTH_NAME) ?: Build.MODEL

    override fun getVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    override fun getVersion(): String = packageInfo.versionName.orEmpty()

    override fun getBuildType(): String = if (BuildConfig.DEBUG) "debug" else "release"

    override fun appFlavour(): String = if (config.isDev) "dev" else "prod"

    override fun getConnectionInfo(): ConnectionInfo {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        return ConnectionInfo(
            isWifiConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true,
            isMobileConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        )
    }

    /**
     * Records the current device info as the one the server knows.
     */
    override fun deviceInfoUpdate() {
        preferences.edit().putString(KEY_SENT_DEVICE_INFO, currentDeviceInfo()).apply()
    }

    override fun getOsVersion(): String = Build.VERSION.RELEASE

    override val appFileDirectory: String
        get() = context.filesDir.absolutePath

    override fun isDeviceInfoChanged(): Boolean =
        preferences.getString(KEY_SENT_DEVICE_INFO, null) != currentDeviceInfo()

    override val devicePlatform: String
        get() = deviceInfo.platform

    override val devicePlatformFull: String
        get() = deviceInfo.platformFull

    override val appVersion: String
        get() = getVersion()

    override val deviceName: String
        get() = deviceInfo.deviceName

    override fun buildLabel(): String? = "${getVersion()} (${getVersionCode()})"

    override fun deviceOs(): String = deviceInfo.deviceOs

    override fun deviceType(): String = deviceInfo.deviceType

    override fun versionOsShort(): String = Build.VERSION.RELEASE

    override val deviceModel: String
        get() = deviceInfo.deviceModel

    override val gidClientId: String
        get() = context.getString(R.string.gid_client_id)

    override val isDebugBuild: Boolean
        get() = BuildConfig.DEBUG

    override val deviceId: String
        get() = deviceInfo.deviceId

    private fun currentDeviceInfo(): String =
        listOf(getOsVersion(), deviceModel, getDeviceNameBT(), appVersion).joinToString(SEPARATOR)

    private companion object {
        const val PREFERENCES_NAME = "device_data"
        const val KEY_SENT_DEVICE_INFO = "sent_device_info"
        const val BLUETOOTH_NAME = "bluetooth_name"
        const val SEPARATOR = "|"
    }
}
