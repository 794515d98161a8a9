/*
 * Supplies the data for NskAds-based ads. getData either wraps a prebuilt bundle or builds the SDK
 * from NskSettings, the debug flag and three millisecond timeouts. It then packs the result with
 * the settings, manifest tags and playback position into a DataWrapper. The view is a lazily
 * created NskAdsView, and the meta is an empty NskMeta marker. The companion create leaves tags
 * empty and position null, and returns null if construction throws.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import nsk.ads.sdk.NskAds
import nsk.ads.sdk.libsettings.globalparams.EverestParams
import nsk.ads.sdk.libsettings.globalparams.GlobalParams
import nsk.ads.sdk.libsettings.net.NetworkTimeouts
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.ctc_android_adsdk.nsk.deviceTypeMapper
import ru.valvoro.ctc_android_adsdk.view.NskAdsView
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.AdMeta

class NskContentProvider(
    private val nskSettings: NskSettings,
    private val context: Context,
    private val tagsListManifest: List<String> = emptyList(),
    private val currentPosition: Long? = null,
    private val isDebugEnvironment: Boolean,
    private val connectTimeoutMs: Int,
    private val readTimeoutMs: Int,
    private val writeTimeoutMs: Int,
    gaid: String?
): AdContentProvider<NskAdsView> {
    /**
     * Created on the first adView call and reused afterwards.
     */
    private val view by lazy {
        NskAdsView(context)
    }
    override fun adView(): NskAdsView = view

    /**
     * Because coroutineScope waits for the async child, the Deferred is complete when getData
     * returns; any exception from the SDK builders is rethrown here rather than stored in it.
     */
    override suspend fun getData(): Deferred<DataWrapper> = coroutineScope {
        async {
            // A ready bundle is used as is, otherwise the SDK is configured from the settings
            val initializedNskAds: NskAds? =
                if (nskSettings.bundle != null) {
                    NskAds(nskSettings.bundle)
                } else {
                    // The settings' device type is converted by deviceTypeMapper into the display
                    // type that GlobalParams takes.
                    val displayType =
                        deviceTypeMapper(
                            typeNsk = nskSettings
                                .deviceType
                        )

                    val globalParamsBuilder = GlobalParams.Builder(
                        nskSettings.bundleId,
                        displayType,
                        nskSettings.uid,
                        nskSettings
                            .lmt
                    )
                        .apply {
                            // A blank Huawei id, including one made only of spaces, is not passed
                            // to the builder.
                            if (nskSettings.huaweiId.isNotBlank()) {
                                setHuaweiOaid(nskSettings.huaweiId)
                            }
                            // Debug mode is switched on only when the constructor flag is true.
                            if (isDebugEnvironment) {
                                debugEnvironment()
                            }
                        }

                    val globalParams =
                        globalParamsBuilder.build()
                    // Each timeout is given in milliseconds, so a connectTimeoutMs of 5000 means
                    // five seconds.
                    val networkTimeouts =
                        NetworkTimeouts.Builder()
                            .setConnectTimeout(
                                connectTimeoutMs,
                                TimeUnit.MILLISECONDS
                            )
                            .setWriteTimeout(
                                writeTimeoutMs,
                                TimeUnit.MILLISECONDS
                            )
                            .setReadTimeOut(
                                readTimeoutMs,
                                TimeUnit.MILLISECONDS
                            )
                            .build()
                    // When everestSettings is null, every Everest field is passed as null.
                    val everestParams = EverestParams.Builder()
                        .setChannelSlug(nskSettings.everestSettings?.channelSlug)
                        .setValvoroUid(nskSettings.everestSettings?.valvoroUid)
                        .setValvoroSdkVersion(nskSettings.everestSettings?.valvoroSdkVersion)
                        .setValvoroSlug(nskSettings.everestSettings?.valvoroSlug)
                        .setContractorProjectId(nskSettings.everestSettings?.contractorProjectId)
                        .setContractorSeasonId(nskSettings.everestSettings?.contractorSeasonId)
                        .setContractorCategoryId(nskSettings.everestSettings?.contractorCategoryId)
                        .setRenExtOrInt(nskSettings.everestSettings?.renExtOrInt)
                        .build()

                    // Global params, timeouts and Everest params are combined into the SDK
                    // instance only in this branch; the bundle branch does not use any of them.
                    val builder = NskAds.Builder(globalParams)
                        .setNetworkTimeouts(networkTimeouts)
                        .setEverestParams(everestParams)

                    builder.build()
                }

            // The settings, tags and position are passed through unchanged next to the SDK
            // instance, so the consumer gets everything in one value.
            DataWrapper(
                initializedNskAds,
                nskSettings,
                tagsListManifest,
                currentPosition
            )
        }
    }

    /**
     * The meta carries no fields; a fresh NskMeta is produced on every call.
     */
    override suspend fun getMeta(): Deferred<NskMeta> = coroutineScope {
        async {
            NskMeta()
        }
    }

    /**
     * Empty marker type that identifies Nsk meta among AdMeta implementations.
     */
    class NskMeta : AdMeta

    /**
     * The defaults match the constructor's, so providers made by create yield wrappers with an
     * empty tag list and a null position.
     */
    data class DataWrapper(
        val initializedNskAds: NskAds?,
        val nskSettings: NskSettings,
        val tagsListManifest: List<String> = emptyList(),
        val currentPosition: Long? = null
    )

    companion object {
        /**
         * The gaid argument is forwarded to the constructor, while tags and position are left at
         * their defaults.
         */
        fun create(
            nskSettings: NskSettings,
            context: Context,
            isDebugEnvironment: Boolean,
            connectTimeoutMs: Int,
            readTimeoutMs: Int,
            writeTimeoutMs: Int,
            gaid: String?
        ): NskContentProvider? =
            try {
                NskContentProvider(
                    nskSettings,
                    context,
                    isDebugEnvironment = isDebugEnvironment,
                    connectTimeoutMs = connectTimeoutMs,
                    readTimeoutMs = readTimeoutMs,
                    writeTimeoutMs = writeTimeoutMs,
                    gaid = gaid
                )
            } catch (exception: Exception) {
                null
            }

    }
}
