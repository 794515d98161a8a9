package one.premier.feature.in_app_review.ui.impl.sdk

import android.content.Context

import androidx.activity.ComponentActivity

/**
 * Component with different implementations of App Review components for various Android stores
 */
public interface ReviewComponent {
    /**
     * Launch App Review component from [android.content.Context] and
     * call [onSuccess], [onFailure] to notify operation results
     *
     * @param context: [Context] to initialize review SDK
     * @param onSuccess: the callback function to notify the client of a successful result
     * @param onFailure: the callback function to notify the client of a failure result
     */
    public fun launch(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    )

    /**
     * Register an activity with a callback function to receive information about the results of launching the in-app review.
     *
     * @param activity: the activity to handle review operations
     * @param onSuccess: the callback function to notify the client of a successful result
     * @param onFailure: the callback function to notify the client of a failure result
     */
    public fun registerLauncher(
        activity: ComponentActivity,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    )
}
