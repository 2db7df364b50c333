/*
 * Shows the additional note for one book chapter, with the book name, chapter and book id read
 * from the launching intent. The note text comes from DatabaseAccess_comentario, and the text size
 * and background theme come from the "opciones_usuarios" preferences that the opciones screen
 * saves. The fields must be assigned before buscar runs, because the query uses capitulo and
 * id_libro.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class notas_adicionales extends AppCompatActivity {

    DatabaseAccess_comentario db;
    String nombre_libro;
    String capitulo;
    String id_libro;
    TextView contenido;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notas_adicionales);

        //obtener valores pasados en el intent
        nombre_libro= getIntent().getStringExtra("nom_libro");
        capitulo= getIntent().getStringExtra("cap");
        id_libro= getIntent().getStringExtra("id_libro");


        //poner valores en los textview
        TextView titulo_notas=findViewById(R.id.titulo_nota);
        contenido= findViewById(R.id.contenido_nota);

        titulo_notas.setText("Nota adicional para "+nombre_libro +" Cap. "+capitulo );

        buscar();

        //Coger preferencias de tamano de letra y tema
        //-----------------------------------------------------------------------------------------
        SharedPreferences ajustes_text = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);

        // Each flag is stored by opciones.GuardarPreferencias. When no flag is true, the layout
        // keeps its default background and text colour.
        Boolean thema1= ajustes_text.getBoolean("thema1", false);
        Boolean thema2= ajustes_text.getBoolean("thema2", false);
        Boolean thema3= ajustes_text.getBoolean("thema3", false);
        Boolean thema4= ajustes_text.getBoolean("thema4", false);

        // 16 is used until a size has been saved.
        int tamano1=ajustes_text.getInt("tamano_textsize",16);
        contenido.setTextSize(tamano1);

        LinearLayout ll=findViewById(R.id.activity_notas_adicionales);
        // If more than one flag were true, the later block would run last and its background and
        // colour would win.
        if(thema1==true){


            ll.setBackgroundColor(getResources().getColor(R.color.color1));

            contenido.setTextColor(Color.WHITE);

        }

        if(thema2==true){

            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));

            contenido.setTextColor(Color.WHITE);

        }
        if(thema3==true){

            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));
            contenido.setTextColor(Color.WHITE);


        }
        if(thema4==true){

            ll.setBackgroundColor(Color.WHITE);
            contenido.setTextColor(Color.BLACK);

        }
        //---------------------------------------------------------------------------------------
    }



    private void buscar() {
        db = new DatabaseAccess_comentario(this);
        // Selects the note by chapter and book id.
        Cursor cursor=db.get_nota(capitulo,id_libro);

        // Each row overwrites the text, so only the last row's column 3 stays visible, and no rows
        // leaves the view as the layout defines it.
        if (cursor.moveToFirst()) {
            do{
                TextView nota=findViewById(R.id.contenido_nota);
                String n= cursor.getString(3);
                // Removes every newline, so the note is shown as a single run of text.
                n=n.replaceAll("\n","");

                nota.setText(n);
            }while(cursor.moveToNext());
        }
        cursor.close();
    }
}
