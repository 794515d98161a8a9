/*
 * Wraps one Function1 so it can be passed as any of five listener or function interfaces, and uses
 * the integer kind to choose how the argument is adapted. Only apply and onActivityResult really
 * vary by kind. onAnchorAppSelect and onSuccess hand the function to other helpers and ignore
 * kind.
 */
package spay

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.browser.auth.AuthTabIntent
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import com.google.android.gms.tasks.OnSuccessListener
import ru.ralveto.sdk.presentationlayer.AuthTabLauncherProvider
import ru.ralveto.sdk.presentationlayer.SelectAnchorAppBottomSheet

// ktlint-disable
class CallbackAdapter(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?>,
    ActivityResultCallback<Any?>,
    androidx.arch.core.util.Function<Any, Any?>,
    DoubleFunction,
    SelectAnchorAppBottomSheet.OnAnchorAppSelectListener {
    override fun onAnchorAppSelect(packageName: String) {
        SelectAnchorAppBottomSheet.t(packageName, function)
    }

    /**
     * Every kind branch does the same thing: the function's result must be a Number, or the cast
     * throws ClassCastException.
     */
    override fun invoke(value: Double): Double {
        return when (kind) {
            15 -> (function.invoke(value) as Number).toDouble()

            16 -> (function.invoke(value) as Number).toDouble()

            17 -> (function.invoke(value) as Number).toDouble()

            else -> (function.invoke(value) as Number).toDouble()
        }
    }

    /**
     * Kind 4 passes the input through unchanged. Kinds 5, 7, 10, 11 and 13 pass the whole list and
     * need a List or null back. Kinds 6, 9, 12 and any other kind call the function on each
     * element and return a new list.
     */
    override fun apply(input: Any): Any? {
        when (kind) {
            4 -> return function.invoke(input)

            5 -> return function.invoke(input as List<*>) as List<*>?

            6 -> return (input as List<*>).map { function.invoke(it) }

            7 -> return function.invoke(input as List<*>) as List<*>?

            9 -> return (input as List<*>).map { function.invoke(it) }

            10 -> return function.invoke(input as List<*>) as List<*>?

            11 -> return function.invoke(input as List<*>) as List<*>?

            12 -> return (input as List<*>).map { function.invoke(it) }

            13 -> return function.invoke(input as List<*>) as List<*>?

            else -> return (input as List<*>).map { function.invoke(it) }
        }
    }

    /**
     * Kinds 1 and 2 forward the raw result. Kind 3 needs an AuthTabIntent.AuthResult. Any other
     * kind needs an ActivityResult and reduces it to a Boolean.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                function.invoke(
                    result,
                )
            }

            2 -> {
                function.invoke(
                    result,
                )
            }

            3 -> {
                AuthTabLauncherProvider.a(
                    function,
                    result as AuthTabIntent.AuthResult,
                )
            }

            else -> {
                // -1 is Activity.RESULT_OK
                function.invoke((result as ActivityResult).resultCode == -1)
            }
        }
    }

    override fun onSuccess(taskSnapshot: Any?) {
        ResultDispatcher.dispatch(function, taskSnapshot)
    }
}
