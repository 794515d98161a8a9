// Stand-in for the fraud-prevention SDK's LogLevel2 (KFP Mobile Kit, com.misavel.prevention), which
// no registry serves: log levels from the most to the least verbose, so MinLevelLogger's
// `level >= minLevel` keeps the levels at or above the minimum.
package com.misavel.prevention

enum class LogLevel2 {
    VERBOSE,
    DEBUG,
    WARNING,
    ERROR,
}
