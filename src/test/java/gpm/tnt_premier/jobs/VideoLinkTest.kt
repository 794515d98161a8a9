package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.junit.Test

/** A link to a show's video: the splash opens the player on that video. */
class VideoLinkTest : StartedProgramTest() {

    @Test
    fun aVideoLinkOpensThePlayer() {
        start.toMainScreen()
        val player = start.follow(start.openLink("https://premier.example/show/1/season/1/video/11"), PlayerActivity::class.java)
        awaitOnMainLooper { player.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull()?.takeIf { it.isResumed } }
        wordsDrawn(player.window.decorView)
    }
}
