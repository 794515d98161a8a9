/*
 * Abstract type that only passes its root directory on to FileWalkState.
 */
package valvovia

import java.io.File

abstract class DiskRootStore(rootDir: File) : FileWalkState(rootDir)
