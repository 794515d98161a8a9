/*
 * Typed string id that can be passed wherever MessageParams is expected.
 */
package com.dorsaren.core

import com.dorsaren.core.webview.messages.from_js.MessageParams

@JvmInline
value class PeerConnectionId(val id: String) : MessageParams
