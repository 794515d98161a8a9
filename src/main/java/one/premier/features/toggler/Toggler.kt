/*
 * Keeps a process-wide registry of remote sources and one optional local source, and turns their
 * properties into flags. flags() builds flag objects that store only names. Each flag reads its
 * data back through localSource() or sourceByKey(), so the result reflects whatever is registered
 * at read time. forceFetch() reloads every remote source and forceApply() applies each one's
 * config; the caller chooses the order. The remote set is concurrent, but the local source field
 * has no synchronization.
 */
package one.premier.features.toggler

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import one.premier.features.toggler.features.AbstractFeature
import one.premier.features.toggler.features.LocalFeatureFlag
import one.premier.features.toggler.features.RemoteFeatureFlag
import one.premier.features.toggler.sources.AbstractRemoteSource
import one.premier.features.toggler.sources.AbstractSource

object Toggler {

    /**
     * A set backed by ConcurrentHashMap lets sources be added while another thread iterates, and
     * keeps a source equal to one already present only once.
     */
    private val remoteSources: MutableSet<AbstractRemoteSource> = Collections.newSetFromMap(ConcurrentHashMap())
    private var currentLocalSource: AbstractSource? = null

    fun addSource(source: AbstractRemoteSource) {
        remoteSources.add(source)
    }

    fun experiments(): Set<Pair<String, String>> {
        // A set, so a pair reported by several sources appears once.
        val experiments = mutableSetOf<Pair<String, String>>()
        remoteSources.forEach {
            it.experiments()
                .forEach(experiments::add)
        }
        return experiments
    }

    fun flags(): MutableList<AbstractFeature> {
        val flags = mutableListOf<AbstractFeature>()
        // Local flags come first, and none are added when no local source is set.
        currentLocalSource?.properties()?.forEach {
            flags.add(LocalFeatureFlag(it.key))
        }
        remoteSources.forEach { source ->
            source.properties().forEach {
                // A missing property still yields a flag, with empty names
                val property = source.property(it.key)
                flags.add(
                    RemoteFeatureFlag(
                        experimentName = property?.experimentName ?: "",
                        key = property?.key ?: ""
                    )
                )
            }
        }
        return flags
    }

    /**
     * Puts the config each remote source fetched last in force.
     */
    fun forceApply() {
        remoteSources.forEach {
            it.applyConfig()
        }
    }

    fun forceFetch() {
        remoteSources.forEach {
            it.reloadConfig()
        }
    }

    fun localSource(): AbstractSource? =
        currentLocalSource

    fun setLocalSource(source: AbstractSource?) {
        currentLocalSource = source
    }

    /**
     * Returns the first source that contains the pair; the set's iteration order is not insertion
     * order, so with several matches any one may be returned.
     */
    fun sourceByKey(experimentName: String?, key: String): AbstractRemoteSource? =
        remoteSources.firstOrNull { it.contains(experimentName, key) }

    /**
     * Returns the live registry, so changes the caller makes affect Toggler directly.
     */
    fun sources(): MutableSet<AbstractRemoteSource> =
        remoteSources
}
