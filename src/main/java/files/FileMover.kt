package files

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * File moves for the offline maps: a downloaded tile folder becomes one archive.
 */
object FileMover {

    /**
     * Zips every file under folder into zipPath, named by its path below folder. Returns false when
     * the folder is missing or the archive cannot be written.
     */
    fun zipFolder(folder: String, zipPath: String): Boolean {
        val root = File(folder)
        if (!root.isDirectory) {
            return false
        }
        return try {
            ZipOutputStream(FileOutputStream(zipPath)).use { zip ->
                root.walkTopDown().filter { it.isFile }.forEach { file ->
                    zip.putNextEntry(ZipEntry(file.relativeTo(root).path.replace(File.separatorChar, '/')))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
