package one.premier.features.sport.busineslayer.provider

import gpm.tnt_premier.objects.sport.SportGames
import gpm.tnt_premier.objects.sport.SportGamesAndNews
import gpm.tnt_premier.objects.sport.SportNews
import gpm.tnt_premier.objects.sport.SportSection

/**
 * Source of the sport page's data: its games, news and sections.
 */
interface ISportProvider {

    suspend fun getGames(): SportGames

    suspend fun getGamesAndNews(channelIds: List<Int>): SportGamesAndNews

    suspend fun getNews(nodeIds: List<String>, channelIds: List<String>): SportNews

    suspend fun getSections(): List<SportSection>
}
