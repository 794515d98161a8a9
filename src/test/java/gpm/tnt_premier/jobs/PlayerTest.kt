package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.objects.video.VideoData
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** The player: the gallery's router opens a video in the player activity, which asks for the video. */
class PlayerTest : StartedProgramTest() {

    @Test
    fun theRouterOpensAVideoInThePlayer() {
        start.toMainScreen()
        start.gallery.appNavigator.openPlayer(VideoData(filmVideoId = "11"))
        val player = start.follow(start.main, PlayerActivity::class.java)
        awaitOnMainLooper { player.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { "/uma-api/metainfo/contenttvs/11".takeIf { it in start.asked } }
        assertTrue(!player.isFinishing)
    }
}
