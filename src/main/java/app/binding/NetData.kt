/*
 * Video details from a parsed page; date holds the parse time in milliseconds.
 */
package app.binding

data class NetData(
    val videoUri: String?,
    val id: String,
    val thumbnailUrl: String?,
    val avatarUrl: String?,
    val likeCount: String,
    val date: Long,
    val uid: String,
    val userName: String
)
