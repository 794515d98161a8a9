package one.premier.features.toggler

import one.premier.feature.regulation.check.impl.domain.VpnToggleFeatureFlag
import one.premier.features.toggler.features.FeatureFlag
import one.premier.features.toggler.features.LocalFeatureFlag
import one.premier.features.toggler.features.RemoteFeatureFlag
import one.premier.features.toggler.objects.Config
import one.premier.features.toggler.objects.Property
import one.premier.features.toggler.sources.AbstractRemoteSource
import one.premier.features.toggler.sources.AbstractSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TogglerTest {

    /** A remote source whose next fetched config is set by the test. */
    private class FetchedSource(vararg properties: Property) : AbstractRemoteSource() {
        var fetched: Config? = createConfig(1L, properties.associateBy { key(it.experimentName, it.key) })
        override fun reloadConfig() = Unit
        override fun loadConfig(): Config? = fetched
    }

    private class LocalSource(private val values: Map<String, Any?>) : AbstractSource() {
        override fun properties() = values
        override fun value(key: String) = values[key]
        override fun description(key: String): String? = null
        override fun experimentId(key: String): String? = null
    }

    private fun property(experiment: String, key: String, value: Any?) =
        Property(experimentId = "id-$experiment", experimentName = experiment, description = "d", variantId = "v1", value = value, key = key)

    @After
    fun tearDown() {
        Toggler.sources().clear()
        Toggler.setLocalSource(null)
    }

    @Test
    fun aFetchedConfigTakesEffectOnlyWhenApplied() {
        val source = FetchedSource(property("prm_tv_performance_metrics", "monitoring_available", true))
        Toggler.addSource(source)
        val flag = FeatureFlag("monitoring_available")
        assertNull(flag.value())
        assertFalse(flag.isRemote)

        Toggler.forceApply()
        assertEquals(true, flag.value())
        assertTrue(flag.isRemote)
        assertEquals(setOf("prm_tv_performance_metrics" to "v1"), Toggler.experiments())
        assertEquals("id-prm_tv_performance_metrics", flag.experimentId())
    }

    @Test
    fun flagsListLocalFlagsFirstThenRemoteOnesReadingTheirSources() {
        Toggler.setLocalSource(LocalSource(mapOf("dark_theme" to true)))
        Toggler.addSource(FetchedSource(property("exp", "player", "v2")))
        Toggler.forceApply()

        val flags = Toggler.flags()
        assertEquals(2, flags.size)
        assertTrue(flags[0] is LocalFeatureFlag)
        assertEquals(true, flags[0].value())
        val remote = flags[1] as RemoteFeatureFlag
        assertEquals("exp" to "player", remote.experimentName to remote.key)
        assertEquals("v2", remote.value())
        // Another key of the same experiment is not in the source.
        assertNull(remote.value("other"))
    }

    @Test
    fun vpnToggleReadsTheNamedExperimentThenTheIdKeyedOneThenDefaultsToEnabled() {
        assertTrue(VpnToggleFeatureFlag().isEnabled())

        val source = FetchedSource(property(VpnToggleFeatureFlag.EXPERIMENT_ID, VpnToggleFeatureFlag.FLAG_KEY, false))
        Toggler.addSource(source)
        Toggler.forceApply()
        assertFalse(VpnToggleFeatureFlag().isEnabled())

        // The named experiment wins over the id-keyed one; a non-Boolean value falls through.
        source.fetched = source.createConfig(2L, listOf(
            property(VpnToggleFeatureFlag.EXPERIMENT_NAME, VpnToggleFeatureFlag.FLAG_KEY, true),
            property(VpnToggleFeatureFlag.EXPERIMENT_ID, VpnToggleFeatureFlag.FLAG_KEY, false),
        ).associateBy { source.key(it.experimentName, it.key) })
        Toggler.forceApply()
        assertTrue(VpnToggleFeatureFlag().isEnabled())

        source.fetched = source.createConfig(3L, listOf(
            property(VpnToggleFeatureFlag.EXPERIMENT_NAME, VpnToggleFeatureFlag.FLAG_KEY, "yes"),
            property(VpnToggleFeatureFlag.EXPERIMENT_ID, VpnToggleFeatureFlag.FLAG_KEY, false),
        ).associateBy { source.key(it.experimentName, it.key) })
        Toggler.forceApply()
        assertFalse(VpnToggleFeatureFlag().isEnabled())
    }
}
