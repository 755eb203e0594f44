/*
 * Data-access object for the video table, built around one RoomDatabase and two statement adapters
 * created in the constructor. Inserts and deletes each wrap the matching adapter in a callable,
 * which CoroutinesRoom.execute runs inside a transaction while the caller suspends. The list query
 * becomes LiveData that is recomputed whenever the table is invalidated. The callables reach the
 * database and the adapters through this object's public fields.
 */
package app.database;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoDaoImpl implements VideoDao {

    public final RoomDatabase database;

    /**
     * Reused insert statement; with INSERT OR IGNORE, a row whose videoUri already exists stays
     * unchanged and the new one is dropped.
     */
    public final EntityInsertionAdapter<LikeeVideo> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<LikeeVideo> deletionAdapter;

    public VideoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LikeeVideo>(database) {

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `LikeeVideo` (`videoUri`,`id`,`thumbnailByteArray`,`avatarByteArray`,`likeCount`,`date`,`uid`,`userName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Parameters 1 to 8 follow the column order in createQuery, so adding or reordering a
            // column means changing both together; nullable fields bind SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, LikeeVideo value) {
                if (value.videoUri == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.videoUri);
                }
                if (value.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.id);
                }
                if (value.thumbnailByteArray == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, value.thumbnailByteArray);
                }
                if (value.avatarByteArray == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, value.avatarByteArray);
                }
                if (value.likeCount == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.likeCount);
                }
                // date is a primitive long, so unlike the other fields it has no null branch.
                statement.bindLong(6, value.date);
                if (value.uid == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.uid);
                }
                if (value.userName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.userName);
                }
            }
        };
        // Deletes by primary key alone, binding the single parameter.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LikeeVideo>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `LikeeVideo` WHERE `videoUri` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LikeeVideo value) {
                String videoUri = value.videoUri;
                if (videoUri == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, videoUri);
                }
            }
        };
    }

    /**
     * The true flag runs the callable in a transaction; the returned object is Room's suspend
     * result for the continuation, not the inserted row.
     */
    @Override
    public Object insertVideo(LikeeVideo video, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new VideoInsertCallable(this, video), continuation);
    }

    @Override
    public LiveData<List<LikeeVideo>> getAllVideos() {
        // Takes a pooled query with zero bound arguments; VideoQueryCallable hands it back to the
        // pool when it is finalized.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from likeevideo ORDER BY date DESC", 0);
        // The invalidation tracker watches the tables named in the array, so any insert or delete
        // on LikeeVideo re-runs the query and emits a new list, newest date first; false runs the
        // query outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"LikeeVideo"}, false,
                new VideoQueryCallable(this, query));
    }

    @Override
    public Object deleteVideo(LikeeVideo video, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new VideoDeleteCallable(this, video), continuation);
    }
}
