/*
 * Turns each resolved deep-link event into activity launches. Dialog, screen and profile events
 * start one activity with FLAG_ACTIVITY_CLEAR_TOP. Content and video events first start
 * MainActivity on its main action and then ContentActivity, so the content opens above the main
 * screen. Fallback events are passed to the base class handler, and Empty does nothing.
 */
package one.premier.presentationlayer.activities

import android.content.Intent
import valvovia.content.ContentInitData
import valvovia.deeplink.BaseDeepLinkActivity
import valvovia.events.DeepLinkEvents.OpenEvent
import valvovia.mainscreen.MainAction
import valvovia.video.VideoData

internal class DeeplinkResolveActivity : BaseDeepLinkActivity() {

    override fun handleOpenEvent(deepLinkOpenEvent: OpenEvent) {
        when (deepLinkOpenEvent) {
            is OpenEvent.OpenDialog -> {
                // Only the dialog is set; the other MainActivityBundle fields keep their default
                // values.
                val intent =
                    MainActivity.createIntent(
                        MainActivity.MainActivityBundle(
                            dialog = deepLinkOpenEvent.dialog
                        )
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                startActivity(intent)
            }

            is OpenEvent.OpenContent -> {
                // Сначала главный фрагмент
                val mainIntent =
                    MainActivity.createIntent(
                        MainActivity.MainActivityBundle(action = MainAction.Main)
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                // The two launches happen in this order so that MainActivity sits beneath
                // ContentActivity in the task. Reversing them would put the main screen on top.
                startActivity(mainIntent)

                // сразу поверх Main фрагмента
                val contentIntent = ContentActivity.Companion.createIntentWithoutVideo(
                    this,
                    ContentInitData.create(
                        type = deepLinkOpenEvent.path,
                        path = deepLinkOpenEvent.path,
                        contentId = deepLinkOpenEvent.contentId
                    )
                ).apply {
                    // If a ContentActivity is already in the task, the activities above it are
                    // cleared before this one is delivered.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(contentIntent)
            }

            is OpenEvent.OpenVideo -> {
                // Сначала главный фрагмент
                val mainIntent =
                    MainActivity.createIntent(
                        MainActivity.MainActivityBundle(action = MainAction.Main)
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                startActivity(mainIntent)

                // сразу поверх Main фрагмента
                val contentIntent = ContentActivity.Companion.createIntent(
                    this,
                    ContentInitData.create(
                        type = deepLinkOpenEvent.path,
                        path = deepLinkOpenEvent.path,
                        contentId = deepLinkOpenEvent.contentId
                    ),
                    VideoData(
                        url = deepLinkOpenEvent.streamUrl,
                        autoPlay = true,
                        className = deepLinkOpenEvent.path,
                        seasonId = deepLinkOpenEvent.contentId?.toIntOrNull(),
                        isFavorite = true
                    )
                )
                startActivity(contentIntent)
            }

            is OpenEvent.OpenScreen -> {
                // The action, params and dialog from the event are passed through unchanged.
                val intent = MainActivity.createIntent(
                    MainActivity.MainActivityBundle(
                        action = deepLinkOpenEvent.action,
                        data = deepLinkOpenEvent.params,
                        dialog = deepLinkOpenEvent.dialog
                    )
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }

            is OpenEvent.Fallback -> {
                // Handling of the payload is left to the base deep-link activity.
                handleFallback(deepLinkOpenEvent.payload)
            }

            OpenEvent.Empty -> Unit

            is OpenEvent.OpenProfiles -> {
                val profileId = deepLinkOpenEvent.profileId
                // Profile management opens directly, without first starting MainActivity.
                val intent = ManageProfilesActivity.createIntent(this, profileId).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        }
    }

}
