/*
 * Builds DRM contents from encryption rules, looking the rules up in the balancer map by each
 * requested DRM type.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import android.net.Uri

import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.EncryptionRules
import tech.galvatix.player.pub.provider.model.DrmContent

internal class DrmHelperImpl(private val optionId: String) {

    /**
     * The order and duplicates of drmTypes carry into the result; types absent from the map are
     * skipped silently.
     */
    fun getEncryptionRules(
        extendedBalancer: Map<String, EncryptionRules>,
        drmTypes: Array<String>
    ): List<EncryptionRules> = drmTypes.mapNotNull { extendedBalancer[it] }

    fun getDrmContents(rules: List<EncryptionRules>): List<DrmContent> {
        return rules.map {
            getDrmContent(it)
        }
    }

    /**
     * Each content is an anonymous DrmContent holding the helper's optionId, never live and with
     * no request headers.
     */
    fun getDrmContent(encryptRules: EncryptionRules): DrmContent {
        return object : DrmContent() {

            override val id = optionId
            override val uri: Uri = Uri.parse(encryptRules.balancerUrl)
            override val encryptType = encryptRules.encryptType
            override val drmLicenseUrl: String = encryptRules.licenseUrl

            override val isLive: Boolean = false

            override val requestHeaders: HashMap<String, String>? = null
        }
    }
}
