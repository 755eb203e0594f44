/*
 * Room entity for one stored video row, keyed by id; image bytes are stored inline, and date sets
 * the newest-first order of the gallery query.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LikeeVideo")
data class LikeeVideo(
    @JvmField
    val videoUri: String,
    @PrimaryKey
    @JvmField
    val id: String,
    @JvmField
    val thumbnailByteArray: ByteArray,
    @JvmField
    val avatarByteArray: ByteArray,
    @JvmField
    val likeCount: String,
    @JvmField
    val date: Long,
    @JvmField
    val uid: String,
    @JvmField
    val userName: String
)
