/*
 * Lists the verses of one chapter, read through DatabaseAccess using the "libro" and "capitulo"
 * intent extras, and opens a tapped verse in mostrar_verso or concomentario depending on whether
 * the "Cual" extra contains "biblia" or "comentario". getListData1 runs inside onCreate and also
 * stores the chapter label in capitulo_menu, which onCreateOptionsMenu later shows, so the list
 * has to be loaded before the menu is built. The options menu goes back to Capitulos or
 * MainActivity and passes "Cual" along. Saved theme preferences then set the layout background.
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

public class Versiculos extends AppCompatActivity {

    private ListView listView;

    DatabaseAccess db;
    /**
     * Reused by onOptionsItemSelected for each navigation it starts.
     */
    Intent intent;
    private static final int MENUITEM = Menu.FIRST;
    /**
     * Holds column 1 of the first cursor row; if the chapter has no verses it stays null and the
     * menu label reads "Cap.null".
     */
    String capitulo_menu = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versiculos);



            // The activity needs the "Cual" extra, because getStringExtra returns null when it is
            // absent and the toString call then throws.
            String Cual = getIntent().getStringExtra("Cual").toString();

        ArrayList<NewsItem> newsData = getListData1();
        final ListView listaVersiculos= findViewById(R.id.listView_Versiculos);

        listaVersiculos.setAdapter(new CustomListAdapter(this, newsData));
        // Open the selected verse as plain Bible text or with its commentary.
        listaVersiculos.setOnItemClickListener
                (
                        new AdapterView.OnItemClickListener()
                        {
                            @Override
                            public void onItemClick
                                    (
                                            AdapterView<?> parent,
                                            final View item,
                                            int position,
                                            long id
                                    )
                            {
                                // Each list item is a NewsItem from getListData1: the headline
                                // holds the verse text, color holds the chapter and id holds the
                                // book.
                                NewsItem newsData = (NewsItem) listaVersiculos.getItemAtPosition(position);

                                // "biblia" is checked first, and a value containing neither string
                                // makes the tap do nothing.
                                if(Cual.contains("biblia")) {
                                    Intent intent = new Intent(Versiculos.this, mostrar_verso.class);

                                    intent.putExtra("versiculo", newsData.getHeadline());
                                    intent.putExtra("capitulo", newsData.getcolor());
                                    // "nom_libro" and "lib" are copied unchanged from this
                                    // activity's own extras.
                                    intent.putExtra("nom_libro", getIntent().getStringExtra("lib_menu").toString());

                                    intent.putExtra("libro", newsData.getid());
                                    intent.putExtra("Cual", Cual);
                                    intent.putExtra("lib",  getIntent().getStringExtra("lib").toString());


                                    startActivity(intent);
                                } else if(Cual.contains("comentario"))
                                {
                                    Intent intent = new Intent(Versiculos.this, concomentario.class);

                                    intent.putExtra("versiculo", newsData.getHeadline());
                                    intent.putExtra("capitulo", newsData.getcolor());
                                    intent.putExtra("nom_libro", getIntent().getStringExtra("lib_menu").toString());

                                    intent.putExtra("libro", newsData.getid());
                                    intent.putExtra("Cual", Cual);
                                    intent.putExtra("lib",  getIntent().getStringExtra("lib").toString());

                                    startActivity(intent);
                                }
                            }
                        }
                );

        // Each flag that is true overwrites the background, so if several are set the last one
        // wins, with thema4 (white) beating the others; if none is set the layout keeps its
        // default.
        SharedPreferences lista_preferencias = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);

        boolean THEMA1 = lista_preferencias.getBoolean("thema1", false);
        boolean THEMA2 = lista_preferencias.getBoolean("thema2", false);
        boolean THEMA3 = lista_preferencias.getBoolean("thema3", false);
        boolean THEMA4 = lista_preferencias.getBoolean("thema4", false);
        LinearLayout layoutVersiculos = findViewById(R.id.layout_versiculos);

        if (THEMA1) {
            layoutVersiculos.setBackgroundColor(getResources().getColor(R.color.color1));
        }
        if (THEMA2) {
            layoutVersiculos.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
        }
        if (THEMA3) {
            layoutVersiculos.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
        }
        if (THEMA4) {
            layoutVersiculos.setBackgroundColor(Color.WHITE);
        }
    }

    private ArrayList<NewsItem> getListData1()
    {

        db = new DatabaseAccess(this);
        // Both extras must be present, or toString throws on the null.
        String libro = getIntent().getStringExtra("libro").toString();
        String capitulo = getIntent().getStringExtra("capitulo").toString();

        // Column 2 of the returned rows becomes the list text, and column 1 gives the chapter
        // label.
        Cursor c = db.getVersiculo(capitulo,libro);

        ArrayList<NewsItem> listMyData = new ArrayList<NewsItem>();

        // moveToFirst returns false on an empty cursor, which leaves the list empty.
        if (c.moveToFirst() )
        {
            do {

                NewsItem newsData = new NewsItem();
                newsData.setHeadline(c.getString(2));
                // Every item carries the same book and chapter strings so the click handler can
                // forward them.
                newsData.setid(libro);
                newsData.setcolor(capitulo);
                listMyData.add(newsData);
                if(capitulo_menu == null) {
                    capitulo_menu = c.getString(1);
                }
            } while (c.moveToNext());
        }
        c.close();
        return listMyData;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Item ids 2 and 1 match the cases in onOptionsItemSelected, and the book item's order of
        // Menu.NONE (0) places it before the chapter item (order 1).
        MenuItem libro = menu.add(Menu.NONE,2, Menu.NONE, getIntent().getStringExtra("lib_menu").toString());
        MenuItem capitulo = menu.add(Menu.NONE,1, 1, "Cap." + capitulo_menu);


        libro.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        capitulo.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The extras are read again on each selection, so they must still be present here.
        String libro = getIntent().getStringExtra("libro").toString();
        String lib = getIntent().getStringExtra("lib").toString();
        String Cual = getIntent().getStringExtra("Cual").toString();

        switch (item.getItemId())
        {

            case 1:
                // Capitulos receives the book under the key "id" rather than "libro".
                intent = new Intent(this, Capitulos.class);
                intent.putExtra("lib", lib);
                intent.putExtra("id", libro);
                intent.putExtra("Cual", Cual);
                startActivity(intent);
                return true;

            case 2:
                // Only "Cual" is passed, so MainActivity starts again from book selection in the
                // same mode.
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("Cual", Cual);

                startActivity(intent);
                return true;



            // Any other id, such as the Up button, is handled by the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
