/*
 * Pairs a shell command's status with its text output.
 */
package com.misavel.prevention

internal data class ShellCommandResult(
    val resultType: CommandStatus,
    val output: String,
)
