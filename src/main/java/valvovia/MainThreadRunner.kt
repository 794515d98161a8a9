/*
 * Runs a command on the Compose view's handler thread, immediately when already on that looper and
 * otherwise by posting it. When the view has an uncaught exception handler, the command's
 * throwables go to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import android.os.Looper

import androidx.compose.ui.platform.AndroidComposeView

public class MainThreadRunner(
  public val view: AndroidComposeView,
) : Function1<() -> Unit, Unit> {
  public override fun invoke(command: () -> Unit) {
      val exceptionHandler = view.uncaughtExceptionHandler

    val block =
      if (exceptionHandler != null) {
        {
          try {
            command()
          } catch (e: Throwable) {
            exceptionHandler.onUncaughtException(e)
          }
        }
      } else {
        command
      }

    // With no handler, the command runs inline only when the current thread has no looper.
    // Otherwise nothing is posted.
    if (view.handler?.looper == Looper.myLooper()) {
      block()
    } else {
      view.handler?.post(block)
    }
  }
}
