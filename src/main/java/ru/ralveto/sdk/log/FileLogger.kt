/*
 * Writes debug and error log lines to one timestamped text file in a logs folder under the app's
 * files directory, launching each write as a coroutine on a background scope. A mutex makes writes
 * run one at a time. The first write waits for the folder path, creates the folder and the file,
 * and caches the file for later writes. A flag set while the file is created decides whether
 * anything is written. A failed append clears the cached file, so the next write creates a new
 * one.
 */
package ru.ralveto.sdk.log

import android.content.Context
import android.text.format.DateFormat
import android.util.Log

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FileLogger constructor(
    val context: Context,
) : ILogger {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private var logFile: File? = null

    private var canSaveToFile = false
    private val mutex = Mutex()


    /**
     * This starts computing when the logger is built, and createLogFile waits for it before making
     * the folder.
     */
    var path: Deferred<String> = scope.async {
        "${context.filesDir}/logs"
    }

    override fun d(tag: String, message: String) {
        logToFile(Log.DEBUG, tag, message)
    }

    override fun e(tag: String, message: String) {
        logToFile(Log.ERROR, tag, message)
    }

    override fun e(tag: String, message: String, error: Throwable) {
        logToFile(Log.ERROR, tag, message, error)
    }

    private fun createFilename(): String {
        val curDate = System.currentTimeMillis()
        // The name has a precision of one second, so files created within the same second get the
        // same name.
        return "${DateFormat.format("yyyy-MM-dd-HH-mm-ss", curDate)}-log.txt"
    }

    private suspend fun createLogFile(tag: String): File {
        return withContext(Dispatchers.IO) {
            val logDir = File(path.await())
            if (!logDir.exists()) {
                if (!logDir.mkdirs()) {
                    "ERROR: Failed to create $logDir".toString()
                    canSaveToFile = false
                }
            }
            val format = File("$logDir/${createFilename()}")
            // writing is allowed whenever creation did not throw, even if the file already existed
            canSaveToFile = try {
                format.createNewFile()
                true
            } catch (e: Exception) {
                "ERROR: Failed to create ${format.name}, message=${e.message}"
                false
            }
            format
        }
    }

    private suspend fun getLogFile(tag: String): File {
        // This only runs under the mutex in logToFile, so two writes can't both create a file.
        return logFile ?: createLogFile(tag).also { logFile = it }
    }

    /**
     * Any priority other than Log.ERROR is marked /D.
     */
    private fun getPriority(priority: Int) = when (priority) {
        Log.ERROR -> "/E"
        else -> "/D"
    }

    private fun logToFile(
        priority: Int,
        tag: String,
        message: String,
        throwable: Throwable? = null,
    ) {
        scope.launch { mutex.withLock {
            val logFile = getLogFile(tag)
            // The file stays cached even when creating it failed, so creation is not tried again
            // and every later write stops here.
            if (!canSaveToFile) return@launch
            try {
                val curDate = System.currentTimeMillis()
                // The milliseconds are padded to three digits: a time 5 ms past the second ends in
                // :005.
                val date = "${DateFormat.format("yyyy-MM-dd HH:mm:ss", curDate)}:${"%03d".format(curDate % 1000)}"
                val logText = StringBuilder()
                logText.append("$date $tag ${getPriority(priority)} : $message")
                // A message that already ends in a newline doesn't get a second one.
                if (logText.last() != '\n') logText.append('\n')

                logFile.appendText(logText.toString())

                // The stack trace goes into the file right after its message line.
                throwable?.let {
                    val sw = StringWriter()
                    it.printStackTrace(PrintWriter(sw))
                    logFile.appendText(sw.toString())
                }
            } catch (e: Exception) {
                // чтобы при следующей записи пересоздать файл
                this@FileLogger.logFile = null
                "Append log failed: ${e.message}".toString()
            }
        } }
    }

}
