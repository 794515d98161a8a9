/*
 * Walks a file tree depth first, yielding one file at a time through AbstractIterator, with a
 * stack of per-directory states. Init seeds the stack from walk.a, or ends at once if that is
 * neither a directory nor a file. walk.b picks top-down or bottom-up states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import java.io.File
import java.util.ArrayDeque

import kotlin.collections.AbstractIterator
import kotlin.io.FileTreeWalk

class FileTreeWalkIterator(walk: FileTreeWalk) : AbstractIterator<File>() {

    val walk: FileTreeWalk = walk

    val stack = ArrayDeque<FileWalkState>()

    init {
        if (walk.a.isDirectory) stack.push(directoryState(walk.a))
        else if (walk.a.isFile) stack.push(SingleFileNode(walk.a))
        else done()
    }

    fun directoryState(root: File): DirectoryWalkState =  when (walk.b) {
        FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(this, root)
        FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(this, root)
    }

    override fun computeNext() {
        do {
            val state = stack.peek()
                ?: return done()
            val top = state.next()
            if (top == null) {
                stack.pop()
            } else if (top == state.root || !top.isDirectory || stack.size >= walk.f) {
                return setNext(top)
            } else {
                stack.push(directoryState(top))
            }
        } while (true)
    }
}
