/*
 * Gives read access to the bundled ESE.db through DatabaseOpenHelper. Each query method gets a
 * readable connection from the helper and returns the raw cursor, which the caller must iterate
 * and close. open() and close() manage a separate database field that only getQuotes uses, so
 * getQuotes needs open() to have been called first. Search terms and ids are bound through ?
 * placeholders rather than pasted into the SQL.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {

    /**
     * Created lazily by getInstance. The activities shown here build their own instances with new
     * instead.
     */
    private static DatabaseAccess instance;

    private SQLiteOpenHelper openHelper;

    private SQLiteDatabase database;

    DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }

        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * The null check makes close() do nothing when open() was never called, which is the case in
     * Capitulos and MainActivity.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }


    public List<String> getQuotes() {
        List<String> list = new ArrayList<>();
        // Uses the field set by open(); while it is still null, this call throws.
        Cursor cursor = database.rawQuery("SELECT * FROM books", null);
        // Collects column 3 of every books row. On an empty table isAfterLast is true at once and
        // an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(3));
            cursor.moveToNext();
        }

        cursor.close();
        return list;
    }
//Consultas locales a la BD.
    public Cursor getLibros() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM  books", null);
        return cursor;
    }
//Consultas locales a la BD.
    public Cursor getCapitulos(String id) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // DISTINCT applies to the whole selected row, but the filter fixes book_number and
        // long_name, so the result has one row per chapter of the given book.
        String SQL = "SELECT distinct(verses.chapter),verses.book_number,books.long_name FROM  verses,books where verses.book_number=?  and verses.book_number=books.book_number";
        Log.d(null, "SQL capitulos: " + SQL);
        Cursor cursor = db.rawQuery(SQL, new String[]{String.valueOf(id)});
        return cursor;
    }


    //Consultas locales a la BD.
    public Cursor getVersiculo(String chapter, String book) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String SQL = "SELECT * FROM verses,books where verses.book_number=? and verses.chapter=? and books.book_number=verses.book_number" ;
         Log.d(null, "SQL Versiculos biblia: " + SQL);
        Cursor cursor = db.rawQuery(SQL, new String[]{String.valueOf(book), String.valueOf(chapter)});
        return cursor;
    }

    public Cursor getbuscar(String Buscar) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // The term is wrapped in % signs so it matches anywhere in the verse text, for example
        // "amor" becomes "%amor%". SQLite's LIKE ignores case only for ASCII letters.
        String SQL = "SELECT * FROM verses,books where  books.book_number=verses.book_number  and verses.text like ?" ;
        Log.d(null, "SQL busca biblia: " + SQL);
        return db.rawQuery(SQL, new String[]{"%" + Buscar + "%"});
    }

    public Cursor getbuscar2(String Buscar) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // This aggregate has no GROUP BY, so it always returns exactly one row. Column 0 is the
        // number of distinct books with a match; with no matches it is 0 and the other two columns
        // are null.
        String SQL = "SELECT count(distinct(books.book_number)),books.book_number, verses.text " +
                "FROM verses,books "
                + "where  books.book_number=verses.book_number  and verses.text like ?" ;
        Log.d(null, "SQL busca biblia: " + SQL);
        Cursor cursor = db.rawQuery(SQL, new String[]{"%" + Buscar + "%"});
        return cursor;
    }



    public Cursor get_max_versiculos(String chapter , String book) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // max() always yields one row, which holds null when no commentaries row matches the book
        // and chapter.
        String SQL = "SELECT max(verse_number_to) FROM commentaries where book_number=? and chapter_number_from=?" ;
        Log.d(null, "SQL Versiculos comentario: "+SQL);
        Cursor cursor = db.rawQuery(SQL, new String[]{String.valueOf(book), String.valueOf(chapter)});
        return cursor;
    }

}
