/*
 * Supplies the SDK version as a constant string that analytics events carry.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.permanent

import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.base.InternalDataProvider

internal class SdkVersionProvider : InternalDataProvider<String> {
    override fun getData(): String = VERSION

    private companion object {
        const val VERSION = "android_1.8.0"
    }
}
