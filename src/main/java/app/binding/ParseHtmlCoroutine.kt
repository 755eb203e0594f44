/*
 * Fetches a video page and extracts its details into NetData. parse blocks on the network request
 * and reads the second script element's data. It strips the window.data assignment to leave a JSON
 * object, then copies that object's fields. Any failure, such as a network error, a missing key or
 * too few scripts, is caught, printed and turned into null.
 */
package app.binding

import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.util.Calendar

class ParseHtmlCoroutine(private val url: String) {

    fun parse(): NetData? {

        try {
            val doc: Document = Jsoup.connect(url).get()
            val elements = doc.getElementsByTag("script")
            if(elements.isEmpty()) {
                return null
            }
            val scripts = elements.dataNodes()
            // Example: "window.data = {"post_id":"7"}" becomes "{"post_id":"7"}".
            val result = scripts[1].wholeData.replace("window.data = ", "")
            val jsonData = JSONObject(result)
            val id = jsonData.getString("post_id")
            // Every "_4" and every backslash is removed, so "a_4.mp4" becomes "a.mp4".
            val uri = jsonData.getString("video_url").replace("_4", "").replace("\\", "")
            val imageUrl = jsonData.getString("image2").replace("\\", "")
            val avatarUrl = jsonData.getString("uid_avatar").replace("\\", "")
            val likeCount = jsonData.getString("like_count")
            val uid = jsonData.getString("uid")
            val userName = jsonData.getString("user_name")

            val date = Calendar.getInstance().timeInMillis

            return NetData(
                uri,
                id,
                imageUrl,
                avatarUrl,
                likeCount,
                date,
                uid,
                userName
            )

        } catch (e: Exception) {
            println("$e !!!!!!")
        }
        return null
    }
}
