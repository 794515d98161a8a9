package tech.jalveno.sdk.videoplatform.obfuscated

/** UI states of the feed web view besides [LoadingState]; all of them are [Placeholder]s. */
object InitState : Placeholder()

object ContentState : Placeholder()

object ErrorState : Placeholder()

object WebViewNotAvailableState : Placeholder()
