package app.database;

import java.util.concurrent.Callable;

import l.s_2;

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
        daoImpl.database.a();
        // open a transaction on the writable database after syncing the invalidation triggers
        p.x.a.b writableDatabase = daoImpl.database.d.b();
        daoImpl.database.e.h(writableDatabase);
        ((p.x.a.f.a) writableDatabase).f.beginTransaction();
        try {
            p.v.e adapter = daoImpl.insertionAdapter;
            p.x.a.f.f statement = adapter.a();
            // If binding or inserting throws, the statement is handed back to the adapter before
            // the exception is rethrown.
            try {
                adapter.d(statement, video);
                statement.g.executeInsert();
            } catch (Throwable e) {
                adapter.c(statement);
                throw e;
            }
            // release the statement if it is the adapter's cached one
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            ((p.x.a.f.a) daoImpl.database.d.b()).f.setTransactionSuccessful();
            return s_2.a;
        } finally {
            // Runs on every exit path, including a rethrown exception.
            daoImpl.database.d();
        }
    }
}
