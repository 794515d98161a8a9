package gpm.tnt_premier.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.link.ui.WebLinkActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseAvatar
import gpm.tnt_premier.objects.account.profile.Result
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.organisms.profile.EDIT_PROFILE_ICON_TAG
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A signed-in user (Anna) whose profile menu holds the one item [type] under [title]: from the start
 * to the profile tab, where the item is tapped.
 */
internal fun ProgramStart.tapProfileMenuItem(type: String, title: String): ProfileFragmentCompose {
    signIn(ProgramStart.mainProfile("Anna"))
    serveProfileConfigWithProfileTab(listOf(SettingsMenu(title = title, type = type)))
    toMainScreen()
    val tab = tapTab(profile.title) as ProfileFragmentCompose
    awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { title in it } }
    ProgramStart.wordsDrawn(main.window.decorView)
    ProgramStart.tap(tab.requireView(), title)
    return tab
}

/**
 * The profile edit screen's jobs start here: from the start to the profile tab,
 * which shows the user's profile [name], whose edit icon opens ManageProfilesActivity; its edit
 * screen [type] comes up and shows the profile's name. Returns the activity and the edit screen.
 */
internal fun <F : Fragment> ProgramStart.openProfileEdit(name: String, type: Class<F>): Pair<ManageProfilesActivity, F> {
    toMainScreen()
    val tab = tapTab(profile.title) as ProfileFragmentCompose
    awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { name in it } }
    ProgramStart.wordsDrawn(main.window.decorView)
    ProgramStart.tapTagged(tab.requireView(), EDIT_PROFILE_ICON_TAG)
    val profiles = follow(main, ManageProfilesActivity::class.java)
    val edit = awaitOnMainLooper { profiles.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()?.takeIf { it.isResumed } }
    awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { name in it } }
    ProgramStart.wordsDrawn(profiles.window.decorView)
    return profiles to edit
}

/** The servers' avatars (the one avatar 5) and their answer to Save on the edit screen of [profile]: they keep it. */
internal fun ProgramStart.serveProfileEdit(profile: Profile) {
    serve("/app/v2/profile-avatar/list", ApiResponse<ResponseAvatar>().apply { result = ResponseAvatar(Result(listOf(Avatar.create(5, "")))) })
    serve("/app/v2.1/profile/${profile.id}/edit", ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(listOf(profile))) })
}

/** Taps Save on the edit screen [edit] and waits until its activity [profiles] closes. */
internal fun saveProfileEdit(profiles: ManageProfilesActivity, edit: Fragment) {
    ProgramStart.tap(edit.requireView(), "Save")
    awaitOnMainLooper { profiles.takeIf { it.isFinishing } }
}

/** The texts that the (non-Compose) views under [root] show. */
internal fun viewTexts(root: View): List<String> = when {
    !root.isVisible -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> root.children.flatMap { viewTexts(it) }.toList()
    else -> emptyList()
}

/**
 * From the start (Anna signed in, her answers served) to her profile's edit screen: the profile tab's
 * edit icon opens it in ManageProfilesActivity.
 */
internal fun ProgramStart.openProfileEdit(): ProfileEditFragmentCompose {
    serveProfileConfigWithProfileTab()
    return openProfileEdit("Anna", ProfileEditFragmentCompose::class.java).second
}

/** The dialogs over [screen] once the main looper's clock has run a second on: all that a touch opened. */
internal fun dialogsASecondOn(screen: Fragment): List<Class<*>> {
    aSecondOn()
    return screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass }
}

/** Runs the main looper's clock a second on, with all that falls due in it. */
internal fun aSecondOn() {
    val until = SystemClock.uptimeMillis() + 1000
    awaitOnMainLooper { Unit.takeIf { SystemClock.uptimeMillis() >= until } }
}

/** Touches the switch in the row tagged [tag]: the switch takes taps (pointer input), not clicks. */
internal fun touchSwitch(root: View, tag: String) {
    val composeRoot = composeRoots(root).single { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().any { it.tag == tag } }
    val row = composeRoot.semanticsOwner.unmergedRootSemanticsNode.all().single { it.tag == tag }
    val at = row.all().first { it.config.getOrNull(SemanticsProperties.StateDescription) != null }.boundsInRoot.center
    val time = SystemClock.uptimeMillis()
    composeRoot.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
    composeRoot.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
}

/**
 * Pulls the Compose screen under [root] down as a finger does, from the element that reads [label]
 * by [distance] pixels, and lets go (a pull to refresh: the list takes drags, not clicks); a negative
 * [distance] swipes it up, as a finger scrolls the list on.
 */
internal fun pullDown(root: View, label: String, distance: Float = 600f) {
    val composeRoot = composeRoots(root).first { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().any { it.reads(label) } }
    val at = composeRoot.semanticsOwner.unmergedRootSemanticsNode.all().first { it.reads(label) }.boundsInRoot.center
    drag(composeRoot.view, at.x, at.y, dy = distance)
}

/**
 * A finger touches [target] at ([x], [y]) in its coordinates, moves [dx] and [dy] pixels in ten steps and
 * lets go.
 */
internal fun drag(target: View, x: Float, y: Float, dx: Float = 0f, dy: Float = 0f) {
    val time = SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) {
        target.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16L, action, x + dx * step / 10, y + dy * step / 10, 0))
        ShadowLooper.idleMainLooper()
    }
    touch(MotionEvent.ACTION_DOWN, 0)
    (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
    touch(MotionEvent.ACTION_UP, 10)
}

/** Whether the switch in the row tagged [tag] shows on (its state description, SettingsItemToggleMolecule's "on"). */
internal fun isSwitchOn(root: View, tag: String): Boolean = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    .filter { it.tag == tag }.flatMap { it.all() }
    .any { it.config.getOrNull(SemanticsProperties.StateDescription) == "Вкл" }

private val SemanticsNode.tag get() = config.getOrNull(SemanticsProperties.TestTag)

internal fun SemanticsNode.reads(label: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }

internal fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

internal fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> view.children.flatMap { composeRoots(it) }.toList()
    else -> emptyList()
}

/** The view under [root] that shows [text], if any. */
internal fun withText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> root.children.firstNotNullOfOrNull { withText(it, text) }
    else -> null
}

/** Clicks the row (the nearest clickable parent) that holds [label]. */
internal fun tapRow(label: View) = generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

/** Taps the row that holds [label]; the app's web-link screen comes up and loads [url]. */
internal fun ProgramStart.openWebLinkRow(label: View, url: String) {
    tapRow(label)
    val page = follow(main, WebLinkActivity::class.java)
    awaitOnMainLooper { webView(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.takeIf { it == url } }
    ProgramStart.wordsDrawn(page.window.decorView)
}

private fun webView(root: View): WebView? = when (root) {
    is WebView -> root
    is ViewGroup -> root.children.firstNotNullOfOrNull { webView(it) }
    else -> null
}
