package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class VideoInsertCallable implements Callable {

    public final VideoDaoImpl daoImpl;

    public final LikeeVideo video;

    public VideoInsertCallable(VideoDaoImpl daoImpl, LikeeVideo video) {
        this.daoImpl = daoImpl;
        this.video = video;
    }

    @Override
    public Object call() {
        // Steps run in this order: sync triggers on the writable database, begin the transaction,
        // insert, mark it successful.
        // open a transaction on the writable database after syncing the invalidation triggers
        daoImpl.database.beginTransaction();
        try {
            // If binding or inserting throws, the statement is handed back to the adapter before
            // the exception is rethrown.
            daoImpl.insertionAdapter.insert(video);
            daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs on every exit path, including a rethrown exception.
            daoImpl.database.endTransaction();
        }
    }
}
