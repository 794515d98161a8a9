package one.premier.handheld.presentationlayer.fragments.tabs

/**
 * Takes a link that is waiting for its result to be shown; the profile screen opens such links in
 * custom tabs.
 */
fun interface PendingResultHandler {
    fun onResult(url: String)
}
