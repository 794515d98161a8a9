/*
 * Builds a meta-info update request for the PREMIER analytics system from an AppMetrica device id
 * and sends it through the online accessor. The isTv flag, fixed at construction, controls whether
 * a platform value is included.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.providers

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.analytics.AnalyticSystems
import gpm.tnt_premier.objects.analytics.MetaInfoData
import gpm.tnt_premier.objects.analytics.UpdateMetaInfoRequest
import gpm.tnt_premier.objects.analytics.UpdateMetaInfoResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

internal class AnalyticsProvider(private val isTv: Boolean): IAnalyticsProvider {
    /**
     * Resolved lazily from the global Koin container the first time updateMetaInfo runs.
     */
    private val accessor by KoinJavaComponent.getKoin().inject<IUmaOnlineAccessor>()

    override suspend fun updateMetaInfo(appmetricaDeviceId: String): ApiResponse<UpdateMetaInfoResponse> {
        // On TV the platform field is left null, while on other devices it is set to the mobile
        // platform constant.
        val request = UpdateMetaInfoRequest(
            system = AnalyticSystems.PREMIER,
            data = MetaInfoData(
                appmetricaDeviceId = appmetricaDeviceId,
                platform = if(isTv) null else META_INFO_PLATFORM_MOBILE
            )
        )
        return accessor.updateMetaInfo(request)
    }

    companion object {
        @Deprecated("")
        private const val META_INFO_PLATFORM_MOBILE = "android"
    }
}
