// Stand-in for the fraud-prevention SDK's KfpEventType (KFP Mobile Kit, com.misavel.prevention),
// which no registry serves: the event type under which KfpSessionManager registers the session's
// result handler with the ResultForwarder.
package com.misavel.prevention

internal object KfpEventType
