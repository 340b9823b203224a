/*
 * Lazily walks a file tree as a Sequence, yielding each directory either before its contents or
 * after them, as set by direction. The iterator keeps a stack of nodes, one per directory
 * currently open; findNextFile asks the top node for its next entry, pushes a new node for each
 * subdirectory and pops nodes that are exhausted. Optional onEnter, onLeave and onFail callbacks
 * let callers skip directories, observe leaving them and learn of listing failures, while maxDepth
 * caps how deep the stack grows.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException

class FileTreeWalk private constructor(
    private val root: File,
    private val direction: ScrollDirection = ScrollDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    /**
     * Leaves every callback null and maxDepth at Int.MAX_VALUE.
     */
    constructor(start: File, direction: ScrollDirection) : this(start, direction, null, null, null)

    /**
     * Each call builds a fresh iterator, so the sequence can be walked more than once and rereads
     * the disk each time.
     */
    override fun iterator(): Iterator<File> = FileTreeIterator()

    private inner class FileTreeIterator : AbstractIterator<File>() {

        private val stack = ArrayDeque<FileNode>()

        // A root that is neither a directory nor a file, such as a missing path, yields an empty
        // sequence.
        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileNode(root))
            } else {
                done()
            }
        }

        private fun createNode(root: File): DirectoryNode {
            return when (direction) {
                ScrollDirection.BOTTOM_UP -> BottomUpDirectoryNode(root)
                ScrollDirection.TOP_DOWN -> TopDownDirectoryNode(root)
            }
        }

        private fun findNextFile(): File? {
            var topOfStack = stack.peek()
            while (topOfStack != null) {
                val file = topOfStack.nextFile()
                if (file == null) {
                    stack.pop()
                } else {
                    // A node's own root is returned rather than pushed again, which is how the
                    // directory itself gets emitted. With maxDepth 1 only the root node is ever on
                    // the stack, so child directories are yielded as plain entries and never
                    // entered.
                    if (file == topOfStack.root || !file.isDirectory || stack.size >= maxDepth) {
                        return file
                    } else {
                        stack.push(createNode(file))
                    }
                }
                topOfStack = stack.peek()
            }
            return null
        }

        override fun computeNext(): Unit {
            var next = findNextFile()
            when {
                next != null -> setNext(next)
                else -> done()
            }
        }

        private abstract inner class DirectoryNode(rootDir: File) : FileNode(rootDir) {}

        private inner class SingleFileNode(rootFile: File) : FileNode(rootFile) {
            private var visited = false

            override fun nextFile(): File? {
                if (visited) {
                    return null
                } else {
                    visited = true
                    return root
                }
            }
        }

        // For root A holding b.txt and C/d.txt, listed in that order, this walk yields b.txt,
        // d.txt, C, A, whereas the top-down walk yields A, b.txt, C, d.txt.
        private inner class BottomUpDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {

            private var rootVisited = false
            private var files: Array<File>? = null
            private var index = 0
            private var listFailed = false

            override fun nextFile(): File? {
                if (!listFailed && files == null) {
                    // A false from onEnter skips the directory and everything in it, with no
                    // onLeave call.
                    if (onEnter == null || onEnter.invoke(root)) {
                        files = root.listFiles()
                        // After a listing failure onFail is told, and the directory itself is
                        // still yielded before onLeave runs.
                        if (files == null) {
                            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                            listFailed = true
                        }
                    } else {
                        return null
                    }
                }
                if (files != null && index < files!!.size) {
                    return files!![index++]
                } else if (!rootVisited) {
                    rootVisited = true
                    return root
                } else {
                    onLeave?.invoke(root)
                    return null
                }
            }
        }

        private inner class TopDownDirectoryNode(rootDir: File) : DirectoryNode(rootDir) {

            private var visited = false
            private var files: Array<File>? = null
            private var index = 0

            override fun nextFile(): File? {
                if (!visited) {
                    val onEnter = onEnter
                    // A false from onEnter skips the directory, its contents and onLeave; a null
                    // callback counts as accepting.
                    if (onEnter?.invoke(root) == false) {
                        return null
                    }
                    visited = true
                    return root
                } else {
                    if (files != null && index >= files!!.size) {
                        onLeave?.invoke(root)
                        return null
                    } else {
                        // Listing happens only after the directory itself was yielded. A failed
                        // listing reports to onFail; a failed or empty one then calls onLeave and
                        // ends the node.
                        if (files == null) {
                            files = root.listFiles()
                            if (files == null) {
                                onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                            }
                            if (files == null || files?.isEmpty() == true) {
                                onLeave?.invoke(root)
                                return null
                            }
                        }
                        return files!![index++]
                    }
                }
            }
        }
    }

    private abstract class FileNode(val root: File) {
        abstract fun nextFile(): File?
    }
}
