/*
 * Opens the commentary database CBA.db through SQLiteAssetHelper, which copies it from assets on
 * first use. It is a separate file from ESE.db, with its own connection.
 */
package vys.com.comentariobiblico;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper_comentario extends SQLiteAssetHelper {

    //Database Version
    private static final int DATABASE_VERSION = 1;

    //Database name
    private static final String DATABASE_NAME = "CBA.db";

    public DatabaseOpenHelper_comentario(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }
}
