/*
 * Checks LikeVideoRepository over VideosDatabase under Robolectric: the order and updates of the
 * observed list, a repeated URI, and the refusal on open of a database file with another table
 * layout. video(), which PlayerTest also uses, builds the rows.
 */
package com.mibezo.hercules.likee

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.Observer
import app.database.LikeeVideo
import app.video.repo.LikeVideoRepository
import com.mibezo.hercules.likee.database.VideosDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every text is derived from id ("a" gives "1a", "ua" and "user a"), uri defaults to a distinct
 * downloads URI per id, and date sets the order.
 */
fun video(id: String, date: Long, uri: String = "content://downloads/all_downloads/$id") =
    LikeeVideo(uri, id, byteArrayOf(1), byteArrayOf(2), "1$id", date, "u$id", "user $id")

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @After
    fun tearDown() = resetSingletons()

    @Test
    fun rowsComeBackNewestFirstAndTheListFollowsInsertsAndDeletes() {
        val repository = LikeVideoRepository(VideosDatabase.getInstance(app).videoDao())
        val seen = mutableListOf<List<String>>()
        // observeForever needs no lifecycle owner; each emission is recorded as its list of ids,
        // so seen keeps the list's whole history.
        repository.videos.observeForever(Observer { list -> seen.add(list.map { it.id }) })
        runBlocking {
            repository.insertVideo(video("a", 1))
            repository.insertVideo(video("b", 3))
        }
        // Updates arrive through the main looper, hence idleUntil; b (date 3) must come before a
        // (date 1).
        assertTrue(idleUntil { seen.lastOrNull() == listOf("b", "a") })
        runBlocking { repository.deleteVideo(video("b", 3)) }
        assertTrue(idleUntil { seen.lastOrNull() == listOf("a") })
    }

    @Test
    fun aRowWithAStoredUriIsKeptNotReplaced() {
        val repository = LikeVideoRepository(VideosDatabase.getInstance(app).videoDao())
        var rows: List<LikeeVideo>? = null
        repository.videos.observeForever(Observer { rows = it })
        runBlocking {
            repository.insertVideo(video("a", 1, uri = "file:///same"))
            // Same URI as a: this insert is expected to leave a in place and add nothing.
            repository.insertVideo(video("b", 2, uri = "file:///same"))
        }
        assertTrue(idleUntil { rows?.size == 1 })
        assertEquals("a", rows!![0].id)
    }

    @Test
    fun aTableOfAnotherSchemaIsRefused() {
        val file = app.getDatabasePath("likee_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // A two-column LikeeVideo table at version 1, written where getInstance is expected to
            // open its file.
            it.execSQL("CREATE TABLE LikeeVideo (videoUri TEXT PRIMARY KEY, id TEXT)")
            it.version = 1
        }
        val error = runCatching {
            VideosDatabase.getInstance(app).openHelper.writableDatabase
        }.exceptionOrNull()!!
        assertTrue(error.message!!, error.message!!.contains("LikeeVideo(com.mibezo.hercules.likee.database.LikeeVideo).\n Expected:"))
    }
}
