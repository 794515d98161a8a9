/*
 * Answers device-class questions from the injected Context and the Build properties.
 */
package one.premier.features.player.provider

import android.content.Context
import android.os.Build
import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.premier.component.presentationlayer.misc.isTv
import org.koin.java.KoinJavaComponent

class DeviceConfigProvider {

    private val context: Context by KoinJavaComponent.getKoin().inject()

    /**
     * Phones and tablets both count as handheld.
     */
    fun isHandheld() = context.isMobile() || context.isTablet()

    fun isMobile() = context.isMobile()

    fun isTv() = context.isTv()

    /**
     * A case-insensitive "yandex" in any one of FINGERPRINT, PRODUCT or DEVICE is enough.
     */
    fun isYandexTv(): Boolean = listOf(
        Build.FINGERPRINT,
        Build.PRODUCT,
        Build.DEVICE,
    ).any { it.contains("yandex", ignoreCase = true) }
}
