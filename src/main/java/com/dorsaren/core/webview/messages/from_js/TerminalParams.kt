package com.dorsaren.core.webview.messages.from_js

/**
 * Params of a message that ends the work on its segment.
 */
interface TerminalParams : SegmentParams
