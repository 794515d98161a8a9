/*
 * Builds a custom SessionCommand for an action with empty extras.
 */
package ru.renritec.player.mediasession.utils

import android.os.Bundle
import androidx.media3.session.SessionCommand

public fun SessionCommand(action: String): SessionCommand {
    return SessionCommand(action, Bundle.EMPTY)
}
