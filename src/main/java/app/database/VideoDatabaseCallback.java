/*
 * Room open-helper delegate for the videos database. It creates the schema for a new file and
 * drops it on destructive migration. It forwards create and open events to the database object and
 * checks an existing table against the expected columns. The open helper calls these hooks as it
 * creates, migrates and opens the file.
 */
package app.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mibezo.hercules.likee.database.VideosDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class VideoDatabaseCallback extends RoomOpenHelper.Delegate {

    public final VideosDatabase_Impl database;

    /**
     * The superclass keeps the version, which the open helper compares with the stored one to
     * decide between creating, migrating or simply opening.
     */
    public VideoDatabaseCallback(VideosDatabase_Impl videosDatabaseImpl, int version) {
        super(version);
        this.database = videosDatabaseImpl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase supportDatabase) {
        // Every column is NOT NULL and videoUri is the primary key, matching the columns that
        // onValidateSchema expects.
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LikeeVideo` (`videoUri` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailByteArray` BLOB NOT NULL, `avatarByteArray` BLOB NOT NULL, `likeCount` TEXT NOT NULL, `date` INTEGER NOT NULL, `uid` TEXT NOT NULL, `userName` TEXT NOT NULL, PRIMARY KEY(`videoUri`))");
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which Room compares on later opens to detect a
        // changed schema.
        supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8334533543c6062f420f7735235893')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase supportDatabase) {
        supportDatabase.execSQL("DROP TABLE IF EXISTS `LikeeVideo`");
        // Drops the table first, then tells registered callbacks that the data was discarded.
        database.dispatchDestructiveMigration(supportDatabase);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase supportDatabase) {
        database.dispatchCreate(supportDatabase);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase supportDatabase) {
        // hands the opened database to the RoomDatabase, which starts its invalidation tracker
        database.attachOpened(supportDatabase);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(8);
        // Column arguments are name, SQL type, not-null, primary-key position, default value and
        // where the column was defined; videoUri alone has position 1, and 0 marks the others as
        // outside the key.
        hashMap.put("videoUri", new TableInfo.Column("videoUri", "TEXT", true, 1, null, 1));
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        hashMap.put("thumbnailByteArray", new TableInfo.Column("thumbnailByteArray", "BLOB", true, 0, null, 1));
        hashMap.put("avatarByteArray", new TableInfo.Column("avatarByteArray", "BLOB", true, 0, null, 1));
        hashMap.put("likeCount", new TableInfo.Column("likeCount", "TEXT", true, 0, null, 1));
        hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        hashMap.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        hashMap.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, so a table that has any fails the comparison.
        HashSet<TableInfo.ForeignKey> expectedForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> expectedIndices = new HashSet<>(0);
        TableInfo expected = new TableInfo("LikeeVideo", hashMap, expectedForeignKeys, expectedIndices);
        // read the columns, foreign keys and indices of the existing table; its indices are null
        // when they cannot be read
        TableInfo found = TableInfo.read(supportDatabase, "LikeeVideo");
        // A mismatch reports both descriptions, so the differing column can be read from the
        // message, and the open helper refuses to open the database.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "LikeeVideo(com.mibezo.hercules.likee.database.LikeeVideo).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
