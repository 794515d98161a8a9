/*
 * A Placeholder subtype holding a URL; toString prints Loading(url=...).
 */
package tech.jalveno.sdk.videoplatform.obfuscated

data class LoadingState(
    val url: String
) : Placeholder() {
    override fun toString(): String = "Loading(url=$url)"
}
