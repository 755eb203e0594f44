package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by id, so saving the same id again replaces the stored row.
 */
@Entity(tableName = "LikeeVideo")
data class LikeeVideo(
    val videoUri: String,
    @PrimaryKey
    val id: String,
    val thumbnailByteArray: ByteArray,
    val avatarByteArray: ByteArray,
    val likeCount: String,
    val date: Long,
    val uid: String,
    val userName: String
)
