/*
 * Static helpers for files in app storage: resolving fixed paths under filesDir, reading and
 * overwriting whole text files, copying a BufferedSource to disk and extracting zip archives. The
 * path helpers create missing directories but never the files, so callers must handle an absent
 * file. The copy and unzip routines both stream through 8192-byte buffers.
 */
package com.zalmerio.zero2hero.network

import android.content.Context
import android.util.Log

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import okio.BufferedSource

class FileHelper {

    companion object {

        fun cachePath(context: Context): File {
            return context.cacheDir
        }

        fun balanceDir(context: Context): File {
            return File(context.filesDir,  "balance").also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }

        /**
         * Shares the savepoint directory with defParamsPath; only the directory is created, not
         * tutorial.json.
         */
        fun tutorialPath(context: Context) : File {
            val dir = File(context.filesDir, "savepoint")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return File(dir, "tutorial.json")
        }

        fun defParamsPath(context: Context) : File {
            val dir = File(context.filesDir, "savepoint")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return File(dir, "def_params.json")
        }

        /**
         * Reads the whole file as UTF-8; a missing file throws rather than returning an empty
         * string.
         */
        fun readFile(file: File) : String {
            return file.readText()
        }

        /**
         * FileWriter truncates, so content replaces the old text; write errors are only logged and
         * the caller is not told.
         */
        fun saveFile(content: String, file: File) {
            if (!file.exists()) {
                file.createNewFile()
            }
            try {
                FileWriter(file).use { writer ->
                    writer.append(content)
                    writer.flush()
                }
            } catch (e: Exception) {
                Log.d("FILE", "Failed write file:\n" + e.localizedMessage)
            }
        }

        fun deleteDir(dir: File): Boolean {
            return dir.deleteRecursively()
        }

        /**
         * Copies until read returns -1, truncating any existing file; the source stays open for
         * the caller to close.
         */
        fun writeToFile(stream: BufferedSource, path: String) {
            val outputFile = File(path)
            outputFile.createNewFile()
            val fos = FileOutputStream(outputFile)
            val buffer = ByteArray(8192)

            try {
                while (true) {
                    val length = stream.read(buffer)

                    if (length == -1) {
                        break
                    }

                    fos.write(buffer, 0, length)
                }
            } finally {
                fos.close()
            }
        }

        /**
         * Returns true only if at least one file entry was written; a missing archive throws from
         * FileInputStream before either try.
         */
        fun unpackZip(path: String, zipfilePath: String): Boolean {
            val input: InputStream = BufferedInputStream(FileInputStream(zipfilePath))
            val zipInputStream: ZipInputStream
            try {
                zipInputStream = ZipInputStream(input)
            } catch (e: Exception) {
                Log.e("UNZIP", e.message, e)
                return false
            }

            try {
                val buffer = ByteArray(8192)
                var hasEntries = false
                val targetDir = File(path).canonicalPath
                zipInputStream.use { zipInputStream ->
                    var zipEntry: ZipEntry? = null
                    // The lambda assigns the next entry and yields it, so the loop ends when
                    // nextEntry returns null.
                    while ({ zipEntry = zipInputStream.nextEntry; zipEntry }() != null) {
                        // Drop the archive's top-level folder from the entry path
                        val pathInZip = zipEntry!!.name.substring(zipEntry!!.name.indexOf("/") + 1)
                        // With the top folder dropped, "root/a/b.txt" lands at path/a/b.txt; a
                        // name without a slash stays whole because indexOf gives -1.
                        val newPath = File(path, pathInZip)
                        // Skip entries that would land outside the target directory
                        val canonicalPath = newPath.canonicalPath
                        // The folder entry "root/" maps to the target itself and passes the
                        // equality check, while "root/../x" resolves outside and is skipped.
                        if (canonicalPath != targetDir && !canonicalPath.startsWith(targetDir + File.separator)) {
                            continue
                        }
                        val dir = if (zipEntry!!.isDirectory) newPath else newPath.parentFile
                        if (!dir.isDirectory) {
                            dir.mkdirs()
                        }
                        if (zipEntry!!.isDirectory) {
                            continue
                        }

                        val fos = FileOutputStream(newPath)
                        try {
                            while (true) {
                                val len = zipInputStream.read(buffer)
                                if (len == -1) {
                                    break
                                }
                                fos.write(buffer, 0, len)
                            }
                            // Set only after a file is fully copied, so archives holding only
                            // directories return false.
                            hasEntries = true
                        } finally {
                            fos.close()
                        }
                    }
                }
                return hasEntries
            } catch (e: Exception) {
                Log.e("UNZIP", e.message, e)
                return false
            }
        }
    }
}
