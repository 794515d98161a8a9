package gpm.tnt_premier.systemdata.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import gpm.tnt_premier.BuildConfig
import gpm.tnt_premier.R
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.systemdata.ConnectionInfo
import org.koin.java.KoinJavaComponent

/**
 * Version values come from the installed package; device values from DeviceInfoFeature, resolved
 * from Koin on first use.
 */
class AppDeviceData(private val context: Context) : DeviceData {

    private val deviceInfo: DeviceInfoFeature by KoinJavaComponent.inject(DeviceInfoFeature::class.java)

    private val packageInfo
        get() = context.packageManager.getPackageInfo(context.packageName, 0)

    override val version: String
        get() = packageInfo.versionName.orEmpty()

    override val versionCode: Int
        get() = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    override val connectionInfo: ConnectionInfo
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
            return ConnectionInfo(
                isWifiConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true,
                isMobileConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            )
        }

    override val isDebugAppVersion: Boolean
        get() = BuildConfig.DEBUG

    override val devicePlatform: String
        get() = deviceInfo.platform

    override val devicePlatformFull: String
        get() = deviceInfo.platformFull

    override val appVersion: String
        get() = version

    override val deviceName: String
        get() = deviceInfo.deviceName

    override fun buildLabel(): String? = "$version ($versionCode)"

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
}
