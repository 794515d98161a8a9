/*
 * Turns lock-screen data from the network into player lock errors and public models. createLock
 * picks the error kind from the detail's type string and fills it from the given language.
 * parseLock shifts a lock's end date from server time to device time before handing the lock
 * screen on, changing the detail in place. toPublic copies an internal detail into the public API
 * model.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import java.util.Date
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.AccessError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.LockError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.PaymentError
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Language
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen

/**
 * Сформировать ошибку блокировки
 */
internal fun createLock(
    detail: Detail,
    language: Language?
): LockError {
    // A null language gives an empty title and description, not null.
    val title = language?.title.orEmpty()
    val description = language?.description.orEmpty()
    val image = detail.image
    // A missing appearance block means no back button.
    val shouldShowBack = detail.appearance?.showBackButton ?: false
    // Only the exact strings "paid_access" and "blocking_rule" select the specialised errors. Any
    // other type, or a null type, falls back to a plain LockError.
    return when (detail.type) {
        "paid_access" -> {
            PaymentError(
                lockTitle = title,
                lockDescription = description,
                lockImageUrl = image,
                showBackButton = shouldShowBack,
                purshaseUrl = detail.purchaseUrl,
                accessUrl = detail.accessUrl
            )
        }
        "blocking_rule" -> {
            AccessError(
                lockTitle = title,
                lockDescription = description,
                lockImageUrl = image,
                showBackButton = shouldShowBack,
                lockEndDate = detail.endDate
            )
        }
        else -> {
            LockError(
                lockTitle = title,
                lockDescription = description,
                lockImageUrl = image,
                showBackButton = shouldShowBack
            )
        }
    }.also {
        // The source detail is attached after construction, so an error of any kind keeps the full
        // server data.
        it.detail = detail
    }
}

/**
 * Распарсить опцию блокировки и вернуть в колбек
 */
internal fun parseLock(
    optionLockScreen: LockScreen,
    response: NetworkResponse,
    onOptionLock: (LockScreen) -> Unit
) {
    // Nothing is adjusted when the lock has no detail, the response has no server time, or the
    // detail has no end date. The callback still runs in every case.
    optionLockScreen.detail?.let { detail ->
        response.serverTime?.let { serverTime ->
            val currentTime = Date()
            // This is positive when the device clock is ahead of the server. Example: device at
            // 10000 ms and server at 7000 ms give 3000, so an end date of 50000 becomes 53000 and
            // can be compared with local time.
            val timeDiff = currentTime.time - serverTime.time
            detail.endDate?.let {
                detail.endDate = Date(it.time + timeDiff)
            }
        }
    }

    onOptionLock(optionLockScreen)
}

/**
 * Конвертировать детали ошибки в публичное апи
 */
internal fun Detail.toPublic(): tech.galvatix.player.pub.model.Detail {
    // Copies field by field. A null language list stays null, and each entry is copied into a new
    // Language object.
    return tech.galvatix.player.pub.model.Detail(
        id = id,
        name = name,
        type = type,
        url = url,
        urlStat = urlStat,
        image = image,
        languages = languages?.map {
            Language(
                lang = it.lang,
                title = it.title,
                description = it.description,
                urlTitle = it.urlTitle
            )
        },
        useVideoThumbnail = useVideoThumbnail,
        referer = referer,
        accessUrl = accessUrl,
        purchaseUrl = purchaseUrl,
        startDate = startDate,
        endDate = endDate,
        authenticationRequired = authenticationRequired
    )
}
