package app.database;

import android.database.Cursor;

import com.mibezo.hercules.likee.database.VideosDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import p.v.l_2;

/**
 * Creates the LikeeVideo schema and checks an existing database against the schema this code
 * expects.
 */
public class VideoDatabaseCallback extends l_2.a {

    public final VideosDatabase_Impl database;

    public VideoDatabaseCallback(VideosDatabase_Impl videosDatabaseImpl, int version) {
        super(version);
        this.database = videosDatabaseImpl;
    }

    @Override
    public void a(p.x.a.b supportDatabase) {
        ((p.x.a.f.a) supportDatabase).f.execSQL("CREATE TABLE IF NOT EXISTS `LikeeVideo` (`videoUri` TEXT NOT NULL, `id` TEXT NOT NULL, `thumbnailByteArray` BLOB NOT NULL, `avatarByteArray` BLOB NOT NULL, `likeCount` TEXT NOT NULL, `date` INTEGER NOT NULL, `uid` TEXT NOT NULL, `userName` TEXT NOT NULL, PRIMARY KEY(`videoUri`))");
        p.x.a.f.a sqlDatabase = (p.x.a.f.a) supportDatabase;
        sqlDatabase.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id is the primary key, so INSERT OR REPLACE keeps a single row and a rerun overwrites
        // it.
        sqlDatabase.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de8334533543c6062f420f7735235893')");
    }

    @Override
    public l_2.b b(p.x.a.b supportDatabase) {
        HashMap<String, p.v.t.c.a> hashMap = new HashMap<>(8);
        // Arguments are name, type, not-null, position in the primary key (1 for videoUri, 0 for
        // the others), and default value.
        hashMap.put("videoUri", new p.v.t.c.a("videoUri", "TEXT", true, 1, null, 1));
        hashMap.put("id", new p.v.t.c.a("id", "TEXT", true, 0, null, 1));
        hashMap.put("thumbnailByteArray", new p.v.t.c.a("thumbnailByteArray", "BLOB", true, 0, null, 1));
        hashMap.put("avatarByteArray", new p.v.t.c.a("avatarByteArray", "BLOB", true, 0, null, 1));
        hashMap.put("likeCount", new p.v.t.c.a("likeCount", "TEXT", true, 0, null, 1));
        hashMap.put("date", new p.v.t.c.a("date", "INTEGER", true, 0, null, 1));
        hashMap.put("uid", new p.v.t.c.a("uid", "TEXT", true, 0, null, 1));
        hashMap.put("userName", new p.v.t.c.a("userName", "TEXT", true, 0, null, 1));
        HashSet<p.v.t.c.b> expectedForeignKeys = new HashSet<>(0);
        HashSet<p.v.t.c.d> expectedIndices = new HashSet<>(0);
        p.v.t.c expected = new p.v.t.c("LikeeVideo", hashMap, expectedForeignKeys, expectedIndices);
        p.x.a.f.a sqlDatabase = (p.x.a.f.a) supportDatabase;

        // read the columns of the existing table
        Cursor columnCursor = sqlDatabase.d(new p.x.a.a("PRAGMA table_info(`LikeeVideo`)"));
        HashMap<String, p.v.t.c.a> foundColumns = new HashMap<>();
        try {
            if (columnCursor.getColumnCount() > 0) {
                int nameIndex = columnCursor.getColumnIndex("name");
                int typeIndex = columnCursor.getColumnIndex("type");
                int notNullIndex = columnCursor.getColumnIndex("notnull");
                int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameIndex);
                    String type = columnCursor.getString(typeIndex);
                    boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                    // SQLite reports pk as the 1-based position in the primary key, and 0 for
                    // columns outside it.
                    int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
                    String defaultValue = columnCursor.getString(defaultValueIndex);
                    foundColumns.put(name, new p.v.t.c.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
            }
        } finally {
            columnCursor.close();
        }

        // read the foreign keys of the existing table
        HashSet<p.v.t.c.b> foundForeignKeys = new HashSet<>();
        Cursor foreignKeyCursor = sqlDatabase.d(new p.x.a.a("PRAGMA foreign_key_list(`LikeeVideo`)"));
        try {
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int sequenceIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            List<p.v.t.c.c_2> references = p.v.t.c.a(foreignKeyCursor);
            int count = foreignKeyCursor.getCount();
            for (int position = 0; position < count; position++) {
                foreignKeyCursor.moveToPosition(position);
                // A composite foreign key has one row per column. Only the seq 0 row is kept, so
                // each key is added once, and its columns are gathered from all references that
                // share the same id.
                if (foreignKeyCursor.getInt(sequenceIndex) != 0) {
                    continue;
                }
                int id = foreignKeyCursor.getInt(idIndex);
                ArrayList<String> columnNames = new ArrayList<>();
                ArrayList<String> referenceColumnNames = new ArrayList<>();
                for (p.v.t.c.c_2 reference : references) {
                    if (reference.f == id) {
                        columnNames.add(reference.h);
                        referenceColumnNames.add(reference.i);
                    }
                }
                foundForeignKeys.add(new p.v.t.c.b(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex),
                        foreignKeyCursor.getString(onUpdateIndex), columnNames, referenceColumnNames));
            }
        } finally {
            foreignKeyCursor.close();
        }

        // read the indices of the existing table; null when they cannot be read
        Cursor indexCursor = sqlDatabase.d(new p.x.a.a("PRAGMA index_list(`LikeeVideo`)"));
        HashSet<p.v.t.c.d> foundIndices;
        try {
            int nameIndex = indexCursor.getColumnIndex("name");
            int originIndex = indexCursor.getColumnIndex("origin");
            int uniqueIndex = indexCursor.getColumnIndex("unique");
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                foundIndices = new HashSet<>();
                while (indexCursor.moveToNext()) {
                    // Only indices with origin "c" (made by CREATE INDEX) are compared. The
                    // automatic ones SQLite builds for PRIMARY KEY ("pk") and UNIQUE ("u") are
                    // skipped.
                    if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                    }
                    p.v.t.c.d index = p.v.t.c.b(sqlDatabase, indexCursor.getString(nameIndex),
                            indexCursor.getInt(uniqueIndex) == 1);
                    if (index == null) {
                        // One unreadable index makes the whole index set null, not partial.
                        foundIndices = null;
                        break;
                    }
                    foundIndices.add(index);
                }
            } else {
                foundIndices = null;
            }
        } finally {
            indexCursor.close();
        }

        p.v.t.c found = new p.v.t.c("LikeeVideo", foundColumns, foundForeignKeys, foundIndices);
        // Any difference in columns, foreign keys or indices fails validation. The message
        // includes both the expected and found schemas.
        if (!expected.equals(found)) {
            return new l_2.b(false, "LikeeVideo(com.mibezo.hercules.likee.database.LikeeVideo).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new l_2.b(true, null);
    }
}
