/*
 * Turns an option response for one video into a list of playable content entries and reports the
 * outcome to the interactor output. A lock screen becomes a lock error. A successful response
 * yields DRM entries and plain stream entries, or an error when no entry can be built.
 */
package tech.galvatix.player.uma.domain.interactor.impl

import android.net.Uri
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.provider.model.DrmContent
import tech.galvatix.player.uma.data.repository.ParserUtils
import tech.galvatix.player.uma.data.repository.ResponseCallback
import tech.galvatix.player.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.uma.domain.model.option.OptionResponse
import tech.galvatix.player.uma.model.UmaContentList

/**
 * An implementation of callback for option request.
 *
 * @param optionId id of video
 * @param drmTypes content drm types
 * @param output an object used for communicating with parent module
 */
internal class OptionCallbackImpl(
    private val optionId: String,
    private val drmTypes: Array<String>,
    private val output: UmaInteractorOutput
) : ResponseCallback<OptionResponse> {
    /**
     * Nothing is reported when the lock has no detail; otherwise the best-matching language
     * supplies the title and description.
     */
    override fun onLock(lock: LockScreen) {
        val detail = lock.detail ?: return
        val language = ParserUtils.bestLanguage(detail.languages)
        // createLock picks a payment, access or generic lock error from the detail type.
        val crossLock = createLock(detail, language) ?: output.onFetchError(
            UmaErrorType(0, 1)
        ).let { return }
        output.onLockFetched(crossLock)
    }

    override fun onSuccess(option: OptionResponse) {
        val crossContent = UmaContentList()
        // The log level is forwarded only when the response carries one.
        val logLevel = option.logLevel?.toInt()
        if (logLevel != null) {
            output.onLogLevelFetched(logLevel)
        }
        // Each DRM type in drmTypes adds an entry only if the extended balancer has it, in
        // drmTypes order and ahead of all plain streams.
        drmTypes.forEach { type ->
            option.extendedBalancer?.get(type)?.let { balancer ->
                crossContent.add(object : DrmContent() {
                    override val id: String = optionId
                    override val uri: Uri = Uri.parse(balancer.balancerUrl)
                    override val encryptType: String = balancer.encryptType
                    override val drmLicenseUrl: String = balancer.licenseUrl
                    override val requestHeaders: HashMap<String, String>? = null
                    override val isLive: Boolean = false
                })
            }
        }

        // listOfNotNull drops absent URLs and keeps the order live HLS, DASH, default HLS, m3u8.
        // Example: two drmTypes where only the second has a balancer, plus an mpd and an m3u8 URL,
        // give three entries: the second type's DRM entry, DASH, then m3u8 HLS.
        listOfNotNull(
            option.liveStreams?.hlsArray?.takeIf { it.isNotEmpty() }?.first()?.url?.let { hlsUrl ->
                object : Content() {
                    override val id: String = optionId
                    // HLS
                    override val type: Int = 2
                    override val uri: Uri = Uri.parse(hlsUrl)
                    override val isLive: Boolean = true
                }
            },
            option.videoBalancer?.mpd?.let { mpdUrl ->
                object : Content() {
                    override val id: String = optionId
                    // DASH
                    override val type: Int = 0
                    override val uri: Uri = Uri.parse(mpdUrl)
                    override val isLive: Boolean = false
                }
            },
            option.videoBalancer?.`default`?.let { hlsUrl ->
                object : Content() {
                    override val id: String = optionId
                    // HLS
                    override val type: Int = 2
                    override val uri: Uri = Uri.parse(hlsUrl)
                    override val isLive: Boolean = false
                }
            },
            option.videoBalancer?.m3u8?.let { hlsUrl ->
                object : Content() {
                    override val id: String = optionId
                    // HLS
                    override val type: Int = 2
                    override val uri: Uri = Uri.parse(hlsUrl)
                    override val isLive: Boolean = false
                }
            }
        ).forEach(crossContent::add)
        // When no entry was built, an error is reported and onDataFetched is not called.
        if (crossContent.isEmpty()) {
            output.onFetchError(
                UmaErrorType(0, 3, true)
            )
            return
        }
        val additionalParams = DraftUmaAdditionalContentParams.newInstance(optionId, option)

        output.onDataFetched(crossContent, additionalParams, option.stat)
    }
}
