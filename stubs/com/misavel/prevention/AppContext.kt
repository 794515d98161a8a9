// Stand-in for the fraud-prevention SDK's AppContext (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the pieces written against another version of the kit take the application context holder as
// an AppContext and read it with getContext(); it is the same type as AppContextHolder.
package com.misavel.prevention

typealias AppContext = AppContextHolder
