package tech.galvatix.player.uma.domain.interactor.impl

import tech.galvatix.player.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.uma.domain.model.error.AccessError
import tech.galvatix.player.uma.domain.model.error.LockError
import tech.galvatix.player.uma.domain.model.error.PaymentError
import tech.galvatix.player.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.uma.domain.model.lockscreen.Language
import tech.galvatix.player.uma.domain.model.lockscreen.LockScreen
import java.util.Date
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Language as PublicLanguage
import tech.galvatix.player.pub.model.Detail as PublicDetail

/**
 * Creates cross lock object from lockscreen object from back
 *
 * @param detail lockscreen details from back
 * @param language the best language for user
 */
@Suppress("CyclomaticComplexMethod")
internal fun createLock(detail: Detail, language: Language?): LockError {
    // Unknown or missing types fall through to a plain LockError. When no language is given, the
    // title and description become empty strings.
    var lock = when (detail.type) {
        "paid_access" -> {
            val title = language?.title.orEmpty()
            val description = language?.description.orEmpty()
            PaymentError(
                title,
                description,
                detail.image,
                detail.purchaseUrl,
                detail.accessUrl
            )
        }

        "blocking_rule" -> {
            val title = language?.title.orEmpty()
            val description = language?.description.orEmpty()
            AccessError(title, description, detail.image, detail.endDate)
        }

        else -> {
            val title = language?.title.orEmpty()
            val description = language?.description.orEmpty()
            LockError(title, description, detail.image)
        }
    }
    // The backend detail is attached after construction, whichever subtype was built.
    lock.detail = detail
    return lock
}

/**
 * Synchronize unlock time with phone time.
 *
 * The unlock date is shifted by the difference between phone time and server time.
 *
 * @param optionLockScreen lockscreen from back
 * @param response server response
 * @param onOptionLock closure handling synchronized lockscreen
 */
internal inline fun parseLock(
    optionLockScreen: LockScreen,
    response: NetworkResponse,
    onOptionLock: (LockScreen) -> Unit
) {
    // Only the end date is shifted. For example, with phone time 1_000_000 ms and server time
    // 990_000 ms, the offset is +10_000 ms, so an end date of 2_000_000 becomes 2_010_000 in phone
    // time.
    optionLockScreen.detail?.let { detail ->
        // sync server unlock date and phone time
        response.serverTime?.time?.let { serverTime ->
            val offset = Date().time - serverTime
            detail.endDate?.time?.let { unlockTime -> detail.endDate = Date(unlockTime + offset) }
        }
    }
    // Called even when there is no detail, no server time or no end date. In those cases the
    // lockscreen is passed on unchanged.
    onOptionLock(optionLockScreen)
}

/**
 * Field-by-field copy into the public model. Languages are remapped, and a null list stays null.
 */
internal fun Detail.toPublic(): PublicDetail = PublicDetail(
    id = id,
    name = name,
    type = type,
    url = url,
    urlStat = urlStat,
    image = image,
    languages = languages?.map { PublicLanguage(it.lang, it.title, it.description, it.urlTitle) },
    useVideoThumbnail = useVideoThumbnail,
    referer = referer,
    accessUrl = accessUrl,
    purchaseUrl = purchaseUrl,
    startDate = startDate,
    endDate = endDate,
    authenticationRequired = authenticationRequired
)
