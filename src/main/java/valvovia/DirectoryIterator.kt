package valvovia

import java.io.File
import kotlin.io.AccessDeniedException

/**
 * Visit directory
 *
 * @param rootDir directory to visit
 */
class DirectoryIterator(private val walk: FileTreeWalkIterator, rootDir: File) :
    DirectoryState(rootDir) {

    /**
     * Whether [root] has already been returned by [next]
     */
    private var rootVisited = false

    /**
     * List of files inside the [root]
     */
    private var fileList: Array<File>? = null

    /**
     * Current index of children
     */
    private var fileIndex = 0

    /**
     * Returns root first, then each child once, then null. onLeave runs when the children run out
     * or none could be listed.
     */
    override fun next(): File? {
        return if (!rootVisited) { // first respond must be root
            // Entered the root directory
            if (walk.walk.onEnter?.invoke(this.root) == false) {
                // onEnter returning false skips the whole directory. rootVisited stays false and
                // onLeave is not called.
                null
            } else {
                rootVisited = true
                root
            }
        } else if (fileList != null && fileIndex >= fileList!!.size) { // all children already returned
            walk.walk.onLeave?.invoke(this.root)
            null
        } else if (fileList == null) { // children have not been listed yet
            // listFiles returns null on an I/O error or when root is not a directory. onFail is
            // then reported and the directory counts as empty.
            fileList = root.listFiles()

            if (fileList == null) { // Unexpectedly nullable
                walk.walk.onFail?.invoke(
                    this.root,
                    AccessDeniedException(
                        this.root,
                        reason = "Cannot list files in a directory"
                    )
                )
            }

            if (!fileList.isNullOrEmpty()) { // has children - go deeper
                // fileIndex becomes 1, so later calls continue from the second child.
                fileList!![fileIndex++]
            } else { // no children - return null
                walk.walk.onLeave?.invoke(this.root)
                null
            }
        } else { // we are inside the list and return values from it
            // In fileIndex there is index of an element that was already read
            fileList!![fileIndex++]
        }
    }
}
