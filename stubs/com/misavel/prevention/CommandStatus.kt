// Stand-in for the fraud-prevention SDK's CommandStatus (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the outcome of a shell command that CommandExecutor reads from its output.
package com.misavel.prevention

internal enum class CommandStatus {
    SUCCESS,
    PERMISSION_DENIED,
    COMMAND_NOT_FOUND,
    UNKNOWN,
}
