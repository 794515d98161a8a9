package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.featureFavorites.details.ui.FavoritesDetailFragment
import org.junit.Test

/** A link to a profile section (the favorites), for a signed-in user: the main screen opens it as the profile menu does. */
class FavoritesLinkTest : StartedProgramTest() {

    @Test
    fun aFavoritesLinkOpensTheFavorites() {
        start.signIn(ProgramStart.mainProfile("Anna")).toMainScreen()
        val main = start.follow(start.openLink("https://premier.example/me/favorites"), MainActivity::class.java)
        shown(main, FavoritesDetailFragment::class.java)
        ProgramStart.wordsDrawn(main.window.decorView)
    }
}
