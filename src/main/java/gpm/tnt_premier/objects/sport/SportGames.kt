/*
 * Holds a games payload whose tournaments, teams and players come as maps keyed by id, and turns a
 * game into display text and icon addresses by looking participants up in those maps. getTitle and
 * getTeamIcons both resolve each participant only when the game has exactly two, using the player
 * map or the team map according to the participant's kind. Any other participant count falls back
 * to a format rule for titles and to empty icons. Lookup misses give empty strings rather than
 * null.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class SportGames(
    @SerializedName("games")
    val games: List<Game>,
    @SerializedName("tournaments")
    val tournaments: Map<String, Tournament>?,
    @SerializedName("teams")
    val teams: Map<String, Team>?,
    @SerializedName("players")
    val players: Map<String, Player>?
) {
    private fun resolveParticipantName(participant: Participant): String {
        return when {
            // The `?: return ""` leaves the function early, so a missing player or team gives an
            // empty name and the title becomes, for example, " - B".
            participant.isPlayers() -> players?.get(participant.playerId)?.name ?: return ""
            participant.isTeams() -> teams?.get(participant.teamID)?.name ?: return ""
            else -> ""
        }
    }

    private fun resolvePlayerPhoto(participant: Participant): String {
        return players?.get(participant.playerId)?.image?.foto ?: ""
    }

    private fun resolveTeamLogo(participant: Participant): String {
        val team = teams?.get(participant.teamID)
        return when (team?.logoSVG.isNullOrEmpty()) {
            true -> ""
            false -> team?.logo?.foto ?: ""
        }
    }

    fun getTeamIcons(game: Game): TeamIcons {
        // Icons are resolved only for exactly two participants. One or three participants give two
        // empty icons.
        return when (game.participants.size == 2) {
            false -> TeamIcons("", "")
            true -> {
                // The first participant's kind decides how both are resolved, so the second one is
                // looked up the same way even if its kind differs. The cast throws if an element
                // is not a Participant.
                val firstParticipant = game.participants[0] as Participant
                when {
                    firstParticipant.isPlayers() -> TeamIcons(
                        firstIcon = resolvePlayerPhoto(firstParticipant),
                        secondIcon = resolvePlayerPhoto(game.participants[1] as Participant)
                    )

                    firstParticipant.isTeams() -> TeamIcons(
                        firstIcon = resolveTeamLogo(firstParticipant),
                        secondIcon = resolveTeamLogo(game.participants[1] as Participant)
                    )

                    else -> TeamIcons("", "")
                }
            }
        }
    }

    fun getTitle(game: Game): String {
        return when (game.participants.size == 2) {
            true -> {
                val firstTeamName = resolveParticipantName(game.participants[0] as Participant)
                val secondTeamName = resolveParticipantName(game.participants[1] as Participant)
                "$firstTeamName - $secondTeamName"
            }

            // Without a pair, only the "table" format gets a title, taken from tourName. Any other
            // format gives an empty string.
            false -> when (game.format) {
                "table" -> game.tourName ?: ""
                else -> ""
            }
        }
    }

    companion object
}
