/*
 * Yields the paths of a PathTreeWalk lazily in breadth-first order. A FIFO queue holds WalkNode
 * entries; each records its parent and a file key, which the walk uses to detect directory cycles.
 */
package valvovia

import java.nio.file.FileSystemLoopException
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathTreeWalk
import kotlin.io.path.createsCycle
import kotlin.io.path.exists
import kotlin.io.path.isDirectory
import kotlin.io.path.keyOf

/**
 * Walks the tree of [walk] breadth-first; directories are yielded only when the walk includes them.
 */
fun breadthFirstPaths(walk: PathTreeWalk): Sequence<Path> = sequence {
    val queue = ArrayDeque<WalkNode>()
    val directoryReader = DirectoryReader(walk.followLinks)
    // The root gets a null parent, so its file name is never checked and cycle detection starts
    // from it.
    queue.addLast(WalkNode(walk.a, keyOf(walk.a, walk.linkOptions), null))
    while (queue.isNotEmpty()) {
        val node = queue.removeFirst()
        val path = node.path
        if (node.parent != null) {
            checkFileName(path)
        }
        if (path.isDirectory(*walk.linkOptions)) {
            // A directory whose key matches one in its ancestor chain ends the sequence with
            // FileSystemLoopException.
            if (createsCycle(node)) {
                throw FileSystemLoopException(path.toString())
            }
            if (walk.includeDirectories) {
                yield(path)
            }
            if (path.isDirectory(*walk.linkOptions)) {
                queue.addAll(directoryReader.readChildren(node))
            }
        } else if (path.exists(LinkOption.NOFOLLOW_LINKS)) {
            yield(path)
        }
    }
}
