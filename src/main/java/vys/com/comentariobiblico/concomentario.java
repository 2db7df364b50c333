/*
 * Shows the stored commentary for one Bible verse and lets the user step to the neighbouring
 * verse. Book, chapter and verse come from intent extras, or from the query of the intent's data
 * URI when an extra is absent or blank. The commentary HTML is read from the database and
 * rewritten so its cross references become sherif-activity2 links, then rendered into a single
 * TextView. The previous and next buttons close this screen and open a new instance for the next
 * or previous verse, or the chapter list once past the last commented verse. A context menu copies
 * or shares the rendered text, the options menu leads to the chapter list, main screen, extra
 * notes and settings, and user preferences set the text size and one of four background themes.
 */
package vys.com.comentariobiblico;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for both navigation buttons; the fields below carry the current book,
 * chapter and verse between onCreate, the menus and onClick.
 */
public class concomentario extends AppCompatActivity  implements View.OnClickListener{



    DatabaseAccess db;
    Button siguiente,anterior;
    DatabaseAccess_comentario db_comentario;
    NewsItem2 newsData;
    Intent intent;
    /**
     * versiculo holds the verse as text with any range suffix removed; lib_menu and capitulo_menu
     * are the action bar titles, filled from the intent or from the first verse row in
     * get_versiculos.
     */
    String versiculo,libro,capitulo,link,lib_menu,nomre_libro,capitulo_menu;
    /**
     * ComentarioCopiado is the rendered commentary read back from the TextView once formatting is
     * done; copy and share both pass it through Html.fromHtml again.
     */
    String ComentarioCopiado,TextoCopiado;
    Integer vers;
    /**
     * Working buffer for one commentary row while its book abbreviations and link targets are
     * rewritten in get_versiculos_comentario.
     */
    String reemplazar_caracteres;
    private AdView mAdview;
    /**
     * A new instance is created on every copy or share, so showInterstitial always acts on the
     * most recent request.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_concomentario);

        AdView adView2 = this.findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);

        // No fallback here: when the extra is missing, nomre_libro stays null and later shows as
        // "null" in menus and copied text.
        if (getIntent().getStringExtra("nom_libro") !=null && ! getIntent().getStringExtra("nom_libro").trim().isEmpty())
        {nomre_libro =getIntent().getStringExtra("nom_libro");}

        Log.d(null,"2NOMBRE:"+ nomre_libro);
        capitulo_menu=getIntent().getStringExtra("capitulo");

        // Extras win; a missing or blank extra falls back to the data URI's query, which must then
        // exist or getData() is null.
        if (getIntent().getStringExtra("versiculo") !=null && ! getIntent().getStringExtra("versiculo").trim().isEmpty())
        {versiculo= getIntent().getStringExtra("versiculo");}
        else
        {versiculo= getIntent().getData().getQueryParameter("versiculo");}
        
        //verificar si viene con un rango de vers, y quitar el rango
        if (versiculo.indexOf("-") != -1) {
            // For "5-7", indexOf gives 1 and substring(0, 1) keeps "5", so the first verse of the
            // range is used.
            versiculo=versiculo.substring(0,versiculo.indexOf("-"));
        }

        if (getIntent().getStringExtra("libro") !=null && ! getIntent().getStringExtra("libro").trim().isEmpty())
        {libro =getIntent().getStringExtra("libro");}
        else
        {libro= getIntent().getData().getQueryParameter("libro");}

        if (getIntent().getStringExtra("capitulo") !=null && ! getIntent().getStringExtra("capitulo").trim().isEmpty())
        {capitulo =getIntent().getStringExtra("capitulo");}
        else
        {capitulo= getIntent().getData().getQueryParameter("capitulo");}

        // The returned list is not used; the call matters for filling lib_menu and capitulo_menu
        // when they are still null.
        get_versiculos(libro,capitulo);
        // Passing null makes get_versiculos_comentario take the verse from the intent instead of
        // an explicit number.
        ArrayList<NewsItem2> newsData = get_versiculos_comentario(null);
        final TextView Title=findViewById(R.id.comentario);
        Title.setText(null);
        Linkify.addLinks(Title, Pattern.compile("myactivity"), "sherif-activity://");
        // ArrayList.toString joins each item's text inside square brackets, separated by ", ", and
        // that whole string is parsed as HTML.
        Title.setText(Html.fromHtml(newsData.toString()));

        // Without LinkMovementMethod the anchor spans produced by Html.fromHtml would render but
        // not respond to taps.
        Title.setMovementMethod(LinkMovementMethod.getInstance());

        anterior=findViewById(R.id.btn_ant);
        siguiente=findViewById(R.id.btn_sig);
        anterior.setOnClickListener(this);
        siguiente.setOnClickListener(this);
        // A long press on the commentary opens the menu built in onCreateContextMenu.
        registerForContextMenu(Title);

        String texto1=newsData.toString();
        String[] partes = texto1.split("href='");
        Integer cont_citas = 0;
        for (int f = 0; f<partes.length; f++)
        {
            if ( partes[f].contains("B:"))
            {
                String parte1=partes[f];

                libro=parte1;
                parte1.substring(parte1.indexOf("B:")+2,libro.indexOf("B:")+4);
                cont_citas = cont_citas + 1;
            }
            else if ( partes[f].contains("C:@"))
            {
                String parte1=partes[f];

                libro=parte1;
                parte1.substring(parte1.indexOf("C:@")+3,libro.indexOf("B:")+6);
                cont_citas = cont_citas + 1;
            }
        }


        Title.setMovementMethod(LinkMovementMethod.getInstance());
        // Taken after the HTML has been rendered, so it holds the visible text rather than the raw
        // markup.
        ComentarioCopiado=Title.getText().toString();

          /*PREFERENCIAS DE USUARIO
           AL EJECUTAR LA APLICACION
         */

        SharedPreferences prefs = this.getSharedPreferences("opciones_usuarios", MODE_PRIVATE);

        // setTextSize(float) uses scaled pixels, so the stored value defaults to 16 sp.
        int int_fuente=prefs.getInt("tamano_textsize",16);
        Title.setTextSize(int_fuente);
        //RELACIONAR TEMAS INICIALES
        boolean t1=prefs.getBoolean("thema1",false);
        boolean t2=prefs.getBoolean("thema2",false);
        boolean t3=prefs.getBoolean("thema3",false);
        boolean t4=prefs.getBoolean("thema4",false);

        // The four checks are independent and run in order, so when several flags are true the
        // last one wins; for example thema1 and thema4 together give a white background with black
        // text, and none set keeps the layout's defaults.
        LinearLayout fondo_principal_con_comentario=findViewById(R.id.layout_con_comentario);
        if(t1 ==true)
        {fondo_principal_con_comentario.setBackgroundColor(getResources().getColor(R.color.color1));
            Title.setTextColor(Color.WHITE);
        }
        if(t2 ==true)
        {fondo_principal_con_comentario.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));
            Title.setTextColor(Color.WHITE);
        }
        if(t3 ==true)
        {fondo_principal_con_comentario.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            Title.setTextColor(Color.WHITE);
        }
        if(t4 ==true)
        {fondo_principal_con_comentario.setBackgroundColor(Color.WHITE);
            Title.setTextColor(Color.BLACK);
        }


        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        // mAdview refers to the same banner view as adView2 above, so this request targets that
        // banner again after initialization.
        mAdview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);

    }
    /**
     * Matches partWord between word boundaries, so "Juan" is found in "Juan 3" but not in
     * "Juanito"; partWord is inserted into the regex unescaped, so characters such as '.' act as
     * pattern syntax.
     */
    private boolean isContainExactWord(String fullString, String partWord) {
        String pattern = "\\b"+partWord+"\\b";
        Pattern p=Pattern.compile(pattern);
        Matcher m = p.matcher(fullString);
        return m.find();
    }
    /**
     * Loads the commentary for an explicit verse number into the same TextView; unlike onCreate it
     * leaves ComentarioCopiado unchanged.
     */
    private void buscar_comentario(Integer versiculo)
    {
        ArrayList<NewsItem2> newsData2 = get_versiculos_comentario(versiculo.toString());
        final TextView Title=findViewById(R.id.comentario);
        Title.setText("");
        Title.setText(Html.fromHtml(newsData2.toString()));

        //hacer links a comentario
        Title.setMovementMethod(LinkMovementMethod.getInstance());

    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Opciones");
        // Item ids 0 and 1 are the ones handled by the switch in onContextItemSelected.
        menu.add(0, 0, 0, "Copiar  Comentario");
        menu.add(0, 1, 0, "Compartir  Comentario");


    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The copied text combines the book name, chapter, the raw verse extra (range
            // included) and the rendered commentary.
            case 0:

                ClipboardManager clipboard=(ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip=ClipData.newPlainText("label","\n"+nomre_libro+" "
                        + capitulo_menu +"->"+" Ver. "+ getIntent().getStringExtra("versiculo")
                        +"\nCOMENTARIO BIBLICO ADVENTISTA"+"\n"+Html.fromHtml(ComentarioCopiado)+"\n"+"\n"
                        +"Descarga nuestra aplicación 'Pack Adventista' Para Android desde PLAY STORE");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Comentario Copiado!",Toast.LENGTH_LONG).show();

                // The ad is requested after the copy and shown from onAdLoaded, so it appears only
                // once loading finishes.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });


                return true;

            case 1:

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody =
                        "COMENTARIO BIBLICO ADVENTISTA"
                                +"\n"
                                +nomre_libro
                                +" "
                                + capitulo_menu
                                +" Ver. "
                                + getIntent().getStringExtra("versiculo")
                                +"\n"+ Html.fromHtml(ComentarioCopiado)
                                +"\nDescarga nuestra aplicación 'Pack Adventista' Para Android desde PLAY STORE";

                // The subject uses the field versiculo, whose range was already cut, while the
                // body uses the raw extra.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, " Ver. " + versiculo);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Compartir Vía..."));

                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                AdRequest adRequest2 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest2);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });


                return  true;

            default:
                return super.onContextItemSelected(item);

        }

    }
    /**
     * Called from onAdLoaded; the isLoaded check keeps show() from running on an ad that is not
     * ready.
     */
    private void showInterstitial() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Builds one item per verse row and, from the first row, fills lib_menu from column 7 and
     * capitulo_menu from column 1 when either is still null.
     */
    private ArrayList<NewsItem2> get_versiculos(String capitulo, String libro)
    {
        db = new DatabaseAccess(this);
        Cursor cursor = db.getVersiculo(libro,capitulo);
        // The database helper is closed right after the query; the cursor is read afterwards and
        // closed at the end.
        db.close();
        ArrayList<NewsItem2> versiculos=new ArrayList<NewsItem2>();
        if(cursor.moveToFirst()){

            do{
                NewsItem2 newsData=new NewsItem2();
                // A row with column 2 = "3" and column 3 = "En el principio" becomes "3._ En el
                // principio".
                newsData.setHeadline(cursor.getString(2)+"._ "+cursor.getString(3));

                    if (lib_menu ==null){
                        lib_menu =cursor.getString(7);
                    }
                if (capitulo_menu ==null){
                        capitulo_menu =cursor.getString(1);
                }


                versiculos.add(newsData);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return versiculos;
    }

    /**
     * Returns the formatted commentary rows for one verse; a null v means the verse is taken from
     * the intent extra, then from the URI query.
     */
    private ArrayList<NewsItem2> get_versiculos_comentario(String v)
    {
        db_comentario = new DatabaseAccess_comentario(this);

        String libro_comentario = null;
        String cap_comentario = null;
        String ver_comentario = null;
        if (getIntent().getStringExtra("libro") != null && ! getIntent().getStringExtra("libro").trim().isEmpty()){
             libro_comentario =getIntent().getStringExtra("libro").toString();}
        else{
            //id libro
            libro_comentario =getIntent().getData().getQueryParameter("libro");
        }


        if (getIntent().getStringExtra("capitulo") != null && ! getIntent().getStringExtra("capitulo").trim().isEmpty()){
             cap_comentario =getIntent().getStringExtra("capitulo");}
        else{
            cap_comentario =getIntent().getData().getQueryParameter("capitulo");
        }

      if (v == null){
          ver_comentario = getIntent().getStringExtra("versiculo");}
            else
      {
          ver_comentario = v.toString();
      }

                // Also covers the case where v was null and the intent had no verse extra.
                if (ver_comentario == null){
                    ver_comentario = getIntent().getData().getQueryParameter("versiculo");
        }



     // Same range cut as in onCreate, so "5-7" looks up verse 5.
     if (ver_comentario.contains("-"))
           {ver_comentario=ver_comentario.substring(0,ver_comentario.indexOf("-"));}


        // The helper takes chapter first, then book, then verse.
        Cursor cursor = db_comentario.getVersiculo(cap_comentario,libro_comentario,ver_comentario);
        db_comentario.close();
        ArrayList<NewsItem2> versiculos=new ArrayList<NewsItem2>();
        // When no row matches, a single placeholder item names the verse, so callers always get at
        // least one item to display.
        if (cursor.getCount() >= 1)
        {
            if(cursor.moveToFirst()){
                do{
                    NewsItem2 newsData=new NewsItem2();
                    // Column 5 holds the commentary HTML; the replacements only touch text right
                    // after '>', turning English book abbreviations in link labels into Spanish
                    // ones.
                    reemplazar_caracteres = cursor.getString(5);
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Psa", ">Sal");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Act", ">Hch");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2ki", ">2Rey");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Ki", ">1Rey");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Ki", ">2Rey");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Hos", ">Ose");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Luk", ">Luc");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Eph", ">Efe");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Phi", ">Fil");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Phm", ">File");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Th", ">1Ts");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Th", ">2Ts");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jas", ">Stg");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jam", ">Stg");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Rev", ">Ap");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezr", ">Esd");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Ch", ">1Cr");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Ch", ">2Cr");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jdg", ">Jue");
                    // ">Joh" runs before the bare "Jo" rule, and ">1Joh" before ">1Jo", so the
                    // longer prefix is rewritten first.
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Joh", ">Jn");
                    // A bare "Jo" only: Job, Joel, Jonah and Joshua keep their names.
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Jo(?![a-z])", ">Jn");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Joh", ">1Jn");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Jo", ">1Jn");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">1Pet", ">1Ped");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">2Pet", ">2Ped");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zech", ">Zac");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zeph", ">Sof");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Ezek", ">Eze");
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Song", ">Cant");
                    // Runs after ">Zech", so ">Zech 3" is already ">Zac 3" and is not changed
                    // again here.
                    reemplazar_caracteres = reemplazar_caracteres.replaceAll(">Zec", ">Zac");

                    String texto=reemplazar_caracteres;
                    // Splitting on "href='" makes every part after the first start with a link
                    // target.
                    String[] parte = texto.split("href='");
                    Integer cont_citas = 0;
                    for (String partes : parte)
                    {
                        if (partes.contains("B:"))
                        {
                            String parte1=partes;
                            // For a part "B:Gen 1:1'>Gen 1:1</a>", linkenviar is "Gen 1:1",
                            // libro_c is "Gen", capitulo_c is " 1" (the leading space is kept) and
                            // the verse is "1"; a target without "'>", a space or ':' makes
                            // substring throw.
                            String linkenviar = parte1.substring(parte1.indexOf("B:")+2,parte1.indexOf("'>"));
                            String libro_c = linkenviar.substring(0,linkenviar.indexOf(" "));
                            String capitulo_c = linkenviar.substring(linkenviar.indexOf(" "),linkenviar.indexOf(":"));
                            String versiculo = linkenviar.substring(linkenviar.indexOf(":")+1);

                            // Every occurrence of that target is replaced in the buffer, and
                            // linkenviar is used as a regex; the link also carries the current
                            // book name.
                            reemplazar_caracteres = reemplazar_caracteres.replaceAll("B:"+linkenviar,"sherif-activity2://myactivity2?libro="+libro_c+"&capitulo="+capitulo_c+"&versiculo="+versiculo+"&nomre_libro="+nomre_libro);
                            cont_citas = cont_citas + 1;
                        }
                        else if (partes.contains("C:@"))
                        {
                            String parte1=partes;
                            String linkenviar = parte1.substring(parte1.indexOf("C:@")+3,parte1.indexOf("'>"));
                            String libro_c = linkenviar.substring(0,linkenviar.indexOf(" "));
                            String capitulo_c = linkenviar.substring(linkenviar.indexOf(" "),linkenviar.indexOf(":"));
                            String versiculo = linkenviar.substring(linkenviar.indexOf(":")+1);
                            // Same rewrite as the "B:" case, but these links carry no book name.
                            reemplazar_caracteres = reemplazar_caracteres.replaceAll("C:@"+linkenviar,"sherif-activity2://myactivity2?libro="+libro_c+"&capitulo="+capitulo_c+"&versiculo="+versiculo);
                            cont_citas = cont_citas + 1;
                        }
                        else {
                            // Reached for parts with neither prefix, including the text before the
                            // first link.
                            System.out.println("Libro: NO");
                        }
                    }


                    // The headline prefixes the verse number from column 2, for example "V.3->"
                    // followed by the rewritten HTML.
                    newsData.setHeadline("V."+cursor.getString(2)+"->"+ reemplazar_caracteres);

                    versiculos.add(newsData);

                } while (cursor.moveToNext());
            }
        }
        else
        {
            NewsItem2 newsData=new NewsItem2();
            newsData.setHeadline("No se encontraron comentarios para el Versículo " + ver_comentario );
            versiculos.add(newsData);
        }
        cursor.close();
        return versiculos;

    }

     @Override
    public void onClick(View v) {
        Log.i(null,"sin formato:");

     // Each button finishes this screen and opens a fresh instance, so neither keeps a history of
     // verses on the back stack.
     if (v.getId() == R.id.btn_ant )
     {

          // Finishing first means that when no new activity is started below, the screen simply
          // closes.
          finish();
          intent=new Intent(concomentario.this,concomentario.class);



         //id libro
         if (getIntent().getStringExtra("libro") != null && ! getIntent().getStringExtra("libro").trim().isEmpty()){
             intent.putExtra("libro", getIntent().getStringExtra("libro").toString());}
         else{
             intent.putExtra("libro", getIntent().getData().getQueryParameter("libro"));
         }
         //capitulo
         if (getIntent().getStringExtra("capitulo") != null && ! getIntent().getStringExtra("capitulo").trim().isEmpty()){
             intent.putExtra("capitulo", getIntent().getStringExtra("capitulo").toString());}
         else{
             intent.putExtra("capitulo", getIntent().getData().getQueryParameter("capitulo"));
         }

         if (getIntent().getStringExtra("versiculo") != null && ! getIntent().getStringExtra("versiculo").trim().isEmpty())
            {versiculo= getIntent().getStringExtra("versiculo");}
            else
            {versiculo= getIntent().getData().getQueryParameter("versiculo");}
         if( versiculo.contains("-"))
         {versiculo=versiculo.substring(0,versiculo.indexOf("-"));}

         intent.putExtra("nom_libro",nomre_libro);
         intent.putExtra("Cual","comentario");
         Log.d(null,"3NOMBRE:"+ nomre_libro);
          // Verse "5" opens verse "4"; for verse "1" the intent is built but never started, so
          // only finish() takes effect.
          if (Integer.parseInt(versiculo) <2 )
          {
              intent.putExtra("versiculo", Integer.toString(Integer.parseInt(versiculo)));
          }
          else {
              intent.putExtra("versiculo", Integer.toString(Integer.parseInt(versiculo)-1));
              startActivity(intent);
          }
     }
     // Book and chapter are read again from the intent here, because the libro field is reassigned
     // inside onCreate.
     if (v.getId() == R.id.btn_sig )
     {

         db_comentario = new DatabaseAccess_comentario(this);
         Integer  contar_versiculo=0;

         //id libro
         if (getIntent().getStringExtra("libro") != null && ! getIntent().getStringExtra("libro").trim().isEmpty()){
             libro =getIntent().getStringExtra("libro");}
         else{
             libro =getIntent().getData().getQueryParameter("libro");
         }
         //capitulo
         if (getIntent().getStringExtra("capitulo") != null && ! getIntent().getStringExtra("capitulo").trim().isEmpty()){
             capitulo =getIntent().getStringExtra("capitulo");}
         else{
             capitulo =getIntent().getData().getQueryParameter("capitulo");
         }

         // The query gives one row, whose value is NULL for a chapter with no commentary: getInt
         // reads it as 0, and the chapter list is opened.
         Cursor cursor_max_versiculos = db_comentario.get_max_versiculos(capitulo,libro);
         if (cursor_max_versiculos.getCount() >= 1)
         {
             if (cursor_max_versiculos.moveToFirst()) {
                 do {

                     // If several rows came back, the last row's value is the one kept.
                     contar_versiculo = cursor_max_versiculos.getInt(0);
                }
                 while (cursor_max_versiculos.moveToNext());
             }
         }
         cursor_max_versiculos.close();

         if (getIntent().getStringExtra("versiculo") != null && ! getIntent().getStringExtra("versiculo").trim().isEmpty())
         {versiculo= getIntent().getStringExtra("versiculo");}
         else
         {versiculo= getIntent().getData().getQueryParameter("versiculo");}
         if( versiculo.contains("-"))
         {versiculo=versiculo.substring(0,versiculo.indexOf("-"));}

         // With 20 commented verses, verse 19 opens verse 20, while verse 20 goes to the chapter
         // list.
         if ( contar_versiculo > Integer.parseInt(versiculo) )
         {
             finish();
             intent=new Intent(concomentario.this,concomentario.class);
             intent.putExtra("libro", libro);
             intent.putExtra("capitulo", capitulo);
             intent.putExtra("nom_libro",nomre_libro);
             intent.putExtra("lib", getIntent().getStringExtra("libro"));
             intent.putExtra("Cual","comentario");

             intent.putExtra("versiculo", Integer.toString(Integer.parseInt(versiculo)+1));
             startActivity(intent);
         }
         else {

             // The chapter list receives the book id both as "lib" and as "id".
             intent=new Intent(concomentario.this,Capitulos.class);
             intent.putExtra("lib", libro);
             intent.putExtra("id", libro);
             intent.putExtra("nom_libro",nomre_libro);
             intent.putExtra("Cual","comentario");
             startActivity(intent);
             finish();
         }



     }
    }

    //ACTION BAR de la parte superior -----------------------------------------------------------------------------------------------------------





  
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Ids 1 (book name), 0 (chapter) and 4 (options) are always added; id 3 is added only when
        // notes exist, and no item with id 2 is added here.
        MenuItem item1=menu.add(Menu.NONE,1,0,   lib_menu);
        MenuItem item2=menu.add(Menu.NONE,0,0,"Cap."+capitulo_menu);
        MenuItem item5=menu.add(Menu.NONE,4,0,  "Opciones");
        item1.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item2.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item5.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);

        // A database lookup runs each time the options menu is built.
        Integer notas_cargadas= buscar2_existe_nota();
        if(notas_cargadas >=1)
        {MenuItem item4=menu.add(Menu.NONE,3,0,   "Notas A.");
            item4.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);}

        return true;
    }
    /**
     * Asks the commentary database about notes for the current chapter and book fields;
     * onCreateOptionsMenu shows the notes item when the result is at least 1.
     */
    private Integer buscar2_existe_nota() {

        db_comentario = new DatabaseAccess_comentario(this);
        Integer n = db_comentario.get_nota_existe(capitulo, libro);
        return  n;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same extra-then-URI lookup as elsewhere; only the chapter list entry uses it.
        String libro_comentario =null;

        //id libro
        if (getIntent().getStringExtra("libro") != null && ! getIntent().getStringExtra("libro").trim().isEmpty()){
            libro_comentario =getIntent().getStringExtra("libro").toString();}
        else{
            libro_comentario =getIntent().getData().getQueryParameter("libro");
        }


        Log.e(null,"++++++++++++switch :");
        switch (item.getItemId()) {

            case 0:
                intent =new Intent(concomentario.this,Capitulos.class);
                // The chapter list gets a fixed "aa" as "lib" and the book id as "id".
                intent.putExtra("lib", "aa");
                intent.putExtra("id", libro_comentario);
                intent.putExtra("Cual","comentario");

                startActivity(intent);
                return true;

            case 1:
                intent=new Intent(concomentario.this,MainActivity.class);
                intent.putExtra("Cual","comentario");
                startActivity(intent);


                return true;

            case 2:
                Toast.makeText(this, "Citas E. White", Toast.LENGTH_SHORT).show();
                return true;

            case 3:

                // The notes screen gets the chapter title, book name and the libro field as book
                // id.
                intent=new Intent(concomentario.this,notas_adicionales.class);
                intent.putExtra("cap",capitulo_menu);
                intent.putExtra("nom_libro",nomre_libro);
                intent.putExtra("id_libro",libro);
                startActivity(intent);

                return true;

            case 4:

                // This screen finishes after opening settings, so new preferences take effect on
                // the next instance created.
                intent =new Intent(concomentario.this,opciones.class);
                startActivity(intent);
                finish();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * getTextSize returns pixels, so the new size is set in pixels too; each call removes 4 px,
     * e.g. 48 to 44, with no lower bound.
     */
    private void disminuir_fuente() {
        TextView comentario=findViewById(R.id.comentario);
        final float tamano=comentario.getTextSize();
        comentario.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamano - 4);


    }

    /**
     * Grows by 4 px only while the size is at most 72 px, so the largest size reachable is 76 px.
     */
    private void aumentar_fuente() {
        TextView comentario=findViewById(R.id.comentario);
        final float tamano=comentario.getTextSize();
        if(tamano <= 72)
        {comentario.setTextSize(TypedValue.COMPLEX_UNIT_PX, tamano + 4);}

    }



}
