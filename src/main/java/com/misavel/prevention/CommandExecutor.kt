/*
 * Runs an external command from an argument array and returns its standard output together with a
 * status. Standard error is drained on a second thread while standard output is read on the
 * calling thread, so the child process is not left blocked on a full pipe. Any exception is logged
 * and the output gathered so far is still returned.
 */
package com.misavel.prevention

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

internal class CommandExecutor : CommandExecutor2 {
    override fun execute(arguments: Array<String>): ShellCommandResult {
        var process: Process? = null
        // The status stays UNKNOWN if starting the process or reading its output throws before
        // SUCCESS is set below.
        var statusGlobal = CommandStatus.UNKNOWN
        val stringOutputBuilder: StringBuilder = StringBuilder()

        try {
            process = Runtime.getRuntime().exec(arguments)
            val inputStream: InputStream = process.inputStream
            val errorStream: InputStream = process.errorStream
            val errorBuilder = StringBuilder()
            // runCatching lets this thread end quietly if reading fails. The error text is only
            // used for status parsing and is never returned.
            val errorReader = Thread {
                runCatching {
                    BufferedReader(InputStreamReader(errorStream)).forEachLine { errorBuilder.append(it).append("\n") }
                }
            }
            errorReader.start()
            val br = BufferedReader(InputStreamReader(inputStream))
            while (true) {
                // Standard output is read to end of stream before the exit code is read. Standard
                // error is read on a separate thread.
                val inputLine = br.readLine() ?: break
                stringOutputBuilder.append(inputLine).append("\n")
            }
            // errorBuilder is filled on the other thread, and join makes sure that text is
            // complete before it is read on a non-zero exit.
            errorReader.join()
            statusGlobal = CommandStatus.SUCCESS
            val exitCode = process.waitFor()
            // On a non-zero exit code, the status comes from the output and error text.
            if (exitCode != 0) {
                statusGlobal = parseStatus(stringOutputBuilder.toString() + errorBuilder.toString())
            }
        } catch (e: Throwable) {
            Logger2.logError(this, e.message.toString())
        } finally {
            // This runs in finally, so the child process is destroyed even when reading it failed.
            process?.destroy()
        }
        return ShellCommandResult(statusGlobal, stringOutputBuilder.toString())
    }

    /**
     * Matching is case-sensitive, and the two words may appear anywhere in the text. For example,
     * "sh: Permission denied" gives PERMISSION_DENIED. The permission check runs first, so text
     * matching both patterns is reported as PERMISSION_DENIED.
     */
    private fun parseStatus(output: String): CommandStatus {
        if (output.contains("Permission") && output.contains("denied")) {
            return CommandStatus.PERMISSION_DENIED
        }
        if (output.contains("command not found")) {
            return CommandStatus.COMMAND_NOT_FOUND
        }
        return CommandStatus.UNKNOWN
    }
}
