package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import p.v.m;

public class VideoQueryCallable implements Callable {

    public final VideoDaoImpl daoImpl;

    public final m query;

    public VideoQueryCallable(VideoDaoImpl daoImpl, m query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = daoImpl.database.g(query, null);
        try {
            // Column positions are resolved once by name before the loop, so the result does not
            // depend on column order in the query.
            int columnIndexOrThrow = o.a.a.a.a.E(cursor, "videoUri");
            int columnIndexOrThrow2 = o.a.a.a.a.E(cursor, "id");
            int columnIndexOrThrow3 = o.a.a.a.a.E(cursor, "thumbnailByteArray");
            int columnIndexOrThrow4 = o.a.a.a.a.E(cursor, "avatarByteArray");
            int columnIndexOrThrow5 = o.a.a.a.a.E(cursor, "likeCount");
            int columnIndexOrThrow6 = o.a.a.a.a.E(cursor, "date");
            int columnIndexOrThrow7 = o.a.a.a.a.E(cursor, "uid");
            int columnIndexOrThrow8 = o.a.a.a.a.E(cursor, "userName");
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
        synchronized (m.n) {
            // The map is shared, so every change happens under its lock.
            m.n.put(query.l, query);
            // Trims only after the map exceeds 15 entries, and then back down to 10. For example,
            // 16 entries gives 16 - 10 = 6 removals, taken from the highest keys first.
            if (m.n.size() > 15) {
                int toRemove = m.n.size() - 10;
                Iterator<Integer> iterator = m.n.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
