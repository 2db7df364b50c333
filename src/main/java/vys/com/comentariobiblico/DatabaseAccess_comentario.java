/*
 * Reads the commentary database CBA.db through DatabaseOpenHelper_comentario. It looks up
 * commentaries by book, chapter and starting verse, finds the highest verse that a chapter's
 * commentaries reach, and fetches or checks a chapter's additional notes. As in DatabaseAccess,
 * each query takes a readable connection from the helper and hands back the cursor for the caller
 * to close.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseAccess_comentario {

    private static DatabaseAccess_comentario instance;
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;

    DatabaseAccess_comentario(Context context) {
        this.openHelper = new DatabaseOpenHelper_comentario(context);
    }

    public static DatabaseAccess_comentario getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess_comentario(context);
        }

        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }


//Consultas locales a la BD.
    public Cursor getVersiculo(String chapter, String book, String versiculo) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Matches only the starting verse, so a commentary covering verses 3 to 5 is found for
        // versiculo "3" but not for "4".
        String SQL = "SELECT * FROM commentaries where book_number=? and chapter_number_from=? and verse_number_from=?" ;

        Cursor cursor = db.rawQuery(SQL, new String[]{String.valueOf(book), String.valueOf(chapter), String.valueOf(versiculo)});

        return cursor;
    }

    public Cursor get_max_versiculos(String chapter , String book) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Always returns one row. Entries ending at verses 8 and 12 give 12, and a chapter with no
        // entries gives null.
        String SQL = "SELECT max(verse_number_to) FROM commentaries where book_number=? and chapter_number_from=?" ;
        Log.d(null, "SQL Versiculos comentario: "+SQL);
        Cursor cursor = db.rawQuery(SQL, new String[]{String.valueOf(book), String.valueOf(chapter)});
        return cursor;
    }

    public Cursor get_nota(String chapter, String book) {

        SQLiteDatabase db = openHelper.getReadableDatabase();
        // The caller must close the returned cursor.
        Cursor cursor = db.rawQuery("SELECT * FROM notas_adicionales where book_number=? and chapter_number=?", new String[]{String.valueOf(book), String.valueOf(chapter)});
        return cursor;
    }

    public Integer get_nota_existe(String chapter, String book) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM notas_adicionales where book_number=? and chapter_number=?", new String[]{String.valueOf(book), String.valueOf(chapter)});
     // Counts the matching rows, then closes the cursor before returning, so no cursor is left to
     // the caller. Two note rows give 1; none give -1.
     Integer count = cursor.getCount();
        cursor.close();
        if (count >= 1) {
            return 1;
        }
        else {
            return -1;
        }
    }


}
