/*
 * Shows the verses of one chapter as a list, scrolled to the verse named in the launching intent,
 * under a header built from the book name and chapter number. get_versiculos loads the rows from
 * DatabaseAccess and also records the chapter and book labels that onCreateOptionsMenu later shows
 * as action-bar items, so it must run in onCreate before the menu is built. A long press on a row
 * stores that verse's number and text in fields. The copy and share actions of the context menu
 * then read those fields together with the header text.
 */
package vys.com.comentariobiblico;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class mostrar_verso extends AppCompatActivity {
    DatabaseAccess db;
    String lib_menu=null;
    String capitulo_menu=null;
    Intent intent;
    String TextoCopiado;
    Integer vers;

    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostrar_verso);

        AdView adView = findViewById(R.id.adView);
        AdRequest adrequest = new AdRequest.Builder().build();
        adView.loadAd(adrequest);

        final String nombre_libro=getIntent().getStringExtra("lib").toString();
        final String nombre_capitulo=getIntent().getStringExtra("capitulo").toString();
          TextView ruta= findViewById(R.id.ruta);
        ruta.setText(nombre_libro+". -> Cap. "+nombre_capitulo);

        final ArrayList<NewsItem2> versiculos = get_versiculos();
        final ListView lv1 = findViewById(R.id.listView_Mos_versiculos);
        lv1.setAdapter(new CustomListAdapter2(this, versiculos));
        // The "versiculo" extra is a 1-based verse number and list positions are 0-based, so verse
        // 5 selects position 4.
        int x =Integer.parseInt(getIntent().getStringExtra("versiculo"));
        lv1.setSelection(x-1);
        registerForContextMenu(lv1);
        lv1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick (AdapterView < ? > parent, View view,int
                    position, long id){
                NewsItem2 item = (NewsItem2) lv1.getItemAtPosition(position);
                // Takes row order as verse order, so position 0 becomes verse 1; this and
                // TextoCopiado are what onContextItemSelected reads.
                vers=position+1;
                TextoCopiado=item.getHeadline();

                // Returning false leaves the long press unhandled, so the context menu registered
                // above still opens, after these fields are already set.
                return false;
            }
        });

    }

    /**
     * Builds one list item per cursor row and returns an empty list when the query yields no rows.
     */
    private ArrayList<NewsItem2> get_versiculos() {
        db = new DatabaseAccess(this);
        final String id_libro=getIntent().getStringExtra("libro").toString();
        final String capitulo=getIntent().getStringExtra("capitulo").toString();
        Cursor cursor=db.getVersiculo(capitulo, id_libro);
        ArrayList headl_list = new ArrayList();
        NewsItem2 news_item;
        if (cursor.moveToFirst()) {
            do{
                news_item = new NewsItem2();
                // Joins columns 2 and 3 with "._ ", so values "16" and "text" give "16._ text".
                news_item.setHeadline(cursor.getString(2)+"._ "+cursor.getString(3));
                // Only the first row fills the menu labels; later rows leave them unchanged.
                if(capitulo_menu==null){
                    capitulo_menu=cursor.getString(1);
                }
                if(lib_menu==null){
                    lib_menu=cursor.getString(7);
                }

                headl_list.add(news_item);
            }while(cursor.moveToNext());
        }
        // The cursor is closed only after every row has been copied into plain items, so the
        // adapter never touches it.
        cursor.close();
        return headl_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int grupo = 0;
        int item_id1 = 1;
        int orden1 = 1;
        int item_id2 = 2;
        int orden2 = 0;

        // Ids 2 and 1 match the cases in onOptionsItemSelected, and order 0 places the book label
        // before the chapter label.
        MenuItem item2 = menu.add(grupo, item_id2, orden2, lib_menu);
        MenuItem item1 = menu.add(grupo, item_id1, orden1, "Cap."+capitulo_menu);
        item2.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item1.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         // The extras are read again from the launching intent, so both items pass on the same
         // book and "Cual" values this screen was opened with.
         final String id_libro=getIntent().getStringExtra("libro").toString();
         final String nombre_libro=getIntent().getStringExtra("lib").toString();
         final String Cual=getIntent().getStringExtra("Cual").toString();

        switch(item.getItemId()){
            case 1:
                // The chapter label goes back to the chapter list of the same book.
                intent= new Intent(this,Capitulos.class);
                intent.putExtra("lib", nombre_libro);
                intent.putExtra("id", id_libro);
                intent.putExtra("Cual", Cual);
                startActivity(intent);
                return true;

            case 2:
                // The book label returns to the main screen, keeping only the "Cual" value.
                intent= new Intent(this, MainActivity.class);
                intent.putExtra("Cual", Cual);
                startActivity(intent);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Opciones");
        // Ids 0 and 1 are the copy and share cases in onContextItemSelected.
        menu.add(Menu.NONE, 0, Menu.NONE, "Copiar");
        menu.add(Menu.NONE, 1, Menu.NONE, "Compartir");



    }



    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The header text set in onCreate, such as "Juan. -> Cap. 3", prefixes both the copied and
        // the shared text.
        TextView text= findViewById(R.id.ruta);


        switch (item.getItemId()) {

            case 0:

                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData;

                String link="\n\nDescarga nuestra aplicación Pack Adventista Para Android desde \n https://play.google.com/store/apps/details?id=vys.com.bibliacomentariobiblico";
                // Gives text such as "Juan. -> Cap. 3-> Ver. 16._ text" followed by the download
                // note.
                clipData = ClipData.newPlainText("label", text.getText().toString()+"-> Ver. "+TextoCopiado+link);
                clipboardManager.setPrimaryClip(clipData);


                // vers holds the verse picked by the last long press.
                Toast.makeText(this,"Versiculo "+vers+" Copiado!", Toast.LENGTH_LONG).show();


                return true;

            case 1:


                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String link2="\nDescarga nuestra aplicación Pack Adventista Para Android desde \n"+"https://play.google.com/store/apps/details?id=vys.com.bibliacomentariobiblico";

                String capitulo=text.getText().toString();
                String mensage_share=capitulo+"Ver. "+TextoCopiado+link2;
                // The subject is the upper-cased header plus the verse number, for example "JUAN.
                // -> CAP. 3 Ver. 16".
                String mensaje_subject=text.getText().toString().toUpperCase()+" Ver. "+vers;

                share.putExtra(Intent.EXTRA_SUBJECT, mensaje_subject);
                share.putExtra(Intent.EXTRA_TEXT, mensage_share);
                // The chooser lets the user pick which app receives the plain-text share.
                startActivity(Intent.createChooser(share, "Compartir Vía..."));
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }



}
