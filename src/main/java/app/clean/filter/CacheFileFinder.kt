/*
 * Sorts one file into a cleanup category and always reports exactly one result through the
 * callback. The callback gets a kind, a size and a path, or all nulls when the file matches
 * nothing. The optional shared set records parent folders already reported, so scans that share it
 * report each folder at most once.
 */
package app.clean.filter

import clean.type.ItemKind
import java.io.File
import java.util.HashSet
import java.util.Locale
import java.util.Random

/**
 * Pass the same set to every finder in one scan to get per-folder deduplication across files.
 */
class CacheFileFinder(
    private val file: File,
    private val found: MutableSet<String> = HashSet(),
) : ((ItemKind?, Long?, String?) -> Unit) -> Unit {
    override fun invoke(callback: (ItemKind?, Long?, String?) -> Unit) {
        scan(callback)
    }

    /**
     * The suffix checks are tested in order, so .apk wins over the others. A generated name is
     * digits only, from 65536 to 165535, so it always falls through to the final case.
     */
    private fun scan(callback: (ItemKind?, Long?, String?) -> Unit) {
        // A file without a name gets a random numeric one.
        val filePath =
            if (file.name.isEmpty()) {
                (Random().nextInt(100000).toLong() + 65536).toString()
            } else {
                // Lowercased, so "Setup.APK" still matches ".apk".
                file.name.lowercase(Locale.getDefault())
            }

        when {
            filePath.endsWith(".apk") -> {
                callback(ItemKind.APK, null, null)
            }

            // The contains check also catches rotated logs such as "app.log.1". It makes the
            // endsWith(".log") test redundant.
            filePath.endsWith(".log") ||
                filePath.contains(".log") ||
                filePath.endsWith(".temp") ||
                filePath.endsWith(".tmp") -> {
                callback(ItemKind.CACHE, null, null)
            }

            filePath.endsWith(".js") -> {
                // The kind and path describe the parent folder, not the file itself. Its size is
                // the sum of the lengths of its direct entries, or 0 when it cannot be listed.
                val parent = file.parentFile

                if (parent != null && parent != File("/storage/emulated/0/Android") &&
                    !found.contains(parent.absolutePath)
                ) {
                    found.add(parent.absolutePath)
                    callback(
                        ItemKind.AD,
                        parent.listFiles()?.sumOf { fi -> fi.length() } ?: 0L,
                        parent.absolutePath,
                    )
                } else {
                    // A repeat folder, a root-level file, or a file directly in the excluded
                    // Android folder reports nothing.
                    callback(null, null, null)
                }
            }

            else -> callback(null, null, null)
        }
    }
}
