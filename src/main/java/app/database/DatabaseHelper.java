/*
 * Opens the app's SQLite database at schema version 2 and builds its tables by running seven SQL
 * strings decoded when the helper is built. onCreate treats a new database as an upgrade from
 * version 1, so new installs and upgrades both go through onUpgrade. onUpgrade walks each version
 * step in turn and hands it to createTables, which holds the statements for each version.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.security.StringDecoder;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * These static constants are decoded once, when the class is first loaded, and are shared by
     * all instances.
     */
    public static final String dbConstantB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantP = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantQ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantV = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantW = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantZ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantAA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantAB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dbConstantAC = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the fully qualified class name.
     */
    public static final String TAG = DatabaseHelper.class.getName();
    /**
     * The createSql strings are decoded again for each new helper and are read only by
     * createTables in the version-2 step.
     */
    public String createSql1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String createSql2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String createSql3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String createSql4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String createSql5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String createSql6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String createSql7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public DatabaseHelper(Context context) {
        // The name comes from a decoded string and a null factory means the default cursor
        // factory. SQLiteOpenHelper compares version 2 with the version stored on disk to pick
        // onCreate or onUpgrade.
        super(context, StringDecoder.decode(new byte[]{}, new byte[]{}), null, 2);
    }

    // Applies the schema step for the given version; only version 2 has statements.
    public final void createTables(SQLiteDatabase database, int version) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(version);
        // Only version 2 has statements, so a later version reaching this method would run no SQL
        // unless a branch is added for it.
        if (2 == version) {
            // The statements run in order from createSql1 to createSql7. SQLiteOpenHelper runs
            // onCreate and onUpgrade inside a transaction, so if execSQL throws, the statements
            // after it are skipped and the earlier ones are rolled back.
            database.execSQL(this.createSql1);
            database.execSQL(this.createSql2);
            database.execSQL(this.createSql3);
            database.execSQL(this.createSql4);
            database.execSQL(this.createSql5);
            database.execSQL(this.createSql6);
            database.execSQL(this.createSql7);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Starting from 1 makes onUpgrade run exactly one step, createTables with version 2.
        onUpgrade(database, 1, 2);
    }

    // Runs every schema step after oldVersion up to and including newVersion.
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // For example, with oldVersion 1 and newVersion 2, oldVersion becomes 2 and step 2 runs,
        // then it becomes 3 and the loop returns. If oldVersion is not below newVersion, it
        // returns without running any step.
        while (true) {
            oldVersion++;
            if (oldVersion <= newVersion) {
                createTables(database, oldVersion);
            } else {
                return;
            }
        }
    }
}
