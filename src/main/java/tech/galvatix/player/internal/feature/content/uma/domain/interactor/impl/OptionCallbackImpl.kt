/*
 * Response callback for option requests. On success it reports the log level, builds contents
 * through ContentHelperImpl and sends either the contents with their params or a fetch error. On a
 * lock it turns the lock detail into a user error.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.ParserUtils
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.OptionResponse
import tech.galvatix.player.pub.model.UmaErrorType

internal class OptionCallbackImpl(
    private val optionId: String,
    private val drmTypes: Array<String>,
    private val output: UmaInteractorOutput,
    private val trackIndex: Int?,
    private val cached: Boolean
) : ResponseCallback<OptionResponse> {

    override fun onSuccess(model: OptionResponse) {
        // The log level is reported before contents are built, so the output receives it even when
        // the fetch then fails.
        model.logLevel?.let { output.onLogLevelFetched(it.toInt()) }
        val helper =
            ContentHelperImpl(optionId = optionId, trackIndex = trackIndex, drmTypes = drmTypes)
        val contents = helper.getContents(model)
        // When no DRM, live or balancer url was found, an error goes out in place of data, and
        // onDataFetched is not called.
        if (contents.isEmpty()) {
            output.onFetchError(UmaErrorType(0, 3, true))
        } else {
            val umaParams = DraftUmaAdditionalContentParams.newInstance(optionId, model, cached)
            output.onDataFetched(contents, umaParams, model.stat.orEmpty(), cached)
        }
    }

    override fun onLock(lock: LockScreen) {
        // A lock without detail is dropped, and the output hears nothing.
        val lockDetail = lock.detail ?: return
        output.onLockFetched(createLock(lockDetail, ParserUtils.bestLanguage(lockDetail.languages)))
    }
}
