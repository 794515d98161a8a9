package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.ContentType
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.FavoriteArrayResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.Object
import gpm.tnt_premier.domain.entity.api.gpmUma.favorite.Result
import gpm.tnt_premier.featureFavorites.details.ui.FavoritesDetailFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The profile menu's favorites: the films that the servers keep as the user's favorites; a tapped
 * one opens its card, which stays.
 */
class FavoritesTest : StartedProgramTest() {

    @Test
    fun theProfileMenusFavoritesListTheUsersFavoritesAndOneOpensItsCard() {
        val type = ContentType(app_label = "video", id = 1, model = "video")
        val film = Object(
            absolute_url = "", age_restriction = "16", can_subscribe = true, description = "", icon = "", id = 7,
            last_updated_ts = "", name = "A favorite film", picture = "", slug = "a-favorite-film", subscribers_count = 0,
            type = type, uniform_url = "", video_count = 1,
        )
        start.serve("/uma-api/subscription/cards", FavoriteArrayResponse(
            has_next = false, next = "", page = 1, per_page = 20, previous = "",
            results = listOf(Result(type, "", 1, "", film, object_id = 7, user = 1, labels = emptyList())),
        ))
        start.tapProfileMenuItem("favorites", "Favorites")
        val favorites = start.screen(FavoritesDetailFragment::class.java)
        awaitOnMainLooper { viewTexts(favorites.requireView()).takeIf { "A favorite film" in it } }
        wordsDrawn(start.main.window.decorView)
        // The row takes taps once its DebounceOnClickListener's interval from its binding has passed.
        awaitOnMainLooper {
            tapRow(withText(favorites.requireView(), "A favorite film")!!)
            shadowOf(start.main).peekNextStartedActivity()
        }
        start.followContentCard(start.main, filmWithOneEpisode().copy(id = "7", name = "A favorite film"))
    }
}
