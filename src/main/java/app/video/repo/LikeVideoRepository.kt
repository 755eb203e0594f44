/*
 * Thin layer over VideoDao: the video list LiveData is obtained once when the repository is built,
 * and insert and delete forward straight to the DAO.
 */
package app.video.repo

import androidx.lifecycle.LiveData
import app.database.LikeeVideo
import app.database.VideoDao

class LikeVideoRepository(private val videoDao: VideoDao) {

    val videos: LiveData<List<LikeeVideo>> = videoDao.getAllVideos()

    suspend fun insertVideo(video: LikeeVideo) {
        videoDao.insertVideo(video)
    }

    suspend fun deleteVideo(video: LikeeVideo) {
        videoDao.deleteVideo(video)
    }

}
