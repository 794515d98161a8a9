/*
 * Maps one input value to another, choosing the conversion by the kind number fixed at
 * construction. Kinds cover finishing Guava immutable builders, copying mutable collections into
 * immutable ones, reading text or HTML from jsoup nodes and creating fresh empty collections. The
 * input is cast to the type each kind expects, so a mismatched input throws ClassCastException.
 */
package valvovia

import com.google.common.collect.C
import com.google.common.collect.ImmutableBiMap
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableMultiset
import com.google.common.collect.ImmutableRangeMap
import com.google.common.collect.ImmutableRangeSet
import com.google.common.collect.ImmutableSet
import com.google.common.collect.ImmutableSetMultimap
import com.google.common.collect.ImmutableSortedMap
import com.google.common.collect.ImmutableSortedSet
import com.google.common.collect.ListMultimap
import com.google.common.collect.Multiset
import com.google.common.collect.SetMultimap
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.TokenQueue
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.function.Function

class ValueConverter(
    private val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(ktype: Any?): Any? = when (kind) {
        // Kinds 0 to 3 only check the input's type by casting; the input is then ignored and a new
        // object is returned.
        0 -> {
            ktype as VideoId
            HttpClientFactory()
        }

        1 -> {
            ktype as VideoId
            HttpClientFactory()
        }

        2 -> {
            ktype as String
            HashSet<Any>()
        }

        3 -> {
            ktype as String
            HashSet<Any>()
        }

        // A null key passes through as null.
        4 -> (ktype as Map.Entry<*, *>).key as String?

        5 -> (ktype as ImmutableBiMap.Builder<*, *>).buildOrThrow()

        // The holder's set is copied and then cleared, so a second call on the same holder returns
        // an empty ImmutableSet.
        6 -> {
            val holder = ktype as EnumSetHolder
            val enumSet = holder.enumSet
            if (enumSet == null) {
                ImmutableSet.of<Any>()
            } else {
                val set = EnumSetCopier.immutableCopy(enumSet)
                holder.enumSet = null
                set
            }
        }

        7 -> (ktype as ImmutableRangeSet.Builder<*>).build()

        8 -> (ktype as ImmutableList.Builder<*>).build()

        9 -> (ktype as ImmutableSet.Builder<*>).build()

        10 -> ImmutableListMultimap.copyOf(ktype as ListMultimap<*, *>)

        11 -> ImmutableMultiset.g((ktype as Multiset<*>).entries)

        12 -> (ktype as ImmutableRangeMap.Builder<*, *>).build()

        13 -> ImmutableSetMultimap.copyOf(ktype as SetMultimap<*, *>)

        14 -> ImmutableSortedMap.copyOfSorted(ktype as TreeMap<*, *>)

        // A missing map gives an empty ImmutableMap instead of a copy.
        15 -> {
            val map = (ktype as EnumMapHolder).maybeMap
            if (map == null) ImmutableMap.of<Any, Any>() else C.j(map)
        }

        // buildOrThrow throws on duplicate keys, as in kinds 5 and 20.
        16 -> (ktype as ImmutableMap.Builder<*, *>).buildOrThrow()

        17 -> (ktype as ImmutableSortedSet.Builder<*>).build()

        18 -> (ktype as ImmutableListMultimap.Builder<*, *>).build()

        19 -> (ktype as ImmutableSetMultimap.Builder<*, *>).build()

        20 -> (ktype as ImmutableSortedMap.Builder<*, *>).buildOrThrow()

        21 -> (ktype as CollectionBuilder).build()

        22 -> Collections.unmodifiableList(ktype as List<*>)

        // A TextNode yields its full text, a br element yields a newline, and any other node
        // yields an empty string.
        23 -> {
            val node = ktype as Node
            if (node is TextNode) node.wholeText else if (node.nameIs("br")) "\n" else ""
        }

        24 -> TokenQueue.escapeCssIdentifier(ktype as String)

        25 -> (ktype as Element).html()

        26 -> (ktype as Element).text()

        // Kinds 27 and 28, and any other number including negatives, ignore the input and return a
        // new empty list, set or map.
        27 -> ArrayList<Any>()

        28 -> HashSet<Any>()

        else -> HashMap<Any, Any>()
    }
}
