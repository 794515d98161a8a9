package gpm.tnt_premier.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.SettingsMenu
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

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
    ProgramStart.tap(tab.requireView(), title)
    return tab
}

/** The texts that the (non-Compose) views under [root] show. */
internal fun viewTexts(root: View): List<String> = when {
    !root.isVisible -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> root.children.flatMap { viewTexts(it) }.toList()
    else -> emptyList()
}
