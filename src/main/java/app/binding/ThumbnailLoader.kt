/*
 * Downloads an image from url with a blocking read and decodes it. The stream is closed
 * afterwards, and an image that cannot be decoded gives null.
 */
package app.binding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

class ThumbnailLoader(var url: URL) {

    fun load(): Bitmap? {
        return url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
    }
}
