package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.validator

import androidx.annotation.CheckResult

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.VastErrorCode
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.model.VastParsingResult
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal class VastValidatorImpl : VastValidator {

    /**
     * Prunes target.mediaFiles in place, and the pruning stays even when an error is returned.
     */
    @CheckResult
    override fun validate(target: Vast.VastData): VastParsingResult {
        //убираем медиафайлы без ссылки
        target.mediaFiles.removeAll { it.url.isBlank() }

        //если медиафайлов с корректной ссылкой не осталось — ошибка с кодом 403
        return if (target.mediaFiles.isEmpty()) {
            // Checked before the mime filter, so a list with only blank urls reports 403, not 203.
            VastParsingResult.Error(VastErrorCode(403))
        } else {
            //фильтруем только mp4
            target.mediaFiles.removeAll { it.mimeType != "video/mp4" }

            //если медиафайлов в формате mp4 не осталось — ошибка с кодом 203
            if (target.mediaFiles.isEmpty()) {
                VastParsingResult.Error(VastErrorCode(203))
            } else {
                // At least one mp4 file with a non-blank url remains.
                VastParsingResult.End
            }
        }
    }

    companion object {
        private const val TAG = "VastValidator"
    }
}
