package gpm.tnt_premier.jobs

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import org.junit.Test

/** The sport tab: the showcases of its feed, which the profile config's tab bar names. */
class SportTabTest : StartedProgramTest() {

    @Test
    fun theSportTabShowsItsFeed() {
        start.serveShowcase(8, "Matches", 9, 3, "The final")
        val sport = openSportTab()
        awaitOnMainLooper { texts(sport.requireView()).takeIf { "The final" in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
    }
}

/** The tab bar of the program's config for a new user, the sport tab with its feed 8, up to the open sport tab. */
internal fun StartedProgramTest.openSportTab(): Fragment {
    start.serveTabFeed(4, "/sport", 8)
    start.toMainScreen()
    return start.tapTab("Sport")
}

/** The servers answer the profile config with the tab bar of the program's config for a new user, its tab [url] (page [page]) with the feed [feed]. */
internal fun ProgramStart.serveTabFeed(page: Int, url: String, feed: Int) {
    val json = app.assets.open("handheld/fallback_profile_config_not_auth.json").reader().use { JsonParser.parseReader(it).asJsonObject }
    json["result"].asJsonObject["tabBar"].asJsonArray.map { it.asJsonObject["pages"].asJsonObject }.single { it["url"].asString == url }
        .add("additionalParameters", JsonObject().apply { addProperty("feedId", feed); add("tabFeedIds", JsonArray()) })
    serve("/app/v2.1/profile-config", ApiResponse<ProfileConfigResponse>().apply { result = Gson().fromJson(json, ProfileConfigResponse::class.java) })
    serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
        result = PagesResponse(PageObject(page, url, false, false, PageObject.AdditionalParameters(feed, null, null), null))
    })
}
