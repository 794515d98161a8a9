package one.premier.base.manager.snackbar

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

/**
 * Every show variant takes the message and the action title either as a string or as a string
 * resource. Resource IDs are resolved on the observed view's context when the snackbar is
 * displayed. The action button appears only when both a title and an action are given.
 * showAndGetResult suspends until the snackbar is dismissed. It returns true when the action
 * button was pressed and false for any other dismissal, such as a timeout or a swipe.
 */
public interface SnackbarManager {

    /**
     * Commands are rendered on this view. They are delivered through a command buffer tied to
     * lifecycleOwner, so display follows that owner's lifecycle rather than the time of the show
     * call.
     */
    public fun observe(
        view: View,
        lifecycleOwner: LifecycleOwner,
    )

    /**
     * Runtime-переключатель для тестового listener.
     * Setter и getter публичны.
     */
    public var testListener: ((message: String, duration: Int) -> Unit)?

    /**
     * Shows a snackbar with a message and an optional action
     * @param messageResId Resource ID of the message text
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public fun show(
        @StringRes messageResId: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        @StringRes actionTitleResId: Int? = null,
        action: (() -> Unit)? = null,
    )

    /**
     * Shows a snackbar with a message and an optional action
     * @param message The message text to display
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public fun show(
        message: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        @StringRes actionTitleResId: Int? = null,
        action: (() -> Unit)? = null,
    )

    /**
     * Shows a snackbar with a message and an optional action
     * @param messageResId Resource ID of the message text
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public fun show(
        @StringRes messageResId: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionTitle: String? = null,
        action: (() -> Unit)? = null,
    )

    /**
     * Shows a snackbar with a message and an optional action
     * @param message The message text to display
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public fun show(
        message: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionTitle: String? = null,
        action: (() -> Unit)? = null,
    )

    /**
     * Shows a snackbar with a message and an action and returns result
     * @param messageResId Resource ID of the message text
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public suspend fun showAndGetResult(
        @StringRes messageResId: Int,
        @StringRes actionTitleResId: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        action: () -> Unit = {},
    ): Boolean

    /**
     * Shows a snackbar with a message and an action and returns result
     * @param message The message text to display
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public suspend fun showAndGetResult(
        message: String,
        @StringRes actionTitleResId: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        action: () -> Unit = {},
    ): Boolean

    /**
     * Shows a snackbar with a message and an action and returns result
     * @param messageResId Resource ID of the message text
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public suspend fun showAndGetResult(
        @StringRes messageResId: Int,
        actionTitle: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        action: () -> Unit = {},
    ): Boolean

    /**
     * Shows a snackbar with a message and an action and returns result
     * @param message The message text to display
     * @param duration Snackbar duration (default is LENGTH_SHORT)
     */
    public suspend fun showAndGetResult(
        message: String,
        actionTitle: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        action: () -> Unit = {},
    ): Boolean
}
