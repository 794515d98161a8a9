package tech.galvatix.player.internal.core.api.metainfo.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shared meta info that the episode menu reads for the content type. */
class MetaInfoRepositoryImplTest {

    @Test
    fun metaInfoNotSetYetIsAFailure() {
        MetaInfoRepositoryImpl.metaInfo = null
        assertTrue(runBlocking { MetaInfoRepositoryImpl().getMetaInfo("1") }.isFailure)
    }
}
