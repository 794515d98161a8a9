/*
 * Handles clicks for either a content card's notification toggle or an EPG program row. The
 * constructor that ran decides which, and records it in type. For a program, it posts to
 * VodStateBus: selecting the program when enabled, or returning to live when disabled and the
 * program's vod is a live stream. For a card, it toggles notifications to enabled if the user is
 * authorized. Otherwise it sends a sign-in click event and opens SMS auth.
 */
package valvovia

import android.view.View
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickSignInEvent
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.player.VodState
import ru.welsavia.channelone.tv1player.ui.ProgramsListAdapter
import ru.welsavia.channelone.tv1player.util.VodStateBus

class ProgramClickListener : View.OnClickListener {
    val enabled: Boolean
    val targetPrimary: Any?
    val type: Int

    constructor(component: ContentCardComponent, enabled: Boolean) {
        this.type = 0
        this.targetPrimary = component
        this.enabled = enabled
    }

    constructor(program: Program, enabled: Boolean) {
        this.type = 1
        this.enabled = enabled
        this.targetPrimary = program
    }

    override fun onClick(v: View) {
        // Only the two constructors set type, to 0 or 1, so every non-zero value here means the
        // program case.
        if (type != 0) {
            val program = targetPrimary as Program
            ProgramsListAdapter.ViewHolder.v
            if (enabled) {
                VodStateBus.postVodState(VodState.SelectedProgramChanged(program))
            } else {
                // A disabled program with no vod, or with a vod that is not live, posts nothing.
                val vod = program.vod
                if (vod != null && vod.isLiveStream) {
                    VodStateBus.postVodState(VodState.ReturnToLive)
                }
            }
        } else {
            val shortCard = targetPrimary as ContentCardComponent
            // An unauthorized click never changes the notification state; it only starts the
            // sign-in flow.
            if (shortCard.notificationViewModel.isAuthorized) {
                shortCard.toggleNotifications(enabled)
            } else {
                AuthElementClickSignInEvent("uvedomleniya").send()
                shortCard.showSmsAuth("NOTIFICATION_TAG", SsoFlowName.TOGGLE_NOTIFICATION)
            }
        }
    }
}
