/*
 * Room database class built the way Room's compiler lays it out: createOpenHelper wraps
 * VideoDatabaseCallback in a RoomOpenHelper, and the public attach and dispatch methods relay
 * open, create and destructive-migration events to callbacks added on the builder. mCallbacks is
 * null when none were added, hence each null check. The invalidation tracker watches a single
 * table, the same one clearAllTables empties, and the DAO is created lazily once per database
 * instance.
 */
package com.mibezo.hercules.likee.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.VideoDao;
import app.database.VideoDaoImpl;
import app.database.VideoDatabaseCallback;

/**
 * The implementation Room.databaseBuilder looks up by name, as Room's compiler would write it; the schema
 * lives in VideoDatabaseCallback.
 */
public final class VideosDatabase_Impl extends VideosDatabase {
    private volatile VideoDao videoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The same identity string is given as both the current and the legacy schema hash that
        // RoomOpenHelper compares with the one stored in the database file.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration,
                new VideoDatabaseCallback(this, 1),
                "de8334533543c6062f420f7735235893", "de8334533543c6062f420f7735235893");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no view-to-table map; only the one table is tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "LikeeVideo");
    }

    /** Called by VideoDatabaseCallback.onOpen: keeps the opened database and starts the invalidation tracker. */
    public void attachOpened(SupportSQLiteDatabase db) {
        // Order matters: keep the database, start the tracker on it, then notify callbacks, so a
        // callback's onOpen already sees a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) callback.onOpen(db);
        }
    }

    public void dispatchCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) callback.onCreate(db);
        }
    }

    public void dispatchDestructiveMigration(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) callback.onDestructiveMigration(db);
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread, since the delete, checkpoint and VACUUM all
        // block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `LikeeVideo`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs after the transaction ends so deleted pages leave the WAL;
            // VACUUM can't run inside a transaction, so it is skipped while an outer one is still
            // open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters.
        map.put(VideoDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public VideoDao videoDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each building a DAO.
        if (videoDao == null) {
            synchronized (this) {
                if (videoDao == null) {
                    videoDao = new VideoDaoImpl(this);
                }
            }
        }
        return videoDao;
    }
}
