package valvovia

import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider
import gpm.tnt_premier.objects.PictureType

/**
 * ## Диаграмма
 *
 *  - [PictureType], [BookmarkProvider] — дополнительные входные параметры
 *
 *      - [api] -> [BookmarkProvider]
 *      - [result] -> [api], [params]
 *
 * ## Назначение
 *  Запрашивает подписки указанного типа с параметрами UMA API и возвращает результат ответа
 */
private suspend fun BookmarkProvider.fetchSubscriptions(
    type: PictureType,
    pictureIndex: Int,
) = LinkedHashMap<String, String>().apply {
    // LinkedHashMap keeps the umaApiParams() entries in their original order when they are sent to
    // getSubscriptions.
    putAll(umaApiParams())
}.let { params ->
    api.getSubscriptions(type.typeName, pictureIndex, params, credentialHolder.favouritesExtra).result
}
