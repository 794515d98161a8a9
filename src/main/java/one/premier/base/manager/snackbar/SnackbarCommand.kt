/*
 * Holds one snackbar request and, given a root view, resolves its texts, builds and styles a
 * Material Snackbar and shows it. The result deferred links show to awaitResult: a caller in
 * awaitResult resumes only after a snackbar with an action button is dismissed, with true if the
 * button caused it.
 */
package one.premier.base.manager.snackbar

import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CompletableDeferred

public class SnackbarCommand(
    private val message: String? = null,
    @StringRes private val messageResId: Int? = null,
    private val duration: Int,
    private val actionTitle: String? = null,
    @StringRes private val actionTitleResId: Int? = null,
    private val action: (() -> Unit)?,
) {
    /**
     * Completed only by the dismiss callback. true means the snackbar was dismissed by its action.
     */
    private val result = CompletableDeferred<Boolean>()

    /**
     * Suspends until the dismiss callback completes result; if show returned before adding that
     * callback, or was never called, it stays suspended.
     */
    public suspend fun awaitResult(): Boolean = result.await()

    /** Returns the snackbar shown, or null for a command without a message. */
    public fun show(rootView: View): Snackbar? {
        // Получаем текст сообщения
        val messageText = when {
            // A resource ID wins over a literal message when both are set, and it is resolved on
            // the view's context.
            messageResId != null -> rootView.context.getString(messageResId)
            message != null -> message
            else -> return null // Некорректная команда
        }

        // Получаем текст кнопки
        val buttonText = when {
            actionTitleResId != null -> rootView.context.getString(actionTitleResId)
            actionTitle != null -> actionTitle
            else -> null
        }

        // Converts -80 dp to pixels for this screen, e.g. density 2.0 gives -160 px; being
        // negative, it lifts the bar upward.
        val bottomOffsetPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            -80f,
            rootView.resources.displayMetrics,
        )

        // Создаем Snackbar
        val snackbar = Snackbar.make(rootView, messageText, duration)
            .apply {
                animationMode = Snackbar.ANIMATION_MODE_FADE
                view.translationY = bottomOffsetPx
                view.background.setTint(view.context.getColor(R.color.snackbar_background))
                setTextMaxLines(3)
                setTextColor(view.context.getColor(R.color.snackbar_text))
            }

        // Добавляем кнопку, если она есть
        if (buttonText != null && action != null) {
            snackbar.setAction(buttonText) {
                action.invoke()
            }
            snackbar.setActionTextColor(snackbar.view.context.getColor(R.color.snackbar_action_text))
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // complete keeps only its first value; any event other than the action, such
                    // as a timeout or swipe, gives false.
                    result.complete(event == Snackbar.Callback.DISMISS_EVENT_ACTION)
                }
            })
        }

        // Показываем Snackbar
        snackbar.show()
        return snackbar
    }
}
