/*
 * Room access for stored video rows; the list query is observed as LiveData, so inserts and
 * deletes reach observers without another call.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(video: LikeeVideo)

    @Query("select * from likeevideo ORDER BY date DESC")
    fun getAllVideos(): LiveData<List<LikeeVideo>>

    @Delete
    suspend fun deleteVideo(video: LikeeVideo)
}
