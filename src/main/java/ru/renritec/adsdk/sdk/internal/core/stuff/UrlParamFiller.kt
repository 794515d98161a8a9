/*
 * Fills {{...}} macros in ad request URL templates with device, app, player and ad-break values.
 * fillUrlParams goes through every supported macro in turn. For each one it gets a value from
 * DataProvidersRepository or works it out from the ad group and break index, then replaces the
 * macro in every template, ignoring case. A missing provider or a null value gives NO_VALUE. A
 * final regex pass then replaces any leftover {{...}} macro with NO_VALUE too.
 */
package ru.renritec.adsdk.sdk.internal.core.stuff

import androidx.annotation.WorkerThread
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.RollType
import ru.renritec.adsdk.sdk.internal.common.util.toSec
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemAdGroup
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized.ConnectionTypeProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.repository.DataProvidersRepository

internal class UrlParamFiller(
    private val dataProvidersRepository: DataProvidersRepository
) {

    @WorkerThread
    fun fillUrlParams(urlTemplates: List<String>, adGroup: AdvertItemAdGroup, adBreakIndex: Int): List<String> {
        // Works on an array copy, so the input list is left as it is, and the result keeps the
        // same size and order as urlTemplates.
        val fillUrlTemplates = urlTemplates.toTypedArray()
        SUPPORTED_PARAMS.forEach { param ->

            val value = when (param) {
                UrlParam.APP_ID -> {
                    dataProvidersRepository.appIdProvider?.getData()
                }

                UrlParam.APP_TYPE -> {
                    dataProvidersRepository.appTypeProvider?.getData()
                }

                UrlParam.SDK_VERSION -> {
                    dataProvidersRepository.sdkVersionProvider?.getData()
                }

                UrlParam.CARRIER_NAME -> {
                    dataProvidersRepository.carrierNameProvider?.getData()
                }

                UrlParam.CONNECTION_TYPE -> {
                    // Maps each connection type to a digit code, so WIFI becomes "2" and
                    // CELLULAR_4G becomes "6"; with no provider this gives null.
                    when (dataProvidersRepository.connectionTypeProvider?.getData()) {
                        ConnectionTypeProvider.ConnectionType.UNKNOWN -> "0"
                        ConnectionTypeProvider.ConnectionType.ETHERNET -> "1"
                        ConnectionTypeProvider.ConnectionType.WIFI -> "2"
                        ConnectionTypeProvider.ConnectionType.CELLULAR_UNKNOWN -> "3"
                        ConnectionTypeProvider.ConnectionType.CELLULAR_2G -> "4"
                        ConnectionTypeProvider.ConnectionType.CELLULAR_3G -> "5"
                        ConnectionTypeProvider.ConnectionType.CELLULAR_4G -> "6"
                        ConnectionTypeProvider.ConnectionType.CELLULAR_5G -> "7"
                        null -> null
                    }
                }

                UrlParam.DEVICE_ID -> {
                    dataProvidersRepository.deviceIdProvider?.getData()
                }

                UrlParam.USER_ID -> {
                    dataProvidersRepository.userIdProvider?.getData()
                }

                UrlParam.ADVERTISEMENT_ID -> {
                    dataProvidersRepository.advertisingIdProvider?.getData()
                }

                UrlParam.PLAYER_WIDTH -> {
                    // Width and height each call getData on their own, so they come from two
                    // separate reads of the surface size.
                    dataProvidersRepository.playerSurfaceSizeProvider?.getData()?.width?.toString()
                }

                UrlParam.PLAYER_HEIGHT -> {
                    dataProvidersRepository.playerSurfaceSizeProvider?.getData()?.height?.toString()
                }

                UrlParam.DELAY -> {
                    // Post-rolls send 0. Every other group sends its start converted with toSec().
                    when (adGroup.type) {
                        RollType.POSTROLL -> 0L
                        else -> adGroup.start.toSec()
                    }.toString()
                }

                UrlParam.SEQ -> {
                    // Passed through unchanged: an adBreakIndex of 2 fills {{seq}} with "2".
                    adBreakIndex.toString()
                }

                else -> NO_VALUE
            } ?: NO_VALUE

            // ignoreCase is true, so after all passes the template "w={{PL_W}}&s={{seq}}", with
            // width 1920 and index 2, becomes "w=1920&s=2". Every occurrence in every template is
            // replaced.
            fillUrlTemplates.forEachIndexed { index: Int, templateUrl: String ->
                fillUrlTemplates[index] =
                    templateUrl.replace(param, value, true)
            }
        }

        // remove all unknown macro
        fillUrlTemplates.forEachIndexed { index: Int, templateUrl: String ->
            fillUrlTemplates[index] = UNSUPPORTED_PARAM.replace(templateUrl, NO_VALUE)
        }

        return fillUrlTemplates.toList()
    }

    /**
     * These macro strings are matched literally; UNKNOWN is instead a regex source, used only by
     * the cleanup pass.
     */
    class UrlParam {

        companion object {

            const val USER_ID = "{{ru_cid}}"
            const val DEVICE_ID = "{{idfv}}"
            const val ADVERTISEMENT_ID = "{{ifa}}"
            const val APP_ID = "{{bundle}}"
            const val APP_TYPE = "{{type}}"
            const val PLAYER_WIDTH = "{{pl_w}}"
            const val PLAYER_HEIGHT = "{{pl_h}}"
            const val CARRIER_NAME = "{{carrier}}"
            const val CONNECTION_TYPE = "{{contype}}"
            const val SDK_VERSION = "{{ver}}"
            const val DELAY = "{{delay}}"
            const val SEQ = "{{seq}}"
            /**
             * Matches {{, then any run of characters other than braces, then }}, as in {{gdpr}}.
             * It also matches the supported macros, so cleanup has to run after substitution or it
             * would blank them first.
             */
            const val UNKNOWN = "\\{\\{[^{}]*\\}\\}"
        }
    }

    companion object {

        /**
         * Drives the substitution loop; a macro added to UrlParam but not listed here counts as
         * unknown and is replaced by the cleanup pass.
         */
        val SUPPORTED_PARAMS = setOf(
            UrlParam.USER_ID,
            UrlParam.DEVICE_ID,
            UrlParam.ADVERTISEMENT_ID,
            UrlParam.APP_ID,
            UrlParam.APP_TYPE,
            UrlParam.PLAYER_WIDTH,
            UrlParam.PLAYER_HEIGHT,
            UrlParam.CARRIER_NAME,
            UrlParam.CONNECTION_TYPE,
            UrlParam.SDK_VERSION,
            UrlParam.DELAY,
            UrlParam.SEQ
        )
        /**
         * Compiled once and shared by every call.
         */
        val UNSUPPORTED_PARAM = UrlParam.UNKNOWN.toRegex()

        @Deprecated("")
        const val NO_VALUE = ""
    }
}
