package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ShadowCipher
import gpm.tnt_premier.StartTestRunner
import gpm.tnt_premier.TntPremierApplication
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A test of the started program (ApplicationStartTest and the job tests): its providers, its
 * Application, then ProgramStart; one test a class (each class runs in a JVM of its own, as a new process).
 */
@RunWith(StartTestRunner::class)
@Config(
    application = TntPremierApplication::class,
    shadows = [ShadowCipher::class, ShadowCipher.ShadowCompanion::class],
    instrumentedPackages = ["one.premier.features.cipher.datalayer"],
)
abstract class StartedProgramTest {

    internal val start = ProgramStart()

    @After
    fun closeProgram() = start.close()
}
