/*
 * Computes one lazily derived value of a NavDeepLink, selected by kind: fragment arguments or
 * patterns, a query flag, or parsed query or fragment data. Missing source strings give null for
 * the patterns, an empty list for kind 0 and false for kind 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.net.Uri
import androidx.navigation.NavDeepLink
import java.util.ArrayList
import java.util.regex.Pattern

class DeepLinkLazyProvider(
    val link: NavDeepLink,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> link.fragArgsAndRegex?.first ?: ArrayList<String>()
            1 -> link.parseFragment()
            // Kinds 2 and 6 compile case-insensitively; kind 5 is case-sensitive.
            2 -> link.fragRegex?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
            3 -> link.fragArgsAndRegex?.second
            4 -> link.uriPattern != null && Uri.parse(link.uriPattern).getQuery() != null
            5 -> link.n?.let { Pattern.compile(it) }
            6 -> link.e?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
            else -> link.parseQuery()
        }
}
