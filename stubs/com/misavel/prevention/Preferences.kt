// Stand-in for the fraud-prevention SDK's Preferences (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the base type of the kit's stored preference sets (MainPreferences extends it; a bare instance
// is the empty state that LifecycleStateFactory creates). Preferences2 is its other name.
package com.misavel.prevention

open class Preferences

typealias Preferences2 = Preferences
