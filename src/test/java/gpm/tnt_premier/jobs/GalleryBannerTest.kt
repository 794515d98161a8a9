package gpm.tnt_premier.jobs

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import kotlinx.serialization.json.Json
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigElementDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingElementActionConfigDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The gallery's communication banner: its close shows the onboarding's next element, whose button opens its own web
 * link, and the last one's close removes the banner; the servers hear of the close and of the action.
 */
class GalleryBannerTest : StartedProgramTest() {

    @Test
    fun itsCloseShowsTheNextElementWhoseButtonOpensItsLink() {
        start.serveBanner(
            bannerElement(41, "Winter schedule", "Ferries run till May", "https://example.org/winter"),
            bannerElement(42, "Tide table", "High water at noon", "https://example.org/tides"),
        )
        start.toMainScreen()
        val gallery = start.gallery.requireView()
        // The close: the round button at the banner's top, which reads as its picture only.
        fun touchClose() {
            val (root, close) = awaitOnMainLooper {
                composeRoots(gallery).firstNotNullOfOrNull { r -> r.semanticsOwner.rootSemanticsNode.all()
                    .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }?.let { r to it } }
            }
            val at = close.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        }
        awaitOnMainLooper { ProgramStart.texts(gallery).takeIf { it.containsAll(listOf("Winter schedule", "Ferries run till May", "Read more")) } }
        ProgramStart.wordsDrawn(start.main.window.decorView)

        // Its close shows the next element in its place, whose button opens its own link.
        touchClose()
        awaitOnMainLooper { ProgramStart.texts(gallery).takeIf { it.containsAll(listOf("Tide table", "High water at noon", "Read more")) && "Winter schedule" !in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
        ProgramStart.tap(gallery, "Read more")
        awaitOnMainLooper { generateSequence { shadowOf(start.main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW && it.dataString == "https://example.org/tides" } }
        // The last one's close removes the banner.
        touchClose()
        awaitOnMainLooper { ProgramStart.texts(gallery).takeIf { "Tide table" !in it && "Read more" !in it } }
        // The servers hear of the first one's close and of the second one's button.
        val counts = mutableListOf<String>()
        awaitOnMainLooper {
            generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.filter { it.requestUrl?.encodedPath == "/app/v1/onboardings/count" }.mapTo(counts) { it.body.readUtf8() }
            counts.takeIf { it.containsAll(listOf(
                """{"onboardingId":4,"elements":[{"elementId":41,"isShown":false,"isFinished":true,"actions":[]}]}""",
                """{"onboardingId":4,"elements":[{"elementId":42,"isShown":false,"isFinished":true,"actions":[{"actionId":92,"isPressed":true}]}]}""",
            )) }
        }
    }
}

/**
 * The banner's button on a device where no app opens its web link: nothing opens, and the main
 * screen still takes touches (its window is not left untouchable, as while a screen starts).
 */
class GalleryBannerLinkNoBrowserTest : StartedProgramTest() {

    @Test
    fun aLinkThatNoAppOpensLeavesTheScreenTouchable() {
        start.serveBanner(bannerElement(41, "Winter schedule", "Ferries run till May", "https://example.org/winter"))
        start.toMainScreen()
        val gallery = start.gallery.requireView()
        awaitOnMainLooper { ProgramStart.texts(gallery).takeIf { "Read more" in it } }
        // This device has no browser: a link that no activity takes is refused, as on a device.
        shadowOf(start.app).checkActivities(true)
        ProgramStart.tap(gallery, "Read more")
        awaitOnMainLooper { start.asked.takeIf { "/app/v1/onboardings/count" in it } }
        assertEquals(0, start.main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

/**
 * A banner element whose whole-body action has a type this app does not know: the banner is still drawn, with its words
 * and button, and that action is left out (building the banner does not stop the program).
 */
class GalleryBannerUnknownActionTest : StartedProgramTest() {

    @Test
    fun aWholeBodyActionOfAnUnknownTypeLeavesTheBannerDrawn() {
        val element = bannerElement(41, "Winter schedule", "Ferries run till May", "https://example.org/winter")
        val wholeBody = OnboardingElementActionConfigDto(id = 93, url = "https://example.org/all", isFullBody = true, sortOrder = 1, actionType = "something-new")
        start.serveBanner(element.copy(actions = element.actions.orEmpty() + wholeBody))
        start.toMainScreen()
        val gallery = start.gallery.requireView()
        awaitOnMainLooper { ProgramStart.texts(gallery).takeIf { it.containsAll(listOf("Winter schedule", "Ferries run till May", "Read more")) } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
    }
}

/**
 * The gallery's small communication banner of two elements turns its pages by itself: each element in turn is drawn
 * whole on the screen.
 */
class GalleryBannerSmallTurnTest : StartedProgramTest() {

    @Test
    fun itsElementsComeInTurnByThemselves() {
        start.serveBanner(
            bannerElement(41, "Winter schedule", "Ferries run till May", "https://example.org/winter"),
            bannerElement(42, "Tide table", "High water at noon", "https://example.org/tides"),
            small = true,
        )
        start.toMainScreen()
        val gallery = start.gallery.requireView()
        // The element's title, where it is drawn whole on the screen.
        fun whole(title: String) = composeRoots(gallery).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.firstOrNull { node ->
            node.reads(title) && node.positionInRoot.x >= 0f && node.positionInRoot.x + node.size.width <= gallery.width
        }
        awaitOnMainLooper { whole("Tide table") }
        ProgramStart.wordsDrawn(start.main.window.decorView)
        awaitOnMainLooper { whole("Winter schedule") }
        awaitOnMainLooper { whole("Tide table") }
    }
}

/** An element of the banner, with its close and one "Read more" button that opens [link]. */
private fun bannerElement(id: Int, title: String, subtitle: String, link: String) = OnboardingConfigElementDto(
    id = id, title = title, subtitle = subtitle, crossButton = true,
    actions = listOf(OnboardingElementActionConfigDto(id = id + 50, title = "Read more", url = link, isFullBody = false, sortOrder = 0, actionType = OnboardingActionType.EXTERNAL_LINK.value)),
)

/** The gallery holds a communication banner row (a small one if [small]), and the onboardings' config gives it [elements]. */
private fun ProgramStart.serveBanner(vararg elements: OnboardingConfigElementDto, small: Boolean = false) {
    serveGallery(feedSection(if (small) ContentTypeResources.BANNER_COMMUNICATION_SMALL else ContentTypeResources.BANNER_COMMUNICATION, "Banner", "", slug = "harbour-banner"))
    val banner = OnboardingConfigDto(onboardingId = 4, onboardingName = "Winter", elements = elements.toList(), configType = (if (small) OnboardingConfigType.BANNER_SMALL else OnboardingConfigType.BANNER).type)
    serve("/app/v2/onboardings/config", JsonParser.parseString(Json.encodeToString(OnboardingConfigsResultDto(listOf(banner)))))
}
