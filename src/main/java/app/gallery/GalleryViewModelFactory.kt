/*
 * Returns one process-wide GalleryViewModel, created on the first request and reused afterwards; a
 * request for any unrelated class throws IllegalArgumentException.
 */
package app.gallery

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GalleryViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {
    companion object {
        @Volatile
        private var instance: GalleryViewModel? = null
    }

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel or AndroidViewModel as the requested class.
        if (modelClass.isAssignableFrom(GalleryViewModel::class.java)) {
            return instance as T?
                ?: synchronized(this) {
                    val temp = GalleryViewModel(application)
                    instance = temp
                    temp
                } as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
