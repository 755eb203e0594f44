package app.database;

import java.util.concurrent.Callable;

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
        // Same sequence as the insert callable, with the adapter's delete statement bound by
        // videoUri.
        // open a transaction on the writable database after syncing the invalidation triggers
        daoImpl.database.beginTransaction();
        try {
            // If no row has this videoUri, nothing is deleted and no error is raised. The adapter
            // hands its statement back even if the delete throws.
            daoImpl.deletionAdapter.handle(video);
            daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on every exit path, including a rethrown exception.
            daoImpl.database.endTransaction();
        }
    }
}
