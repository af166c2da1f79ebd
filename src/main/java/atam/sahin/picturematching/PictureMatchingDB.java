/*
 * Creates and versions a SQLite database file holding one table with a single integer level
 * column. When the schema version changes, the table is dropped and rebuilt, so stored rows do not
 * survive an upgrade.
 */
package atam.sahin.picturematching;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PictureMatchingDB extends SQLiteOpenHelper {

    private static final String DATABASE = "pictureMatchingDB.db";
    /**
     * Raising this makes the helper call onUpgrade on the next open, which discards the existing
     * table and its data.
     */
    private static final int VERSION = 1;

    public PictureMatchingDB(Context context) {
        super(context, DATABASE, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_PLAYER_TABLE = "CREATE TABLE picture_matching_statistics " + 
        							 "(picture_matching_level INTEGER);";

        db.execSQL(CREATE_PLAYER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String query = "DROP TABLE IF EXISTS picture_matching_statistics";
        db.execSQL(query);
        this.onCreate(db);
    }
}
