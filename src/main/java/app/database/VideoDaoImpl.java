package app.database;

import p.v.k;

public final class VideoDaoImpl implements VideoDao {

    public final k database;

    /**
     * Binds values by 1-based index, so a column's index must match its position in the INSERT
     * column list.
     */
    public final p.v.e<LikeeVideo> insertionAdapter;

    public final p.v.d<LikeeVideo> deletionAdapter;

    public VideoDaoImpl(k database) {
        this.database = database;
        this.insertionAdapter = new p.v.e<LikeeVideo>(database) {

            @Override
            public String b() {
                // OR IGNORE skips a row whose videoUri primary key already exists; the stored row
                // is not replaced.
                return "INSERT OR IGNORE INTO `LikeeVideo` (`videoUri`,`id`,`thumbnailByteArray`,`avatarByteArray`,`likeCount`,`date`,`uid`,`userName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(p.x.a.f.f statement, LikeeVideo value) {
                if (value.videoUri == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, value.videoUri);
                }
                if (value.id == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, value.id);
                }
                if (value.thumbnailBytes == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindBlob(3, value.thumbnailBytes);
                }
                if (value.avatarBytes == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindBlob(4, value.avatarBytes);
                }
                if (value.likeCount == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, value.likeCount);
                }
                // date is a primitive and is always bound, never null.
                statement.f.bindLong(6, value.date);
                if (value.uid == null) {
                    statement.f.bindNull(7);
                } else {
                    statement.f.bindString(7, value.uid);
                }
                if (value.userName == null) {
                    statement.f.bindNull(8);
                } else {
                    statement.f.bindString(8, value.userName);
                }
            }
        };
        // Deletes by primary key alone. The callable binds the single parameter, because this
        // adapter has no bind method.
        this.deletionAdapter = new p.v.d<LikeeVideo>(database) {

            @Override
            public String b() {
                return "DELETE FROM `LikeeVideo` WHERE `videoUri` = ?";
            }
        };
    }
}
