package gpm.tnt_premier.jobs

import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentManager
import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import androidx.media3.extractor.mp4.PsshAtomUtil
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import gpm.tnt_premier.features.downloads.impl.data.database.DownloadMetadataRepository
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableContentsResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableDeviceResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableDevicesResponseDto
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.video.VideoResultItems
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.R
import gpm.tnt_premier.ShadowMediaDrm
import java.time.Duration
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.DownloadableDevicesFragment
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.SelectDownloadTrackDialogFragment
import one.premier.features.downloads.ui_handheld.download_manager.R as DownloadR
import one.premier.features.downloads.ui_handheld.profile_downloads.R as DownloadsR
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments.DeleteConfirmationBottomDialog
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments.DownloadErrorDialog
import one.premier.features.pages.profile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import ru.renritec.player.offline.impls.service.ExoPlayerDownloadService

/**
 * The content card's download for a signed-in user whose Premier subscription allows downloads: the
 * servers give the film's stream (a Widevine DASH manifest of one 720p track) and its license; the
 * quality dialog lists the stream's quality, she picks it, and the download service asks the servers
 * for the film's media. The downloads screen lists the film; its control pauses the download. Once
 * its license has run out, OK in the dialog that its row opens downloads it again, and the screen's
 * delete-all removes it.
 */
@Config(shadows = [ShadowMediaDrm::class])
class ContentCardSignedInDownloadTest : StartedProgramTest() {

    @Test
    fun aSubscriberDownloadsAFilmInTheQualitySheChoseThenPausesAndDeletesIt() {
        // Her first license is a short one: it runs out while the downloads list the film.
        ShadowMediaDrm.licenseSeconds = "20"
        // The media comes slowly, so the download is still running when she opens the downloads.
        val card = subscribersDownloadableFilmCard(MockResponse().setBody("x".repeat(10000)).throttleBody(100, 1, TimeUnit.SECONDS))
        ProgramStart.wordsDrawn(card.requireView())
        card.click(R.id.download)

        chooseQuality(start.main.supportFragmentManager)

        // The platform starts the download service that the program asks for.
        val service = Robolectric.buildService(ExoPlayerDownloadService::class.java, nextDownloadCommand()).create().startCommand(0, 1)
        awaitOnMainLooper { "/film/720-1.m4s".takeIf { it in start.asked } }

        // The downloads screen (the profile menu's) lists the film; its control pauses the download.
        val (downloads, screen) = openTheDownloads()
        awaitOnMainLooper { "A film".takeIf { it in ProgramStart.texts(screen.requireView()) } }
        ProgramStart.wordsDrawn(downloads.window.decorView)
        touch(screen.requireView(), clickables(screen.requireView()).single { node -> node.parent!!.children.any { "A film" in texts(it) } })
        service.withIntent(nextDownloadCommand()).startCommand(0, 2)
        val paused = start.app.getString(DownloadsR.string.download_list_item_status_paused)
        awaitOnMainLooper { paused.takeIf { it in ProgramStart.texts(screen.requireView()) } }

        // Her license runs out while the film is listed. A finger on its row opens the expired dialog,
        // whose OK downloads the film again: she picks its quality again, its media is asked again
        // and the list shows it downloading, on a new license.
        val film = KoinJavaComponent.get<DownloadFeature>(DownloadFeature::class.java).getDownloadItem("11")!!
        Thread.sleep((film.metadata.licenseFoulDate + 1 - System.currentTimeMillis()).coerceAtLeast(0))
        ShadowMediaDrm.licenseSeconds = ShadowMediaDrm.TWO_WEEKS_SEC
        touchDrawnNode(screen.requireView()) { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.any { "A film" in texts(it) } }
        val expired = awaitOnMainLooper { screen.childFragmentManager.fragments.filterIsInstance<DownloadErrorDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val ok = start.app.getString(DownloadsR.string.downloads_pop_up_storage_life_first_button_text)
        val expiredSheet = awaitOnMainLooper { expired.dialog?.window?.decorView?.takeIf { ok in ProgramStart.texts(it) } }
        val words = listOf(DownloadsR.string.downloads_pop_up_storage_life_title, DownloadsR.string.video_expired_dialog_subtitle,
            DownloadsR.string.downloads_popup_delete_confirmation_delete_button_text).map { start.app.getString(it) }
        assertTrue(ProgramStart.texts(expiredSheet).containsAll(words))
        start.asked -= "/film/720-1.m4s"
        touchDrawnNode(expiredSheet) { ok in texts(it) }
        chooseQuality(downloads.supportFragmentManager)
        service.withIntent(nextDownloadCommand()).startCommand(0, 3)
        awaitOnMainLooper { "/film/720-1.m4s".takeIf { it in start.asked } }
        val downloading = start.app.getString(DownloadsR.string.download_list_item_status_in_progress)
        awaitOnMainLooper { downloading.takeIf { it in ProgramStart.texts(screen.requireView()) && !expired.isAdded } }

        // The top bar's edit button (after its title) offers to delete all, which she confirms.
        clickables(screen.requireView()).last { node -> node.parent!!.children.any { "Downloads" in texts(it) } }.click()
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { start.app.getString(DownloadsR.string.download_list_delete_all_button_title) in it } }
        ProgramStart.tap(screen.requireView(), start.app.getString(DownloadsR.string.download_list_delete_all_button_title))
        val confirm = awaitOnMainLooper { screen.childFragmentManager.fragments.filterIsInstance<DeleteConfirmationBottomDialog>().singleOrNull()?.takeIf { it.isResumed } }
        val delete = start.app.getString(DownloadsR.string.downloads_popup_delete_confirmation_delete_button_text)
        val sheet = awaitOnMainLooper { confirm.dialog?.window?.decorView?.takeIf { delete in ProgramStart.texts(it) } }
        ProgramStart.tap(sheet, delete)
        service.withIntent(nextDownloadCommand()).startCommand(0, 4)
        awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { "A film" !in it } }
    }

    /** The nodes that a tap works on under [root], in the order that they are drawn. */
    private fun clickables(root: View): List<SemanticsNode> = roots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withChildren() }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    /** A finger down and up at the centre of [node] where it is drawn, through the window of [view]. */
    private fun touch(view: View, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, at.x, at.y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }
}

/**
 * A subscriber downloads two films, each from its card, and both downloads finish; stored without
 * series info, as an older version stored films, both are listed on the downloads screen (the
 * profile menu's), each on its own.
 */
@Config(shadows = [ShadowMediaDrm::class])
class ContentCardTwoFilmDownloadsTest : StartedProgramTest() {

    @Test
    fun bothDownloadedFilmsAreListed() {
        val card = subscribersDownloadableFilmCard(MockResponse().setBody("x".repeat(10000)))
        serveFilmStream("12")
        val feature = KoinJavaComponent.get<DownloadFeature>(DownloadFeature::class.java)
        fun finished(videoId: String) = awaitOnMainLooper {
            feature.getDownloadItem(videoId)?.takeIf { it.status == DownloadStatus.COMPLETED || it.status == DownloadStatus.JUST_LOADED }
        }
        card.click(R.id.download)
        chooseQuality(start.main.supportFragmentManager)
        val service = Robolectric.buildService(ExoPlayerDownloadService::class.java, nextDownloadCommand()).create().startCommand(0, 1)
        finished("11")

        // Back in the gallery, she opens the other film's card and downloads it too.
        start.main.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { start.gallery.takeIf { !it.isHidden && it.isResumed } }
        start.openContentCard(filmWithOneEpisode().copy(id = "2", name = "Another film", hasAllowDownload = true,
            videoEpisodes = VideoResultItems(result = listOf(FilmVideo(id = "12", title = "Another film", typeInfo = FilmVideo.Type.EPISODE.code)))))
            .click(R.id.download)
        chooseQuality(start.main.supportFragmentManager)
        service.withIntent(nextDownloadCommand()).startCommand(0, 2)
        finished("12")
        // Stored as an older version stored films (its downloads come over by the program's migration):
        // without series info, where this version's own download path files a film under its film id.
        val stored = KoinJavaComponent.get<DownloadMetadataRepository>(DownloadMetadataRepository::class.java)
        runBlocking { for (id in listOf("11", "12")) stored.saveMetadata(stored.getMetadata(id).getOrThrow().copy(tvSeriesInfo = null)) }
        awaitOnMainLooper { feature.downloadItemsListFlow.value.takeIf { items -> items.size == 2 && items.all { it.metadata.tvSeriesInfo == null } } }

        val (downloads, screen) = openTheDownloads()
        val shown = awaitOnMainLooper { ProgramStart.texts(screen.requireView()).takeIf { "Another film" in it } }
        assertTrue("the downloads list \"Another film\" but not \"A film\": $shown", "A film" in shown)
        ProgramStart.wordsDrawn(downloads.window.decorView)
    }
}

/**
 * The content card's download for a subscriber whose devices for downloads are all taken: the servers
 * refuse the film's stream for the device limit. The message that says so stays while she reads it,
 * and its action opens the devices page, which lists her devices.
 */
class ContentCardDownloadDeviceLimitTest : StartedProgramTest() {

    @Test
    fun aSubscriberAtTheDeviceLimitReachesTheDevicesThroughTheMessage() {
        val card = subscribersFilmCard()
        start.serve("/app/v1.1.3/download/streams/11", DownloadableContentsResponseDto(null, DownloadableContentsResponseDto.Error(1500, "Device limit")))
        start.serve("/app/v1.1.3/download/devices", mapOf("result" to DownloadableDevicesResponseDto(DownloadableDevicesResponseDto.Result(
            listOf(DownloadableDeviceResponseDto(id = "device-1", deviceName = "Anna's phone"))))))
        card.click(R.id.download)

        messageDrawnOverMainScreen(start.app.getString(DownloadR.string.downloads_renritec_exception_device_limit_exhausted))
        // She reads it for four seconds, the clock moving in steps as on a device, then touches its action.
        // (A short message with an action stays some 3.4 s here: 2.75 s, as the platform lengthens it, and its slides.)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val manage = start.app.getString(DownloadR.string.downloads_renritec_manage_device_list_button_title)
        ProgramStart.touchDrawn(withText(start.main.window.decorView, manage) ?: throw AssertionError("the message left before she could touch \"$manage\""))
        val page = awaitOnMainLooper { start.main.supportFragmentManager.all().filterIsInstance<DownloadableDevicesFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(page.requireView()).takeIf { "Anna's phone" in it } }
        ProgramStart.wordsDrawn(page.requireView())
    }
}

/** Anna, signed in with a Premier subscription that allows downloads, opens the film's content card on Wi-Fi. */
private fun StartedProgramTest.subscribersFilmCard(): ContentDetailsFragment {
    start.signIn(mainProfile("Anna"))
    start.toMainScreen()
    KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).subscriptions =
        listOf(Purchase(id = "s1", expired = Long.MAX_VALUE, productCodeOld = "PREMIER", productTitle = "Premier"))
    val card = start.openContentCard(filmWithOneEpisode().copy(hasAllowDownload = true))
    start.onWifi()
    return card
}

/** The servers give the film's stream for its video [videoId] (a Widevine DASH manifest of one 720p track) and its license. */
private fun StartedProgramTest.serveFilmStream(videoId: String) {
    val stream = DownloadableContentsResponseDto.EncryptionRules(
        licenseUrl = start.server.url("/film/license").toString(), encryptType = "widevine_dash",
        balancerUrl = start.server.url("/film/manifest.mpd").toString(),
    )
    start.serve("/app/v1.1.3/download/streams/$videoId", DownloadableContentsResponseDto(mapOf("widevine_dash" to stream), null))
    start.serve("/film/manifest.mpd", MockResponse().setBody(widevineManifest()))
    start.serve("/film/license", MockResponse().setBody("license"))
}

/**
 * Anna's film card ([subscribersFilmCard]), the profile menu listing the downloads: the servers give
 * the film's stream and license and its media, [media] its one segment.
 */
private fun StartedProgramTest.subscribersDownloadableFilmCard(media: MockResponse): ContentDetailsFragment {
    start.serveProfileConfigWithProfileTab(listOf(SettingsMenu(title = "Downloads", type = "downloads")))
    val card = subscribersFilmCard()
    serveFilmStream("11")
    start.serve("/film/720-init.mp4", MockResponse().setBody("init"))
    start.serve("/film/720-1.m4s", media)
    // Test host: a device decodes H.264 and has free storage; Robolectric has no codecs, and
    // its file systems report no space.
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.decoder").setCapabilities(
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat(MimeTypes.VIDEO_H264, 1920, 1080))
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel41 }))
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
    ).build())
    ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000)
    return card
}

/** The profile menu's downloads, from the profile tab: the downloads screen comes up over the main screen, which stops under it. */
private fun StartedProgramTest.openTheDownloads(): Pair<DownloadsActivity, ProfileDownloadsFragment> {
    ProgramStart.tap(start.tapTab(profile.title).requireView(), "Downloads")
    val downloads = start.follow(start.main, DownloadsActivity::class.java)
    start.cover(start.main)
    val screen = awaitOnMainLooper { downloads.supportFragmentManager.fragments.filterIsInstance<ProfileDownloadsFragment>().singleOrNull()?.takeIf { it.isResumed } }
    return downloads to screen
}

/** The film's manifest: one 720p H.264 track of one ten-second segment, its Widevine data in the manifest. */
private fun widevineManifest(): String {
    val pssh = Base64.getEncoder().encodeToString(PsshAtomUtil.buildPsshAtom(C.WIDEVINE_UUID, byteArrayOf(1)))
    return """<?xml version="1.0"?>
            <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static" mediaPresentationDuration="PT10S" minBufferTime="PT2S">
             <Period>
              <AdaptationSet mimeType="video/mp4" codecs="avc1.64001f">
               <ContentProtection schemeIdUri="urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"><cenc:pssh>$pssh</cenc:pssh></ContentProtection>
               <Representation id="720" bandwidth="2000000" width="1280" height="720">
                <SegmentList timescale="1" duration="10"><Initialization sourceURL="720-init.mp4"/><SegmentURL media="720-1.m4s"/></SegmentList>
               </Representation>
              </AdaptationSet>
             </Period>
            </MPD>"""
}

/**
 * The quality dialog over [manager]'s screen, its storage read, draws a word in each of its texts
 * and buttons; a finger picks the quality and touches Download where they are drawn.
 */
private fun StartedProgramTest.chooseQuality(manager: FragmentManager) {
    val dialog = awaitOnMainLooper { manager.all().filterIsInstance<SelectDownloadTrackDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
    val tracks = dialog.requireView().findViewById<ViewGroup>(DownloadR.id.track_selector)
    val high = start.app.getString(DownloadR.string.downloads_renritec_quality_title_high)
    val track = awaitOnMainLooper { (0 until tracks.childCount).map { tracks.getChildAt(it) as RadioButton }.singleOrNull { it.text.startsWith(high) } }
    val qualitySheet = dialog.requireDialog().window!!.decorView
    awaitOnMainLooper { qualitySheet.takeIf { it.findViewById<TextView>(DownloadR.id.storage_info_text).text.isNotEmpty() } }
    ProgramStart.wordsDrawn(qualitySheet)
    ProgramStart.touchDrawn(track)
    ProgramStart.touchDrawn(dialog.requireView().findViewById(DownloadR.id.download_button))
}

/** The next command that the program sends its download service, as the platform hands it on. */
private fun StartedProgramTest.nextDownloadCommand(): Intent =
    awaitOnMainLooper { shadowOf(start.app).nextStartedService?.takeIf { it.component?.className == ExoPlayerDownloadService::class.java.name } }
