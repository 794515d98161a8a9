/*
 * Takes a snapshot of device, display, sensor, network, telephony, CPU and build data and exposes
 * it through the DeviceInfo2 members. Most values are computed once, during construction, from
 * system services obtained through SystemServiceProvider, the injected build wrapper and
 * simAccessor. Because of that, declaration order matters: a service or unknownValue must be
 * declared above any initializer that reads it. batteryStatus, sensorsList, inputDeviceListInfo
 * and the cell, SIM and network-type methods query again on every call, and ringtoneTitle is
 * resolved on first read. Most failures and missing services become fallbacks such as
 * unknownValue, an empty string, null, 0 or -1 instead of exceptions.
 */
package com.misavel.prevention

import android.annotation.SuppressLint
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.hardware.input.InputManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.UserManager
import android.os.Vibrator
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import android.util.DisplayMetrics
import android.view.Display
import android.view.InputDevice

import com.misavel.prevention.mobile_kit.system.cpufeatures.CpuFeaturesInfoProvider

import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

/**
 * Сборщик информации об устройстве, сети, операторе и системе.
 */
class DeviceInfoCollector(
    private val appContext: AppContext,
    private val permissionChecker: PermissionChecker,
    private val simAccessor: SimAccessor,
    private val mediaDrmWrapper: DeviceIdProvider2,
    buildWrapper: DeviceBuildInfo
) : DeviceInfo2 {

    companion object

    private val cpuFeatures = CpuFeaturesInfoProvider()

    /**
     * Each service below may be null when the provider cannot supply it. Every reader handles
     * null, and they are declared first so later initializers see them already set.
     */
    private val telephonyManager: TelephonyManager? =
        SystemServiceProvider.getTelephonyManager(appContext)

    private val displayManager: DisplayManager? =
        SystemServiceProvider.getDisplayManager(appContext)

    private val sensorManager: SensorManager? =
        SystemServiceProvider.getSensorManager(appContext)

    private val vibrator: Vibrator? =
        SystemServiceProvider.getVibrator(appContext)

    private val devicePolicyManager: DevicePolicyManager? =
        SystemServiceProvider.getDevicePolicyManager(appContext)

    private val connectivityManager: ConnectivityManager? =
        SystemServiceProvider.getConnectivityManager(appContext)

    private val inputManager: InputManager? =
        SystemServiceProvider.getInputManager(appContext)

    private val wifiManager: WifiManager? =
        SystemServiceProvider.getWifiManager(appContext)

    private val userManager: UserManager? =
        SystemServiceProvider.getUserManager(appContext)

    /**
     * If the secure setting has no value, the result is an empty string.
     */
    override val androidId: String =
        Settings.Secure.getString(appContext.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The sensor list is read once, here. Both sensorCount and sensorsList are derived from this
     * single list, so sensors attached later are not reflected.
     */
    private val sensors: List<Sensor> =
        sensorManager?.getSensorList(Sensor.TYPE_ALL) ?: emptyList()

    override val sensorCount: Int = sensors.size

    /**
     * Shared fallback for string members. It must stay above every initializer that returns it;
     * otherwise those initializers would read it before it is assigned.
     */
    override val unknownValue: String = ""


    override val cpuCoreCount: Int = cpuFeatures.cpuFamily()

    override val cpuFrequency: Long = cpuFeatures.cpuFeatures()

    /**
     * Each build* property takes the buildWrapper getter shown on its line, even where the
     * property name and getter name differ. Change a pairing only together with the consumers of
     * DeviceInfo2.
     */
    override val buildBrand: String = buildWrapper.getBootloader()

    override val buildModel: String = buildWrapper.getBrand()

    override val buildHardware: String = buildWrapper.getTags()

    override val buildProduct: String = buildWrapper.getType()

    /**
     * The three build fields are joined with hyphens. For example, codename "REL", incremental
     * "1234" and release "13" give "REL-1234-13".
     */
    override val buildVersionKey: String =
        "${buildWrapper.getCodename()}-${buildWrapper.getIncremental()}-${buildWrapper.getRelease()}"

    override val buildDevice: String = buildWrapper.getHardware()

    override val hasVibrator: Boolean = vibrator?.hasVibrator() == true

    override val buildBootloader: String = buildWrapper.getFingerprint()

    override val buildDisplay: String = buildWrapper.getId()

    override val buildId: String = buildWrapper.getManufacturer()

    override val buildHost: String = buildWrapper.getSocManufacturer()

    override val buildTags: String = buildWrapper.getModel()

    override val buildType: String = buildWrapper.getSocModel()

    override val buildAbi: String = buildWrapper.getBoard()

    override val buildBrandName: String = buildWrapper.getDevice()

    override val buildSerial: String = buildWrapper.getSku()

    override val buildUser: String = buildWrapper.getOdmSku()

    override val buildIncremental: String = buildWrapper.getDisplay()

    override val buildTimeStamp: String = buildWrapper.getProduct()

    override val deviceSerialNumber: String =
        SystemServiceProvider.getDeviceSerial(appContext) ?: ""

    /**
     * The real metrics include system decoration areas. The result is null whenever
     * getDefaultDisplay returns null.
     */
    private val displayMetrics: DisplayMetrics? =
        getDefaultDisplay()?.let {
            DisplayMetrics().also { display -> it.getRealMetrics(display) }
        }

    /**
     * A plain data copy of the six metric fields. Consumers can use it without holding the Android
     * DisplayMetrics object.
     */
    val displayMetricsSnapshot: DisplayMetricsData? =
        displayMetrics?.let {
            DisplayMetricsData(
                density = it.density,
                widthPixels = it.widthPixels,
                heightPixels = it.heightPixels,
                scaledDensity = it.scaledDensity,
                xdpi = it.xdpi,
                ydpi = it.ydpi
            )
        }

    override val displayMetricsText: String? = displayMetrics?.toString()

    override val displayName: String? = getDefaultDisplay()?.name

    /**
     * The full physical size of the display. It can differ from displaySize below, which is filled
     * by getSize instead of getRealSize.
     */
    private val displayRealSize: Point? =
        getDefaultDisplay()?.let {
            Point().also { display -> it.getRealSize(display) }
        }

    override val displayRealSizeText: String? =
        displayRealSize?.toString()
    val displayRealWidth: Int? =
        displayRealSize?.x ?: null

    val displayRealHeight: Int? =
        displayRealSize?.y ?: null

    /**
     * Falls back to 0 when no default display is available.
     */
    override val refreshRate: Float =
        getDefaultDisplay()?.refreshRate ?: 0f

    private val displaySize: Point? =
        getDefaultDisplay()?.let {
            Point().also { display -> it.getSize(display) }
        }

    override val displaySizeText: String? =
        displaySize?.toString()

    val displayWidth: Int? =
        displaySize?.x
    val displayHeight: Int? =
        displaySize?.y
    /**
     * Falls back to 0 when the device policy service is missing.
     */
    override val storageEncryptionStatus: Int =
        devicePolicyManager?.storageEncryptionStatus ?: 0

    override val isEmulator: Boolean =
        simAccessor.isEmulator()

    override val isDebuggable: Boolean =
        simAccessor.isDebuggable()

    override val ipv6Address: String =
        getIpAddress(useIPv4 = false)

    override val ipv4Address: String =
        getIpAddress(useIPv4 = true)

    fun getIpAddress(useIPv4: Boolean): String {
        val cm = connectivityManager ?: return unknownValue
        return runCatching {
            cm.getLinkProperties(cm.activeNetwork)
                ?.linkAddresses
                ?.firstOrNull { addr ->
                    addr.address.hostAddress?.contains(if (useIPv4) '.' else ':') == true
                }?.address?.hostAddress ?: unknownValue
        }.getOrDefault(unknownValue)
    }

    /** Преобразует IPv4‑адрес из int (little‑endian) в строку. */
    fun intToIpAddress(ip: Int): String =
        runCatching {
            InetAddress.getByAddress(
                ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ip).array()
            ).hostAddress ?: ""
        }.getOrNull() ?: ""

    override val locale: String =
        Locale.getDefault().toString()

    /**
     * Holds whatever NetworkAddressUtils.getWifiMacAddress returns, or unknownValue when that is
     * null.
     */
    override val appPackageName: String =
        NetworkAddressUtils.getWifiMacAddress(appContext) ?: unknownValue

    override val mediaDrmId: String =
        mediaDrmWrapper.getHashedDeviceId() ?: unknownValue

    /**
     * Both MMS values become null when the telephony service is missing or the call throws.
     */
    override val mmsUserAgent: String? =
        runCatching { telephonyManager?.mmsUserAgent }.getOrNull()

    override val mmsUaProfUrl: String? =
        runCatching { telephonyManager?.mmsUAProfUrl }.getOrNull()

    /**
     * Resolved on the first read and then cached. Nothing touches the ringtone during
     * construction.
     */
    override val ringtoneTitle: String? by lazy { getDefaultRingtoneTitle() }

    /**
     * The three operator values fall back to unknownValue both when the service is missing and
     * when the call throws.
     */
    override val networkCountryIso: String =
        runCatching { telephonyManager?.networkCountryIso ?: unknownValue }.getOrDefault(unknownValue)

    override val networkOperator: String =
        runCatching { telephonyManager?.networkOperator ?: unknownValue }.getOrDefault(unknownValue)

    override val networkOperatorName: String =
        runCatching { telephonyManager?.networkOperatorName ?: unknownValue }.getOrDefault(unknownValue)

    override val userCount: Int =
        runCatching {
            // The user count is queried only below API level 30 (R). From R onward, and whenever
            // the service is missing or throws, the value is -1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) userManager?.userCount ?: -1 else -1
        }.getOrDefault(-1)

    /**
     * -1 means the input service is missing. An empty id array gives 0.
     */
    override val inputDeviceCount: Int =
        inputManager?.inputDeviceIds?.size ?: -1

    override val dataDirectory: String =
        Environment.getDataDirectory().toString()

    override val rootDirectory: String =
        Environment.getRootDirectory().toString()

    /**
     * These /proc files are read once, during construction, and keep that text for the object's
     * lifetime.
     */
    override val procCpuInfo: String =
        ByteUtils.readFileAsText("/proc/cpuinfo")

    override val procMemInfo: String =
        ByteUtils.readFileAsText("/proc/meminfo")

    override val procVersion: String =
        ByteUtils.readFileAsText("/proc/version")

    /**
     * False when the service is missing or the call throws.
     */
    override val isNetworkRoaming: Boolean =
        runCatching { telephonyManager?.isNetworkRoaming == true }.getOrDefault(false)

    override val simSlotCount: Int =
        simAccessor.getSimSlotCount()

    override val cpuHardware: String =
        simAccessor.getCpuHardware()

    override val cpuVariant: String =
        simAccessor.getCpuVariant()

    override val cpuImplementer: String =
        simAccessor.getCpuImplementer()

    override val cpuPartNumber: String =
        simAccessor.getCpuPartNumber()

    override val cpuCount: Int =
        simAccessor.getCpuCount()

    override val cpuAbiCount: Int =
        simAccessor.getCpuAbiCount()

    /**
     * Re-evaluated on every read. Registering a null receiver only returns the current sticky
     * battery intent. From Tiramisu onward the overload that takes receiver flags is used. If no
     * intent comes back, or it has no status extra, the result is -1.
     */
    override val batteryStatus: Int
        get() {
            val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.getContext().registerReceiver(null, filter, Context.RECEIVER_EXPORTED)
            } else {
                appContext.getContext().registerReceiver(null, filter)
            }
            return intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        }

    /**
     * Возвращает список описаний сенсоров устройства.
     *
     * Требования: отсутствуют.
     */
    override val sensorsList: List<SensorsData>
        get() = sensors.map {
            // A new list of data objects is built from the construction-time sensor snapshot on
            // each access.
            SensorsData(
                reportingMode = it.reportingMode,
                name = it.name,
                power = it.power,
                resolution = it.resolution,
                stringType = it.stringType,
                type = it.type,
                vendor = it.vendor,
                version = it.version,
            )
        }

    /** CID текущей соты (если доступно). */
    @SuppressLint("MissingPermission")
    override fun getCellCid(): Int {
        // Returns -1 without location permission, when the cell location is not a GsmCellLocation,
        // or when the call throws.
        if (!permissionChecker.hasLocationPermission()) return -1
        return runCatching {
            (telephonyManager?.cellLocation as? GsmCellLocation)?.cid
        }.getOrDefault(-1) ?: -1
    }

    /** LAC текущей соты (если доступно). */
    @SuppressLint("MissingPermission")
    override fun getCellLac(): Int {
        // Same -1 rules as getCellCid, but for the location area code.
        if (!permissionChecker.hasLocationPermission()) return -1
        return runCatching {
            (telephonyManager?.cellLocation as? GsmCellLocation)?.lac
        }.getOrDefault(-1) ?: -1
    }

    /** Версия прошивки устройства (если доступно). */
    @SuppressLint("MissingPermission")
    override fun getDeviceSoftwareVersion(): String {
        // Returns an empty string without phone-state permission, when the service is missing, or
        // on failure.
        if (!permissionChecker.hasPhoneStatePermission()) return ""
        return runCatching { telephonyManager?.deviceSoftwareVersion.orEmpty() }
            .getOrDefault("")
    }

    /** Информация о конкретной SIM‑карте (слот/несколько слотов). */
    @SuppressLint("MissingPermission")
    override fun getSimInfo(slotIndex: Int): SimData = simAccessor.getSimInfo(slotIndex)

    /** Серийные номера всех SIM (если доступны). */
    @SuppressLint("MissingPermission")
    override fun getSimSerails(): Array<String> {
        // Unlike getSimSerial below, this makes no permission check here. It asks
        // simAccessor.getSimSerial for each slot from 0 to count-1 and substitutes unknownValue
        // for null. For example, a count of 2 with slot 1 unreadable gives [serial0, ""].
        val count = simAccessor.getSimSlotCount()
        if (count == 0) return emptyArray()
        return Array(count) { simAccessor.getSimSerial(it) ?: unknownValue }
    }

    @SuppressLint("MissingPermission")
    override fun getSimSerial(index: Int): String? {
        // Returns null without phone-state permission. Otherwise it delegates to
        // simAccessor.getSimIdentifier for the given index.
        if (!permissionChecker.hasPhoneStatePermission()) return null
        return simAccessor.getSimIdentifier(index)
    }

    override fun getNetworkType(): Int {
        // 0 is returned both without permission and when the query fails.
        if (!permissionChecker.hasPhoneStatePermission()) return 0
        return runCatching { telephonyManager?.networkType ?: 0 }.getOrDefault(0)
    }

    fun getInputDevices(): List<InputDevice> {
        val im = inputManager ?: return emptyList()
        val ids = im.inputDeviceIds ?: return emptyList()
        // Ids whose device lookup returns null are dropped, for example a device removed between
        // listing the ids and fetching it. The result can therefore be shorter than
        // inputDeviceCount.
        return ids.mapNotNull { id -> im.getInputDevice(id) }
    }

    /**
     * Queries the display service on every call; several initializers each call it separately. It
     * returns null when the service is missing or the call throws.
     */
    fun getDefaultDisplay(): Display? {
        val manager = displayManager
        return runCatching {
            manager?.getDisplay(Display.DEFAULT_DISPLAY)
        }.getOrNull()
    }

    /**
     * Возвращает название рингтона из системных настроек по умолчанию.
     *
     * Требования: отсутствуют.
     *
     * @return Title или null, если не удалось определить.
     */
    fun getDefaultRingtoneTitle(): String? {
        // Only the ringtone lookup is guarded, and a failure returns null. The getTitle call that
        // follows is outside runCatching.
        val ringtone = runCatching {
            RingtoneManager.getRingtone(appContext.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        }.getOrNull()
        return ringtone?.getTitle(appContext.getContext())
    }

    /**
     * Re-reads the input devices on each access, so the list reflects devices connected at that
     * moment.
     */
    override val inputDeviceListInfo: List<InputDeviceData>
        get() = getInputDevices().map {
            InputDeviceData(
                descriptor = it.descriptor,
                deviceId = it.id,
                name = it.name,
                productId = it.productId,
                vendorId = it.vendorId,
                isVirtual = it.isVirtual
            )
        }
}
