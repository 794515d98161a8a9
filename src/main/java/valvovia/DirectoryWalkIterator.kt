/*
 * Yields the entries for one directory of a file tree walk. On the first call it checks the walk's
 * onEnter and lists the root. It then returns each child, then the root itself, and finally calls
 * onLeave and returns null.
 */
package valvovia

import java.io.File

import kotlin.io.AccessDeniedException

class DirectoryWalkIterator(
    val wlk: FileTreeWalkIterator,
    rootDir: File,
) : DiskRootStore(rootDir) {
    /** Children of the root directory, listed on the first step. */
    var childFiles: Array<File>? = null
    var childIndex: Int = 0
    var fileListingFailed: Boolean = false
    var rootReturned: Boolean = false

    /** Returns the children one by one, then the root itself, then null. */
    public override fun computeNext(): File? {
        val walk = this.wlk.walk
        if (!this.fileListingFailed && this.childFiles == null) {
            val onEnter = walk.onEnter
            // A false answer from onEnter yields nothing for this directory, not even the root.
            if (onEnter != null && onEnter.invoke(this.root).not()) {
                return null
            }
            this.childFiles = this.root.listFiles()
            // A null listing is reported to onFail and flagged so it is not retried; the root is
            // still returned afterwards.
            if (this.childFiles == null) {
                walk.onFail?.invoke(
                    this.root,
                    AccessDeniedException(
                        file = this.root,
                        reason = "Cannot list files in a directory",
                    ),
                )
                this.fileListingFailed = true
            }
        }
        val childFiles = this.childFiles
        if (childFiles != null && this.childIndex < childFiles.size) {
            return childFiles[this.childIndex++]
        }
        if (!this.rootReturned) {
            this.rootReturned = true
            return this.root
        }
        walk.onLeave?.invoke(this.root)
        return null
    }
}
