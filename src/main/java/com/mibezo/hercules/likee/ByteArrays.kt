/*
 * Fetches an image through ThumbnailLoader on the IO dispatcher and re-encodes it as JPEG at
 * quality 90; when load returns null the stream stays empty and an empty array comes back.
 */
package com.mibezo.hercules.likee

import android.graphics.Bitmap
import app.binding.ThumbnailLoader
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The image at the URL as JPEG bytes, loaded off the main thread; no bytes when it isn't an image.
 */
suspend fun getByteArray(url: String?): ByteArray = withContext(Dispatchers.IO) {
    val bytes = ByteArrayOutputStream()
    ThumbnailLoader(URL(url)).load()?.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
    bytes.toByteArray()
}
