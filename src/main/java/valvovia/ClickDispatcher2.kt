/*
 * Serves several click targets with one listener. The kind picks the action, and the payload
 * carries what that action needs: a profile adapter, a navigation Bundle or a settings adapter.
 * The position is either an item index or a navigation destination id.
 */
package valvovia

import android.os.Bundle
import android.view.View

import androidx.media3.ui.PlayerControlView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.handheld.presentationlayer.adapters.profile.BaseProfileAdapter
import gpm.tnt_premier.objects.account.Profile

class ClickDispatcher : View.OnClickListener {
    val kind: Int
    val position: Int
    val payload: Any?

    constructor(position: Int, payload: Bundle?) {
        kind = 1
        this.position = position
        this.payload = payload
    }

    constructor(adapter: RecyclerView.Adapter<*>, position: Int, kind: Int) {
        this.kind = kind
        payload = adapter
        this.position = position
    }

    override fun onClick(v: View) {
        val obj = this.payload
        when (kind) {
            0 -> {
                // Profile list item selected
                val adapter = obj as BaseProfileAdapter
                // The position must be a valid index into profiles and the item must be a Profile,
                // or the cast throws ClassCastException.
                adapter.profileListener.onProfileSelected(adapter.profiles[position] as Profile)
            }
            1 -> {
                // Navigate to the destination with the given arguments
                Navigation.findNavController(v).navigate(position, obj as Bundle?)
            }
            2 -> {
                // Playback speed row of the media3 settings popup
                val adapter = obj as androidx.media3.ui.f_2
                val controlView = adapter.p
                if (position != adapter.m) {
                    PlayerControlView.b(controlView, adapter.l[position])
                }
                // Dismissal happens on every click, including when the tapped row needs no speed
                // change.
                controlView.u.dismiss()
            }
            else -> {
                // Playback speed row of the ExoPlayer settings popup
                val adapter = obj as com.google.android.exoplayer2.ui.g_2
                val controlView = adapter.p
                if (position != adapter.m) {
                    controlView.setPlaybackSpeed(adapter.l[position])
                }
                controlView.settingsWindow.dismiss()
            }
        }
    }
}
