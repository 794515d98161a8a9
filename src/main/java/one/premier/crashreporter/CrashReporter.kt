/*
 * Stores crashes as JSON lines in crashes.txt under the app's files directory and replays them
 * later. logCrash appends one line per throwable on the calling thread. checkCrashes reads the
 * file in a coroutine, passes each parsed pair to the callback, and then deletes the file. The
 * companion's JSON keys are shared by the default builder and parser.
 */
package one.premier.crashreporter

import android.content.Context
import android.util.Log

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import one.premier.logging.entity.Logger

/**
 * Запись информации о падении в файл и чтение из него.
 */
public class CrashReporter(
    private val context: Context,
    private val scope: CoroutineScope,
    private val logger: Logger,
    private val jsonBuilder: CrashJsonBuilder = AndroidCrashJsonBuilder(),
    private val jsonParser: CrashJsonParser = AndroidCrashJsonParser()
) {
    public companion object {
        public const val CRASH_FILE: String = "crashes.txt"
        public const val MESSAGE: String = "message"
        public const val STACKTRACE_FIRST_STRING: String = "stacktrace"
    }

    public fun checkCrashes(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        doOnEach: (message: String, stacktrace: String) -> Unit
    ) {
        scope.launch(dispatcher) {
            val file = File(context.filesDir, CRASH_FILE)

            if (file.exists() && file.canRead()) {
                // Any parse or callback failure stops reading and skips the delete, so lines
                // already delivered are delivered again on the next check.
                try {
                    file.useLines { lines ->
                        lines.forEach { line ->
                            val (message, stacktrace) = jsonParser.parse(line)
                            doOnEach(message, stacktrace)
                        }
                    }
                    file.delete()
                } catch (throwable: Throwable) {
                    logger.e(throwable)
                }
            }
        }
    }

    public fun logCrash(throwable: Throwable) {
        try {
            val file = File(context.filesDir, CRASH_FILE)
            val message:String = throwable.message.orEmpty()
            // Keeps only the first stack trace line, for example "java.lang.IllegalStateException:
            // boom"; an empty trace gives an empty string.
            val stacktrace:String = Log.getStackTraceString(throwable).lines().firstOrNull().orEmpty()
            // The trailing newline keeps one record per line, which is the unit checkCrashes
            // parses.
            file.appendText(jsonBuilder.build(message, stacktrace) + "\n")
        } catch (throwable: Throwable) {
            logger.e(throwable)
        }
    }
}
