/*
 * Opens the two reading modes and runs a word search over the verses. Both mode buttons go through
 * abrir_libros, which starts MainActivity with "biblia" or "comentario" in the "Cual" extra. The
 * search button passes the typed text to buscar_versos. That method fills the result list from one
 * query and the book count label from a second. Clicking a hit opens mostrar_verso on that verse.
 */
package vys.com.comentariobiblico;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Opened by loading: opens the book list as Bible or as commentary, by the "Cual" extra, and
 * searches the verses' text.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Button biblia = findViewById(R.id.btn_biblia);
        Button comentario = findViewById(R.id.btn_comentario);

        biblia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrir_libros("biblia");
            }
        });
        comentario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abrir_libros("comentario");
            }
        });

        final EditText texto_buscar = findViewById(R.id.txt_buscar);
        Button buscar = findViewById(R.id.btn_buscar);
        buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar_versos(texto_buscar.getText().toString());
            }
        });

        // A hit opens mostrar_verso on its verse, with the extras it reads.
        final ListView lista = findViewById(R.id.listView_buscar);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The cast holds because buscar_versos sets this list's adapter over NewsItem3
                // rows. The verse's book number goes out as "libro" and its short name as "lib".
                NewsItem3 verso = (NewsItem3) lista.getItemAtPosition(position);
                Intent intent = new Intent(Home.this, mostrar_verso.class);
                intent.putExtra("libro", verso.getid());
                intent.putExtra("capitulo", verso.getcapitulo());
                intent.putExtra("versiculo", verso.getversiculo());
                intent.putExtra("lib", verso.getlibro_abrev());
                intent.putExtra("Cual", verso.getcual());
                startActivity(intent);
            }
        });
    }

    private void buscar_versos(String Buscar) {
        DatabaseAccess db = new DatabaseAccess(Home.this);
        Cursor cursor = db.getbuscar(Buscar);

        ArrayList<NewsItem3> results = new ArrayList<NewsItem3>();
        // With no match moveToFirst is false and the loop is skipped, so an adapter over an empty
        // list replaces earlier hits.
        if (cursor.moveToFirst()) {
            do {
                // Columns of verses,books: 0 book number, 1 chapter, 2 verse, 3 text, 6 short name.
                NewsItem3 verso = new NewsItem3();
                verso.setHeadline(cursor.getString(3));
                verso.setid(cursor.getString(0));
                verso.setcapitulo(cursor.getString(1));
                verso.setVersiculo(cursor.getString(2));
                verso.setlibro_abrev(cursor.getString(6));
                // Every hit is tagged "biblia", so a hit always opens the Bible view, never the
                // commentary.
                verso.setcual("biblia");
                results.add(verso);
            } while (cursor.moveToNext());
        }
        // The values are already copied into NewsItem3 objects, so the cursor can close before the
        // adapter reads them.
        cursor.close();
        ((ListView) findViewById(R.id.listView_buscar)).setAdapter(new CustomListAdapter3(this, results));

        // The second query yields one row whose column 0 counts the books holding a hit.
        // "principio" gives 3 verses in 2 books, shown as "Libros: 2", and a word found nowhere
        // shows "Libros: 0".
        Cursor libros = db.getbuscar2(Buscar);
        libros.moveToFirst();
        ((TextView) findViewById(R.id.txt_libros)).setText("Libros: " + libros.getString(0));
        libros.close();
    }

    private void abrir_libros(String Cual) {
        Intent intent = new Intent(Home.this, MainActivity.class);
        intent.putExtra("Cual", Cual);
        startActivity(intent);
    }
}
