package app.database;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public class VideoDeleteCallable implements Callable {

    public final VideoDaoImpl daoImpl;

    public final LikeeVideo video;

    public VideoDeleteCallable(VideoDaoImpl daoImpl, LikeeVideo video) {
        this.daoImpl = daoImpl;
        this.video = video;
    }

    @Override
    public Object call() {
        // Same sequence as the insert callable, but with an update/delete statement bound here by
        // videoUri.
        // open a transaction on the writable database after syncing the invalidation triggers
        daoImpl.database.beginTransaction();
        try {
            SharedSQLiteStatement adapter = daoImpl.deletionAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                String videoUri = video.videoUri;
                if (videoUri == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, videoUri);
                }
                // If no row has this videoUri, nothing is deleted and no error is raised.
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                adapter.release(statement);
                throw e;
            }
            // release the statement if it is the adapter's cached one
            adapter.release(statement);
            daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on every exit path, including a rethrown exception.
            daoImpl.database.endTransaction();
        }
    }
}
