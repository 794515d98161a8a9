package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import com.google.android.material.R as MaterialR

/** The message [message] is drawn over the main screen: a snackbar in its window, shown with a size, that reads it. */
internal fun StartedProgramTest.messageDrawnOverMainScreen(message: String) {
    awaitOnMainLooper {
        withText(start.main.window.decorView, message)?.takeIf { it.id == MaterialR.id.snackbar_text && it.isShown && it.width > 0 && it.height > 0 }
    }
}
