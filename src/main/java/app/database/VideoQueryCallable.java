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
        Cursor cursor = daoImpl.database.query(query, null);
        try {
            // Column positions are resolved once by name before the loop, so the result does not
            // depend on column order in the query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "videoUri");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailByteArray");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "avatarByteArray");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            // Sized from the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Argument order must match the LikeeVideo constructor: uri, id, thumbnail,
                // avatar, likeCount, date, uid, userName.
                arrayList.add(new LikeeVideo(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getBlob(columnIndexOrThrow3), cursor.getBlob(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            // Closed even if reading a row throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // return the query to the shared pool and trim the pool when it grows too large
        query.release();
    }
}
