// Stand-in for the fraud-prevention SDK's KfpWhoCallsService (KFP Mobile Kit), which no registry
// serves. The caller-identification service of the real engine; this stand-in identifies no
// callers and offers no members, as the project calls none.
package com.misavel.prevention.mobile_kit

class KfpWhoCallsService internal constructor()
