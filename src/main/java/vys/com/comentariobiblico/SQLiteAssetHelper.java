package vys.com.comentariobiblico;

import android.content.Context;

/**
 * The open helpers extend the library class by its full name, not this one.
 */
public class SQLiteAssetHelper {
    public SQLiteAssetHelper(Context context, String name, Object o, int dbVersion) {
    }
}
