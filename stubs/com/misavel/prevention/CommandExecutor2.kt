// Stand-in for the fraud-prevention SDK's CommandExecutor2 (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// runs a shell command (program and arguments) and returns its status and standard output
// (CommandExecutor implements it; RootDetector and NetstatConnectionReader use it).
package com.misavel.prevention

internal interface CommandExecutor2 {
    fun execute(arguments: Array<String>): ShellCommandResult
}
