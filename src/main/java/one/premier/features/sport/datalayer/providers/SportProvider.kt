/*
 * Fetches sport games, games with news, and news from the injected online accessor by sending
 * fixed query-parameter maps and returning each response's result, while the section list is built
 * locally with no request. Every request caps results at 50 and asks for ascending order.
 */
package one.premier.features.sport.datalayer.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportFilmsSection
import gpm.tnt_premier.objects.sport.SportGames
import gpm.tnt_premier.objects.sport.SportGamesAndNews
import gpm.tnt_premier.objects.sport.SportNews
import gpm.tnt_premier.objects.sport.SportPopularSection
import gpm.tnt_premier.objects.sport.SportPromoSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import one.premier.base.injector.Injector
import one.premier.features.sport.busineslayer.provider.ISportProvider

internal class SportProvider : AbstractCoroutineProvider(), ISportProvider {

    /**
     * Resolved from the injector on first use, so building the provider does no injection, and
     * later calls reuse the same accessor.
     */
    private val umaAccessor = lazy { Injector.inject(null, IUmaOnlineAccessor::class.java) }

    override suspend fun getGames(): SportGames {
        // Keys here are snake_case, and the app identifier is sent; all values, including the
        // limit, are strings.
        val params = mapOf(
            "app_id" to "premier_one/1",
            "order_by" to "game_date",
            "order_dir" to "asc",
            "roles" to "matchtv_video_translation",
            "states" to "announce,live",
            "limit" to "50"
        )

        return umaAccessor.value.getGames(params).result
    }

    override suspend fun getGamesAndNews(channelIds: List<Int>): SportGamesAndNews {
        // This call uses camelCase keys and sends no app identifier, unlike the other two
        // requests.
        val params = mapOf(
            "order_by" to "gameDate",
            "orderDir" to "asc",
            "states" to "announce,live",
            "channelIds" to channelIds.joinToString(","),
            "limit" to "50"
        )

        return umaAccessor.value.getSportGamesAndNews(params).result
    }

    override suspend fun getNews(nodeIds: List<String>, channelIds: List<String>): SportNews {
        val params = mapOf(
            "app_id" to "premier_one/1",
            "media_source" to "1",
            "node_ids" to nodeIds.joinToString(),
            "channel_ids" to channelIds.joinToString(),
            "type" to "video",
            "order_by" to "start_at",
            "order_dir" to "asc",
            "limit" to "50"
        )

        return umaAccessor.value.getNews(params).result
    }

    /**
     * Always returns the same four section types in this order as new instances, and never calls
     * the accessor.
     */
    override suspend fun getSections(): List<SportSection> {
        return buildList {
            add(SportPromoSection())
            add(SportPopularSection())
            add(SportChannelsSection())
            add(SportFilmsSection())
        }
    }
}
