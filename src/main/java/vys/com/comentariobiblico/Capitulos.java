/*
 * Lists the chapters of one book and opens a verse screen for the tapped chapter. onCreate reads
 * the book number from the "id" extra, and getListData1 queries the chapters through
 * DatabaseAccess, recording the book's long name in libro_menu along the way. CustomListAdapter
 * then shows the rows. The options menu shows that long name as an action that goes back to
 * MainActivity. The "Cual" extra is passed on at every screen change, so the launching intent must
 * supply it together with "id".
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

public class Capitulos extends AppCompatActivity {

    private ListView listView;
    DatabaseAccess db;
    /**
     * Set from the first query row by getListData1 during onCreate, which runs before the options
     * menu is built, so both the menu title and the "lib_menu" extra see it. It stays null when
     * the book has no chapter rows.
     */
    String libro_menu = null;
    Intent intent;
    MenuItem menuItemBattery;

    private static final int MENUITEM = Menu.FIRST;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitulos);

        Intent intent = getIntent();
        // Calling toString() on a missing extra throws, so every caller that starts this screen
        // must put "Cual".
        final String Cual = intent.getStringExtra("Cual").toString();

        // get the listview
        ArrayList<NewsItem> listData1 = getListData1();
        final ListView lv1 = findViewById(R.id.listView_Capitulos);

        // Set the adapter for the list view
        lv1.setAdapter(new CustomListAdapter(this, listData1));
        // onItemClick handler
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each row holds the chapter number as its headline and the book number as its id,
                // as set in getListData1. "lib" is copied unchanged from the intent that opened
                // this screen.
                NewsItem newsData = (NewsItem) lv1.getItemAtPosition(position);
                Intent i = new Intent(Capitulos.this, Versiculos.class);
                i.putExtra("capitulo",newsData.getHeadline() );
                i.putExtra("libro", newsData.getid());
                i.putExtra("lib", getIntent().getStringExtra("lib"));
                i.putExtra("Cual", Cual);
                i.putExtra("lib_menu", libro_menu);
                startActivity(i);
            }
        });


        SharedPreferences mispreferencias = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        boolean theme1 = mispreferencias.getBoolean("thema1", false);
        boolean theme2 = mispreferencias.getBoolean("thema2", false);
        boolean theme3 = mispreferencias.getBoolean("thema3", false);
        boolean theme4 = mispreferencias.getBoolean("thema4", false);


        LinearLayout linearLayout = findViewById(R.id.layout_capitulos);

        // The flags are checked in order and each match replaces the background, so when several
        // are true the last one wins. With none set, the layout keeps the background from its XML.
        if (theme1 == true) {
            linearLayout.setBackgroundColor(getResources().getColor(R.color.color1));
        }
        if (theme2 == true) {
            linearLayout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.textura_azul));
        }
        if (theme3 == true) {
            linearLayout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.textura_cafe));
        }
        if (theme4 == true) {
            linearLayout.setBackgroundColor(Color.WHITE);
        }

    }

    private ArrayList<NewsItem> getListData1() {


        // A new DatabaseAccess is built on each call rather than taken from getInstance.
        db = new DatabaseAccess(Capitulos.this);

        Intent mIntent = getIntent();
        String id = mIntent.getStringExtra("id").toString();

        // DATABASE QUERY
        Cursor cursor = db.getCapitulos(id);
        // close() only closes a connection made by open(), which is not called here, so the cursor
        // returned by getCapitulos can still be read below.
        db.close();


        ArrayList<NewsItem> results = new ArrayList<NewsItem>();


        // Columns follow the getCapitulos select: 0 is the chapter, 1 is book_number and 2 is
        // long_name. A book with three chapters gives three items that share the same id. An empty
        // result leaves the list empty and libro_menu null.
        if (cursor.moveToFirst()) {
            do {
                NewsItem newsData = new NewsItem();
                newsData.setHeadline(cursor.getString(0));
                newsData.setid(cursor.getString(1));
                results.add(newsData);
                if (libro_menu == null) {
                    libro_menu = cursor.getString(2);

                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        return results;
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu.FIRST + 1 is the id that onOptionsItemSelected checks for. SHOW_AS_ACTION_ALWAYS
        // keeps the book name visible in the action bar.
        menu.add(0, Menu.FIRST + 1, 0, Capitulos.this.libro_menu)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent = getIntent();
        String Cual = intent.getStringExtra("Cual").toString();
        // Handle item selection
        switch (menuItem.getItemId()) {

            case Menu.FIRST + 1:
                // Stored in the intent field. Only "Cual" is passed on, so MainActivity lists all
                // the books again.
                this.intent = new Intent(Capitulos.this, MainActivity.class);
                this.intent.putExtra("Cual", Cual);
                startActivity(this.intent);

                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

}
