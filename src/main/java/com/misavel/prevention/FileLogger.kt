/*
 * Writes log lines to a file in the app's external documents folder, working as an actor that
 * handles events it sends to itself. At creation it queues CreateFile, which asks configManager
 * for the remote config and creates the file. A ConfigHolder reply stores that config. Each log
 * call is queued as a LogEvent and is written only when the config enables file logging and the
 * level is at least minLevel.
 */
package com.misavel.prevention

import android.os.Environment
import java.io.File

internal class FileLogger(
    private val fileName: String,
    private val minLevel: LogLevel,
    private val appContext: AppContextHolder,
    private val currentTime: Clock,
    private val configManager: BaseAction,
) : ActorBase(), Logger {

    /**
     * This is assigned only when CreateFile is handled. If it is read before that, or after
     * creation failed, the access throws, and the catch in write swallows it.
     */
    private lateinit var file: File
    /**
     * This stays null until a ConfigHolder event arrives, and write drops every message while it
     * is null.
     */
    private var currentSession: RemoteConfig? = null

    init {
        // This is queued rather than run directly, so file creation and the config request happen
        // inside the actor's handling.
        send(CreateFile, this)
    }

    override suspend fun handle(event: Event, actor: ActorBase) {
        when(event) {
            is CreateFile -> {
                send(ConfigEvent, configManager)
                try {
                    file = File(
                        appContext.value.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                        fileName
                    )
                    // If the file already exists this returns false without throwing, so new
                    // entries append to earlier logs.
                    file.createNewFile()
                } catch (_: Throwable) {

                }
            }
            is ConfigHolder -> setSession(event.config)
            is LogEvent -> write(event.level, event.tag, event.message, event.exception)
            else -> super.handle(event, actor)
        }
    }

    private fun setSession(session: RemoteConfig) {
        currentSession = session
    }

    private fun write(
        level: LogLevel,
        tag: String,
        message: String,
        exception: Exception?
    ) {
        // A missing config or a null flag counts as disabled. Levels compare by LogLevel's own
        // ordering.
        if (!(currentSession?.writeLogsToFileEnabled?:false) || level < minLevel) return
        try {
            // Each entry is a blank line, then the timestamp, level, tag and message separated by
            // pipes, then the stack trace, or an empty line when there is no exception.
            file.appendText(
                "\n${DateFormatter.formatFileTimestamp(currentTime.now().inWholeMilliseconds)} | $level | $tag | $message\n${exception?.stackTraceToString().orEmpty()}\n"
            )
        } catch (_: Throwable) {

        }
    }

    override fun logDebug(tag: String, message: String, exception: Exception?) {
        // The logging methods only enqueue an event, and the file write happens later, when the
        // actor handles it.
        send(LogEvent(LogLevel.DEBUG, tag, message, exception), this)
    }

    override fun logWarning(tag: String, message: String, exception: Exception?) {
        send(LogEvent(LogLevel.WARNING, tag, message, exception), this)
    }

    override fun logError(tag: String, message: String, exception: Exception?) {
        send(LogEvent(LogLevel.ERROR, tag, message, exception), this)
    }

    object CreateFile : Event()

    class LogEvent(
        val level: LogLevel,
        val tag: String,
        val message: String,
        val exception: Exception?,
    ) : Event()
}
