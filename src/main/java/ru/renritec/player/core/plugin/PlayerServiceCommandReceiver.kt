package ru.renritec.player.core.plugin

import android.annotation.SuppressLint
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

interface PlayerServiceCommandReceiver {

    /**
     * Набор сессионных команд, которые поддерживает плагин
     */
    fun getSupportedCommands(): List<SessionCommand> {
        // With this empty default, the manager never routes any command to the plugin.
        return emptyList()
    }

    /**
     * Хук для пользовательской логики.
     *
     * @param sessionCommand полученная сессионная команда
     */
    @SuppressLint("WrongConstant")
    suspend fun receiveCommand(sessionCommand: SessionCommand): SessionResult {
        // Raw result code rather than a named constant, hence the lint suppression.
        return SessionResult(-6)
    }
}
