/*
 * Room database over the LikeeVideo table; getInstance builds it on the first call, and every
 * later caller shares that one instance and reaches the rows through videoDao.
 */
package com.mibezo.hercules.likee.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.LikeeVideo
import app.database.VideoDao

// Create database and get singleton instance
@Database(entities = [LikeeVideo::class], version = 1)
abstract class VideosDatabase : RoomDatabase() {
    abstract fun videoDao(): VideoDao

    companion object {
        // Singleton Pattern
        @Volatile
        private var instance: VideosDatabase? = null

        fun getInstance(context: Context): VideosDatabase {
            if (instance == null) {
                synchronized(this) {
                    // Rechecked under the lock so that two threads that both passed the outer null
                    // check don't each build a database.
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        VideosDatabase::class.java,
                        "likee_database"
                    ).build()
                }
            }
            return instance!!
        }
    }
}
