package gpm.tnt_premier

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.gson.Gson
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.featureSplash.ui.SplashActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.CatalagCountResponse
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.auth.AuthResult
import gpm.tnt_premier.objects.account.auth.Device
import gpm.tnt_premier.objects.account.auth.UmaTokens
import gpm.tnt_premier.objects.account.auth.User
import gpm.tnt_premier.objects.account.profile.AdultCode
import gpm.tnt_premier.objects.account.profile.ChildrenCode
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import gpm.tnt_premier.objects.account.profile.Result
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.account.profile.UserSettingsResult
import gpm.tnt_premier.server.datalayer.MOCK_SERVER_PORT
import gpm.tnt_premier.server.datalayer.accessors.LATEST_CONFIG_PATH
import gpm.tnt_premier.server.datalayer.accessors.LATEST_CONFIG_PLATFORM_PARAM
import gpm.tnt_premier.systemdata.playServices.GoogleApiErrorDetail
import gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability
import okhttp3.mockwebserver.Dispatcher
import one.premier.features.pages.profile
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import toothpick.Toothpick
import toothpick.config.Module
import okhttp3.WebSocketListener
import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/**
 * The program's start as the job tests drive it: the servers on this machine (a MockWebServer at
 * MOCK_SERVER_PORT, answering from the project's own response classes), then the launcher
 * (SplashActivity) up to the main screen (handheld MainActivity) with the gallery, the first tab.
 * The Application and the manifest's providers have already run (StartTestRunner).
 */
internal class ProgramStart {

    val app: TntPremierApplication = ApplicationProvider.getApplicationContext()

    /** Stands for the program's servers on this machine. */
    val server = MockWebServer()

    /** The paths the program asked the servers for. */
    val asked: MutableSet<String?> = Collections.synchronizedSet(mutableSetOf<String?>())

    /** The app config's path, as the config API builds it from the app's config name. */
    val appConfigPath = LATEST_CONFIG_PATH.replace(LATEST_CONFIG_PLATFORM_PARAM, app.getString(R.string.app_config_name))

    /** The servers' answers by path: the project's own response objects, as JSON, or a response as it is. */
    val answers: MutableMap<String, Any> = Collections.synchronizedMap(
        mutableMapOf(
            appConfigPath to ConfigResponse(extraParams = newUserConfig()),
            // The main screen's tab bar asks for the new-content counts (none yet).
            "/catalog/v1/new/tv/counts" to ApiResponse<CatalagCountResponse>().apply {
                result = CatalagCountResponse().apply { result = emptyList() }
            },
        )
    )

    /** Answers the program's websocket (the setting web_socket_url), if set. */
    var webSocket: WebSocketListener? = null

    private val controllers = mutableListOf<ActivityController<*>>()

    init {
        // Test host: the program's own crash handler ends the process (the test JVM) at once; here a
        // crash is kept and fails the test with its cause instead.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crash = crash ?: error }
    }

    lateinit var splash: Activity
    lateinit var splashNext: Intent
    lateinit var main: MainActivity
    lateinit var mainFragment: MainFragment
    lateinit var gallery: UniversalGalleryFragmentCompose

    /** Serves [answer] at [path] from now on. */
    fun serve(path: String, answer: Any) {
        answers[path] = answer
    }

    /**
     * A user who has signed in by phone, as signing in leaves the program: the program's own
     * CredentialHolder keeps the session that the sign-in's answer carries (its updateAuthData: the
     * user, whose name is the phone number, and the device),
     * and the servers answer the user's info with the same session, on [profile], and the user's
     * profiles with [profiles]. With [adultPin] the user's adult-content PIN is set and on, as both
     * the user's info and the user's settings (/app/v2.1/user/settings) say: the program keeps these
     * flags from whichever of the two answers comes last. With [childPin] the same PIN also guards
     * leaving a kids profile: the settings say so (their children code), and the program keeps that
     * flag as signing in leaves it (the settings that it asks for once signed in).
     */
    fun signIn(profile: Profile, profiles: List<Profile> = listOf(profile), adultPin: Boolean = false, childPin: Boolean = false): ProgramStart {
        val session = session(profile, adultPin)
        KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).updateAuthData(session)
        serve("/app/v2/user/info", ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(session) })
        serve("/app/v2/profile/list", ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(profiles)) })
        if (adultPin || childPin) {
            val settings = UserSettingsResponse(UserSettingsResult(
                adultCode = AdultCode(isAdultRestrictionCodeCreated = true, isAdultRestrictionActivated = adultPin),
                childrenCode = ChildrenCode(isChildrenRestrictionActivated = childPin),
            ))
            serve("/app/v2.1/user/settings", ApiResponse<UserSettingsResponse>().apply { result = settings })
            if (childPin) KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java).updateUserPinSettings(settings)
        }
        return this
    }

    /** The signed-in user's session on [profile], as the servers' answers carry it. */
    fun session(profile: Profile, adultPin: Boolean = false) = Companion.session(profile, adultPin)

    /**
     * The servers answer the profile config with the tab bar of the program's config for a user who
     * has not signed in (its assets), the profile tab that the app has for it (TabPages' profile),
     * and the profile menu [settingsMenu].
     */
    fun serveProfileConfigWithProfileTab(settingsMenu: List<ProfileConfigResponse.Result.SettingsMenu> = emptyList()) {
        val config = app.assets.open("handheld/fallback_profile_config_not_auth.json").reader().use { Gson().fromJson(it, ProfileConfigResponse::class.java) }
        val tabBar = config.result?.tabBar.orEmpty() + ProfileConfigResponse.Result.TabBar(profile)
        serve("/app/v2.1/profile-config", ApiResponse<ProfileConfigResponse>().apply {
            result = ProfileConfigResponse(ProfileConfigResponse.Result(settingsMenu = settingsMenu, tabBar = tabBar))
        })
    }

    /**
     * From the [launcher] (the handheld one unless another is given) to the main screen, as a new
     * user gets there: the splash asks for the app config and starts the main screen, whose gallery
     * tab comes up first.
     */
    fun toMainScreen(launcher: Class<out Activity> = SplashActivity::class.java): ProgramStart {
        serversAndHost()
        splash = launch(Robolectric.buildActivity(launcher))
        splashNext = awaitOnMainLooper { shadowOf(splash).nextStartedActivity }

        // The main screen: a new user has no profile (a profile comes with signing in) and the test
        // server has no profile config, so the main screen takes the program's fallback config for
        // a new user from its assets: its tabs come up in the tab bar, the first (the gallery) below.
        main = launch(Robolectric.buildActivity(MainActivity::class.java, splashNext))
        mainFragment = awaitOnMainLooper { main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().singleOrNull() }
        gallery = awaitOnMainLooper {
            mainFragment.childFragmentManager.fragments.filterIsInstance<UniversalGalleryFragmentCompose>().singleOrNull()?.takeIf { it.isResumed }
        }
        return this
    }

    /**
     * The servers and the test host: the servers answer from [answers], frames come as the main
     * looper's clock moves, and Play services are available.
     */
    private fun serversAndHost() {
        // Test host: Robolectric answers a frame request at once, so the gallery's endless loading
        // animations would never let the main looper idle; frames come as its clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Test host: Robolectric draws nothing, and a Compose view lays out a change that stays inside a
        // fixed-size node only when it next draws; each Compose view is laid out as the clock moves, as
        // a device's frames would.
        ViewRootForTest.onViewCreatedCallback = { composeViews += it }
        // Test host: Robolectric leaves the application's process name unset (a device names the
        // process after the package), so WorkManager took this for a secondary process and ran no work.
        app.applicationInfo.processName = app.packageName

        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.requestUrl?.encodedPath
                webSocket?.takeIf { request.getHeader("Upgrade") == "websocket" }?.let { return MockResponse().withWebSocketUpgrade(it) }
                return answers[request.requestUrl?.encodedPath]?.let { it as? MockResponse ?: MockResponse().setBody(Gson().toJson(it)) }
                    ?: MockResponse().setResponseCode(404)
            }
        }
        // The port is this machine's test-server port: another test run here may still hold it.
        awaitFreePort()
        server.start(MOCK_SERVER_PORT)

        // Test host: Robolectric has no Google Play services, so the project's
        // AppPlayServicesAvailability reports them missing and the splash stops at the Play-services
        // error dialog. This test-only binding of PlayServicesAvailability says they are available.
        Toothpick.openScope("app scope").installTestModules(object : Module() {
            init {
                bind(PlayServicesAvailability::class.java).toInstance(PlayServicesAvailableOnTestHost)
            }
        })
    }

    /**
     * Touches the tab bar's tab [title] as a finger does, down and up at its label's drawn centre, through
     * the main screen's window; its screen takes the place of the one shown before the touch.
     */
    fun tapTab(title: String): Fragment {
        fun shown() = mainFragment.childFragmentManager.fragments.singleOrNull { it.isResumed && !it.isHidden && it.id == R.id.content }
        val before = shown()
        // A finger touches the tab once it is drawn enabled (the bar is disabled while a profile switch is pending).
        val at = awaitOnMainLooper { tabLabel(title).takeIf { label -> generateSequence(label) { it.parent }.none { SemanticsProperties.Disabled in it.config } } }
            .boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        return awaitOnMainLooper { shown()?.takeIf { it !== before } }
    }

    /** The label [title] of a tab in the main screen's tab bar, as drawn. */
    fun tabLabel(title: String): SemanticsNode =
        composeRoots(tabBar()).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withChildren() }
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
            ?: throw AssertionError("the tab bar has no tab \"$title\"")

    /** The main screen's tab bar (its navigation holder). */
    fun tabBar(): View = mainFragment.requireView().findViewById(R.id.navigation_holder)

    /** The main screen's header (search, notifications, the profile's logo), as the gallery shows it. */
    fun header(): ContentTabHeaderFragment = awaitOnMainLooper {
        gallery.childFragmentManager.fragments.filterIsInstance<ContentTabHeaderFragment>().singleOrNull()?.takeIf { it.isResumed }
    }

    /** The screen of [type] that the main screen's navigator shows above its tabs, once it is up. */
    fun <F : Fragment> screen(type: Class<F>): F = awaitOnMainLooper {
        mainFragment.childFragmentManager.fragments.filterIsInstance(type).singleOrNull()?.takeIf { it.isResumed && !it.isHidden }
    }

    /** Starts the activity that [from] started last, as the platform would. */
    fun <A : Activity> follow(from: Activity, type: Class<A>): A {
        val intent = awaitOnMainLooper { shadowOf(from).nextStartedActivity }
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return launch(Robolectric.buildActivity(type, intent))
    }

    /**
     * [to] takes the intent that [from], above it, started last, as the platform brings an activity back for
     * FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP: the screens above it close and it gets the intent anew.
     */
    fun bringBack(from: Activity, to: Activity) {
        val intent = awaitOnMainLooper { shadowOf(from).nextStartedActivity }
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        check(intent.component?.className == to.javaClass.name && intent.flags and flags == flags) { "started $intent" }
        controllers.takeLastWhile { it.get() !== to }.asReversed().forEach { it.close() }
        controllers.single { it.get() === to }.newIntent(intent)
    }

    /** [activity] stops, as a device stops the screen that a full-screen one covers. */
    fun cover(activity: Activity) {
        controllers.single { it.get() === activity }.pause().stop()
    }

    private fun <A : Activity> launch(controller: ActivityController<A>): A {
        controllers += controller
        return controller.setup().get()
    }

    /**
     * The screens are closed before the servers go, so nothing of theirs still calls them; then the
     * program's Koin goes, as with its process.
     */
    fun close() {
        try {
            controllers.asReversed().forEach { it.close() }
            ShadowLooper.idleMainLooper()
            stopKoin()
        } finally {
            server.shutdown()
        }
    }

    /** Waits, at most a minute, until no one on this machine listens on MOCK_SERVER_PORT. */
    private fun awaitFreePort() {
        repeat(60) {
            try {
                // The address that MockWebServer.start(port) binds.
                return ServerSocket(MOCK_SERVER_PORT, 1, InetAddress.getByName("localhost")).close()
            } catch (e: BindException) {
                Thread.sleep(1000)
            }
        }
    }

    /** The config a new user's app gets from the config server: the project's AppConfig with no sections set. */
    private fun newUserConfig() = AppConfig.AppConfig(
        favoriteInfo = null,
        cancelSubscriptionInfo = null,
        watchHistoryInfo = null,
    )

    private object PlayServicesAvailableOnTestHost : PlayServicesAvailability {
        override fun isGooglePlayServicesAvailable() = ConnectionResult.SUCCESS
        override fun isUserResolvableError(code: Int) = false
        override fun isGoogleApiAvailable(
            success: () -> Unit,
            userResolvableError: (GoogleApiErrorDetail) -> Unit,
            error: (Int) -> Unit,
        ) = success()
    }

    companion object {
        /** The signed-in user's session on [profile], as the servers' answers carry it. */
        fun session(profile: Profile, adultPin: Boolean = false) = AuthResult(
            user = User(
                username = "+79990000000", subscriberId = null, tosData = null, allowTrial = null,
                isAdultRestrictionCodeCreated = adultPin, isAdultRestrictionActivated = adultPin,
            ),
            device = Device(
                accessToken = "access-token",
                accessTokenExpiredAt = "2099-01-01T00:00:00Z",
                profile = profile,
                umaTokens = UmaTokens("uma-token"),
            )
        )

        /**
         * Taps what a user reads as [label] (its text or content description) in the Compose screens
         * under [root], through the click that the screen gives it (its semantics' OnClick).
         */
        fun tap(root: View, label: String) {
            val node = composeRoots(root).flatMap { it.semanticsOwner.rootSemanticsNode.withChildren() }.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
            } ?: throw AssertionError("nothing to tap reads \"$label\"")
            node.config[SemanticsActions.OnClick].action?.invoke()
        }

        /** The main profile of an adult user, named [title], as the servers describe it. */
        fun mainProfile(title: String) = Profile(
            id = "p1", title = title, restriction = "18", restrictionItem = RestrictionItem("18", "18+"),
            avatar = null, isMain = true, isChild = false, protected = false,
        )

        /** Taps the element that the Compose screens under [root] tag [tag] (a test tag), through its click. */
        fun tapTagged(root: View, tag: String) {
            val node = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withChildren() }.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.TestTag) == tag
            } ?: throw AssertionError("nothing to tap is tagged \"$tag\"")
            node.config[SemanticsActions.OnClick].action?.invoke()
        }

        /** What the Compose screens under [root] read out: their texts, what their fields hold, and content descriptions. */
        fun texts(root: View): List<String> = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withChildren() }
            .flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }

        /**
         * A finger touches [view] where it is drawn: down and up at its centre, through its window, so
         * that whatever is drawn there gets the touch. The view must be drawn with a size.
         */
        fun touchDrawn(view: View) {
            if (!view.drawn()) throw AssertionError("${view.name()} is drawn with no size")
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
        }

        /**
         * A screen or dialog once it has settled, as a user reads it: every text view, button and check box
         * under [root] that is drawn with a size has a word. Fields (PIN cells are fields), switches (the
         * row's title beside a switch names it) and the views [dataLeftEmpty], values that the test's data
         * leaves empty, may be blank.
         */
        fun wordsDrawn(root: View, vararg dataLeftEmpty: Int) {
            fun blanks(view: View): List<View> = when {
                !view.drawn() || view.id in dataLeftEmpty -> emptyList()
                view is ViewGroup -> view.children.flatMap { blanks(it) }.toList()
                view is TextView && view !is EditText && view !is SwitchCompat && view.text.isNullOrBlank() -> listOf(view)
                else -> emptyList()
            }
            val blank = blanks(root)
            if (blank.isNotEmpty()) throw AssertionError("drawn with no word: " + blank.joinToString { "${it.javaClass.simpleName} ${it.name()}" })
        }

        private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
            else -> emptyList()
        }

        private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

        /** The program's Compose views, laid out as the main looper's clock moves. */
        private val composeViews: MutableSet<ViewRootForTest> = Collections.newSetFromMap(WeakHashMap())

        /** The program's first crash, if it crashed. */
        @Volatile
        private var crash: Throwable? = null

        /** Runs the main looper (and its clock) until [value] answers, at most twenty seconds. */
        fun <T : Any> awaitOnMainLooper(value: () -> T?): T {
            repeat(400) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                composeViews.filter { it.view.isAttachedToWindow && it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
                crash?.let { throw AssertionError("the program crashed", it) }
                value()?.let { return it }
                Thread.sleep(50)
            }
            return value() ?: throw AssertionError("not reached in 20 s")
        }
    }
}

/** Shown, and drawn with a size. */
internal fun View.drawn() = isShown && width > 0 && height > 0

/** The view's id as the layout names it. */
private fun View.name() = if (id == View.NO_ID) "(no id)" else resources.getResourceEntryName(id)
