/*
 * Parses a combined games-and-news payload and splits it into SportGames, which reuses the same
 * game list and maps, and SportNews.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class SportGamesAndNews(

    @SerializedName("games")
    val games: List<Game>,
    @SerializedName("tournaments")
    val tournaments: Map<String, Tournament>?,
    @SerializedName("teams")
    val teams: Map<String, Team>?,
    @SerializedName("players")
    val players: Map<String, Player>?,
    @SerializedName("news")
    val news: Map<String, SportNewsItem>?

){
    fun toGames() : SportGames {
        return SportGames(games, tournaments, teams, players)
    }

    fun toNews() : SportNews {
        // A null news map gives an empty list. The keys are dropped and the values are kept in the
        // map's iteration order.
        return SportNews(news?.values?.toList() ?: emptyList())
    }
}
