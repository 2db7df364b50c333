/*
 * First screen, listing the books. getListData reads every row of the books table through
 * DatabaseAccess and CustomListAdapter displays the rows. Tapping a book opens Capitulos with the
 * book's id and name and the "Cual" extra. The background follows the theme preferences the same
 * way as in Capitulos, and the options menu has no items.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    DatabaseAccess db;
    DatabaseAccess_comentario db_comentario;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent intent = getIntent();
        // The starting intent must carry "Cual", including the one sent back from the Capitulos
        // menu; toString() on a missing extra throws.
        final String Cual = intent.getStringExtra("Cual").toString();


        ArrayList<NewsItem> listData = getListData();
        final ListView lv1 = findViewById(R.id.listView_libros);

        lv1.setAdapter(new CustomListAdapter(this, listData));
        // onItemClick handler
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NewsItem newsData = (NewsItem) lv1.getItemAtPosition(position);
                Intent i = new Intent(MainActivity.this, Capitulos.class);
                i.putExtra("Cual", Cual);
                // Capitulos queries its chapters by "id", and it forwards "lib" unchanged to
                // Versiculos.
                i.putExtra("id", newsData.getid());
                i.putExtra("lib", newsData.getName());
                startActivity(i);
            }
        });



        SharedPreferences mispreferencias = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        boolean theme1 =  mispreferencias.getBoolean("thema1",false);
        boolean theme2 =  mispreferencias.getBoolean("thema2",false);
        boolean theme3 =  mispreferencias.getBoolean("thema3",false);
        boolean theme4 =  mispreferencias.getBoolean("thema4",false);


        LinearLayout linearLayout = findViewById(R.id.layout_libros);

        // Each true flag replaces the background, so the last one wins. With none set, the layout
        // keeps its default.
        if(theme1 == true) {
            linearLayout.setBackgroundColor(getResources().getColor(R.color.color1));
        }
        if(theme2 == true)
        {
            linearLayout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.textura_azul));
        }
        if(theme3 == true )
        {
            linearLayout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.textura_cafe));
        }
        if(theme4 == true)
        {
            linearLayout.setBackgroundColor(Color.WHITE);
        }




    }

    private ArrayList<NewsItem> getListData() {
        // A fresh instance on which open() is never called, so the db.close() below has no effect
        // and the cursor stays readable.
        db = new DatabaseAccess(MainActivity.this);


        // DATABASE QUERY
        Cursor cursor = db.getLibros();
        db.close();


        ArrayList<NewsItem> results = new ArrayList<NewsItem>();


        if (cursor.moveToFirst()) {
            do {
                NewsItem newsData = new NewsItem();
                // Columns are read by position in the books table: 0 goes to color, 1 to id, 2 to
                // name and 3 to the headline. toUpperCase uses the device's default locale, and a
                // null in column 3 throws here.
                newsData.setHeadline(cursor.getString(3).toUpperCase());
                newsData.setName(cursor.getString(2));
                newsData.setid(cursor.getString(1));
                newsData.setcolor(cursor.getString(0));

                results.add(newsData);

            } while (cursor.moveToNext());
        }
        cursor.close();


        return results;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }
        @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding any items leaves the options menu empty.
        return true;
    }
}
