/*
 * Chains path frames upward through parent links; each frame's iterator starts null and can be set
 * later.
 */
package valvovia

import java.nio.file.Path

class PathWalkFrame(
    val path: Path,
    val value: Any?,
    val parent: PathWalkFrame?
) {
    var iterator: Iterator<*>? = null
}
