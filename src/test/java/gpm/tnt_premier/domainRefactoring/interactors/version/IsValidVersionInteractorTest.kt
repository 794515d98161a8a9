package gpm.tnt_premier.domainRefactoring.interactors.version

import gpm.tnt_premier.domain.usecase.VersionInteractor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The splash screen's force-update decision: is the installed version below the config's
 * minimum?
 */
class IsValidVersionInteractorTest {

    private val versions = VersionInteractor()

    @Test
    fun partsCompareAsNumbersFromTheLeft() {
        assertTrue(versions.isNeedUpdate("1.9", "1.10"))
        assertFalse(versions.isNeedUpdate("1.10", "1.9"))
    }

    @Test
    fun theSameOrALongerVersionNeedsNoUpdate() {
        assertFalse(versions.isNeedUpdate("3.4.2", "3.4.2"))
        assertFalse(versions.isNeedUpdate("3.4.2.1", "3.4.2"))
    }
}
