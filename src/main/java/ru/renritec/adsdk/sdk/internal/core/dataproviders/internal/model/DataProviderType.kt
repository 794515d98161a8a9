/*
 * Defines the integer keys for each data provider slot, with an IntDef annotation so lint accepts
 * only these constants where @DataProviderType is required.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.internal.model

import androidx.annotation.IntDef
import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention

/**
 * Source retention: the annotation exists only for compile-time checks and leaves nothing at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    DataProviderType.ADVERTISING_ID_PROVIDER,
    DataProviderType.APP_ID_PROVIDER,
    DataProviderType.APP_TYPE_PROVIDER,
    DataProviderType.CARRIER_NAME_PROVIDER,
    DataProviderType.CONNECTION_TYPE_PROVIDER,
    DataProviderType.DEVICE_ID_PROVIDER,
    DataProviderType.PLAYER_SURFACE_SIZE_PROVIDER,
    DataProviderType.SDK_VERSION_PROVIDER,
    DataProviderType.USER_ID_PROVIDER,
)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal annotation class DataProviderType {
    companion object {
        const val ADVERTISING_ID_PROVIDER = 0
        const val APP_ID_PROVIDER = 1
        const val APP_TYPE_PROVIDER = 2
        const val CARRIER_NAME_PROVIDER = 3
        const val CONNECTION_TYPE_PROVIDER = 4
        const val DEVICE_ID_PROVIDER = 5
        const val PLAYER_SURFACE_SIZE_PROVIDER = 6
        const val SDK_VERSION_PROVIDER = 7
        const val USER_ID_PROVIDER = 8
        /**
         * Not in the IntDef list, because it sizes the provider storage; it must stay one more
         * than the highest key, here 8 + 1.
         */
        internal const val PROVIDERS_COUNT = 9
    }
}
