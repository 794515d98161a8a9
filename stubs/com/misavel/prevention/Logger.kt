// Stand-in for the fraud-prevention SDK's Logger and LogLevel (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the pieces written against another version of the kit name the logger interface Logger and its
// levels LogLevel; they are the same types as Logger3 and LogLevel2 (MinLevelLogger, a Logger3
// filtering by LogLevel2, is what LogFilterFactory returns as a Logger).
package com.misavel.prevention

typealias Logger = Logger3

typealias LogLevel = LogLevel2
