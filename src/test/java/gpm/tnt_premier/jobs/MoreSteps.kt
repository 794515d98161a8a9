package gpm.tnt_premier.jobs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.server.datalayer.MOCK_SERVER_PORT
import gpm.tnt_premier.systemdata.playServices.GoogleApiErrorDetail
import gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import one.premier.features.pages.profile
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick
import toothpick.config.Module

/** Steps that the job tests of the profile, TV and downloads screens share, on top of [ProgramStart]. */
internal object MoreSteps {

    /** What the Compose screens under [root] read out: their texts and content descriptions. */
    fun texts(root: View): List<String> = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withChildren() }
        .flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }

    /**
     * The servers and the test host as [ProgramStart.toMainScreen] sets them up, for a start from
     * another launcher: the servers answer from [ProgramStart.answers], frames come as the main
     * looper's clock moves, and Play services are available.
     */
    fun ProgramStart.serversAndHost() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl?.encodedPath
                return answers[request.requestUrl?.encodedPath]?.let { MockResponse().setBody(Gson().toJson(it)) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
        server.start(MOCK_SERVER_PORT)
        // Test host: Robolectric has no Google Play services (see ProgramStart).
        Toothpick.openScope("app scope").installTestModules(object : Module() {
            init {
                bind(PlayServicesAvailability::class.java).toInstance(PlayServicesAvailableOnTestHost)
            }
        })
    }

    private object PlayServicesAvailableOnTestHost : PlayServicesAvailability {
        override fun isGooglePlayServicesAvailable() = ConnectionResult.SUCCESS
        override fun isUserResolvableError(code: Int) = false
        override fun isGoogleApiAvailable(
            success: () -> Unit,
            userResolvableError: (GoogleApiErrorDetail) -> Unit,
            error: (Int) -> Unit,
        ) = success()
    }

    /**
     * The servers answer the profile config with the tab bar of the program's config for a user who
     * has not signed in (its assets) and the profile tab that the app has for it (TabPages' profile).
     */
    fun ProgramStart.profileConfigWithProfileTab() {
        val config = app.assets.open("handheld/fallback_profile_config_not_auth.json").reader().use { Gson().fromJson(it, ProfileConfigResponse::class.java) }
        config.result?.tabBar = config.result?.tabBar.orEmpty() + ProfileConfigResponse.Result.TabBar(profile)
        serve("/app/v2.1/profile-config", ApiResponse<ProfileConfigResponse>().apply { result = config })
    }

    /** Taps the tab bar's tab [title]; its screen comes up in the tabs' place. */
    fun ProgramStart.tapTab(title: String): Fragment {
        ProgramStart.tap(mainFragment.requireView(), title)
        return awaitOnMainLooper {
            mainFragment.childFragmentManager.fragments.singleOrNull { it.isResumed && !it.isHidden && it.id == gallery.id }
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
        else -> emptyList()
    }

    private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }
}
