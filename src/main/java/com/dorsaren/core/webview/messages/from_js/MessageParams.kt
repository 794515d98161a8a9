package com.dorsaren.core.webview.messages.from_js

/**
 * Marks the parsed params of a message from the page.
 */
interface MessageParams
