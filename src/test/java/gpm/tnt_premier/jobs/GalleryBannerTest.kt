package gpm.tnt_premier.jobs

import android.content.Intent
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
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The gallery's communication banner: its button opens the banner's web link, and the servers hear of the action. */
class GalleryBannerTest : StartedProgramTest() {

    @Test
    fun theBannersButtonOpensItsLink() {
        start.serveGallery(feedSection(ContentTypeResources.BANNER_COMMUNICATION, "Banner", "", slug = "harbour-banner"))
        val link = "https://example.org/winter"
        val banner = OnboardingConfigDto(
            onboardingId = 4,
            onboardingName = "Winter",
            elements = listOf(OnboardingConfigElementDto(
                id = 41, title = "Winter schedule", subtitle = "Ferries run till May",
                actions = listOf(OnboardingElementActionConfigDto(id = 42, title = "Read more", url = link, isFullBody = false, sortOrder = 0, actionType = OnboardingActionType.EXTERNAL_LINK.value)),
            )),
            configType = OnboardingConfigType.BANNER.type,
        )
        start.serve("/app/v2/onboardings/config", JsonParser.parseString(Json.encodeToString(OnboardingConfigsResultDto(listOf(banner)))))
        start.toMainScreen()
        val gallery = start.gallery.requireView()
        awaitOnMainLooper { ProgramStart.texts(gallery).takeIf { it.containsAll(listOf("Winter schedule", "Ferries run till May", "Read more")) } }

        ProgramStart.tap(gallery, "Read more")
        awaitOnMainLooper { generateSequence { shadowOf(start.main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW && it.dataString == link } }
        awaitOnMainLooper { start.asked.takeIf { "/app/v1/onboardings/count" in it } }
    }
}
