package app.database;

import java.util.concurrent.Callable;

import l.s_2;

import p.v.p_2;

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
        daoImpl.database.a();
        // open a transaction on the writable database after syncing the invalidation triggers
        p.x.a.b writableDatabase = daoImpl.database.d.b();
        daoImpl.database.e.h(writableDatabase);
        ((p.x.a.f.a) writableDatabase).f.beginTransaction();
        try {
            p_2 adapter = daoImpl.deletionAdapter;
            p.x.a.f.f statement = adapter.a();
            try {
                String videoUri = video.videoUri;
                if (videoUri == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, videoUri);
                }
                // If no row has this videoUri, nothing is deleted and no error is raised.
                statement.g.executeUpdateDelete();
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
