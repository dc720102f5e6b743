/*
 * Writes the bitmap as a full-quality PNG into an images folder in the cache directory, replacing
 * any earlier file with that name. Returns the file, or null if an IOException is caught.
 */
package com.solreno.qtt.extensions

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap.saveToCache(context: Context, fileName: String = "share.png"): File? {
	return try {
		val cachePath = File(context.cacheDir, "images")
		cachePath.mkdirs()

		val stream = FileOutputStream("$cachePath/$fileName")
		this.compress(Bitmap.CompressFormat.PNG, 100, stream)

		stream.close()

		File(cachePath, fileName)
	} catch (e: IOException) {
		e.printStackTrace()

		null
	}
}
