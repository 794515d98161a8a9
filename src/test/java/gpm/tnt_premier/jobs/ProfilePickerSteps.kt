package gpm.tnt_premier.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The header's profile logo opens the profile picker (ManageProfilesActivity); its list comes up
 * and shows [name]. Returns the picker and its list.
 */
internal fun ProgramStart.openProfilePicker(name: String): Pair<ManageProfilesActivity, RecyclerView> {
    awaitOnMainLooper { header().requireView().findViewById<View>(R.id.logoImage).takeIf { it.hasOnClickListeners() } }.performClick()
    val picker = follow(main, ManageProfilesActivity::class.java)
    val list = awaitOnMainLooper { picker.findViewById<RecyclerView>(R.id.profile_recycler)?.takeIf { withText(it, name) != null } }
    ProgramStart.wordsDrawn(picker.window.decorView)
    return picker to list
}

/** Types [text] into the (first) Compose text field under [root], as the keyboard enters it. */
internal fun typeInto(root: View, text: String) {
    val field = composeRoots(root).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
}

/**
 * Anna signed in on her main profile, beside her kids profile Milo (age 0) under [id], and the profile
 * tab served. Returns Anna and Milo.
 */
internal fun ProgramStart.signInAnnaWithMilo(id: String): Pair<Profile, Profile> {
    val anna = ProgramStart.mainProfile("Anna")
    val milo = anna.copy(id = id, title = "Milo", isMain = false, isChild = true, restriction = "0", restrictionItem = RestrictionItem("0", "0+"))
    signIn(anna, listOf(anna, milo))
    serveProfileConfigWithProfileTab()
    return anna to milo
}

/** From now on the servers answer a request with [answer] where it gives one, else as before. */
internal fun ProgramStart.answerFirst(answer: (RecordedRequest) -> MockResponse?) {
    val served = server.dispatcher
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = answer(request) ?: served.dispatch(request)
    }
}
