/*
 * Runs the video list query and turns each cursor row into a video object, in the order the query
 * returns them. Column positions are looked up by name once, before the loop. The cursor is closed
 * on every path, and the pooled query is released only when this object is finalized.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public class VideoQueryCallable implements Callable {

    public final VideoDaoImpl daoImpl;

    public final RoomSQLiteQuery query;

    public VideoQueryCallable(VideoDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        // Passing null means the query has no cancellation signal.
        Cursor cursor = daoImpl.database.query(query, null);
        try {
            // Each lookup throws IllegalArgumentException if its column is missing, so a schema
            // mismatch fails here before any row is read.
            int videoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUri");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailByteArray");
            int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarByteArray");
            int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            // The list is sized from the row count; an empty table yields an empty list, never
            // null.
            ArrayList videos = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                videos.add(new LikeeVideo(cursor.getString(videoUriIndex), cursor.getString(idIndex), cursor.getBlob(thumbnailIndex), cursor.getBlob(avatarIndex), cursor.getString(likeCountIndex), cursor.getLong(dateIndex), cursor.getString(uidIndex), cursor.getString(userNameIndex)));
            }
            return videos;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // return the query to the shared pool and trim the pool when it grows too large
        query.release();
    }
}
