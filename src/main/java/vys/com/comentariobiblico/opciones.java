/*
 * Lets the user choose a text size and one of four themes, previews both on a sample TextView, and
 * saves them to the "opciones_usuarios" preferences. Cargarpreferencias runs first and fills
 * tamano_guardado, which sets the seek bar's starting position and is the size saved when the bar
 * is never released. Dragging the bar resizes the preview at once. Releasing it clamps the value
 * to the range 8 to 40 and records it in tamano_seek. Clicks on the radio buttons only change the
 * preview, and nothing is stored until the save button calls GuardarPreferencias.
 */
package vys.com.comentariobiblico;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

public class opciones extends AppCompatActivity {


    private InterstitialAd mIntersticialAd;
    private Button btn_guardar;
    Integer tamano_fuente_db;
    /**
     * Stays null until the seek bar is released once, which tells GuardarPreferencias whether the
     * user picked a size.
     */
    Integer tamano_seek;
    /**
     * Size loaded from preferences, 16 if none was saved.
     */
    private Integer tamano_guardado;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opciones);




        // Must come before the seek bar setup, which unboxes tamano_guardado for setProgress and
        // for the listener's starting value.
        Cargarpreferencias();
        btn_guardar=findViewById(R.id.guardar_opciones);


        final TextView textView_muestra_letra= findViewById(R.id.textView6);



        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GuardarPreferencias();
            }
        });

       //barra seekBar de tamano-----------------------------------------------------------
        final SeekBar seekBar= findViewById(R.id.seekBar2);
        seekBar.setProgress(tamano_guardado);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the saved size and then tracks every progress change, so on release it
            // holds the last value shown.
            int progreso=tamano_guardado;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progreso=progress;
                // The preview follows the bar live, even below 8, and the limit is applied only on
                // release.
                textView_muestra_letra.setTextSize(progreso);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Releasing at 5 sets progreso to 8 and moves the bar to 8. That triggers
                // onProgressChanged again with 8, so the preview ends at the limit too.
                if(progreso<8){
                    progreso=8;
                    seekBar.setProgress(8);
                }
                if(progreso>40){
                    progreso=40;
                    seekBar.setProgress(40);
                }

                if(progreso>=8& progreso<=40) {

                    ((TextView) findViewById(R.id.tamaño)).setText("Tamano: " + progreso);
                }

                // Only a released, clamped value reaches tamano_seek.
                tamano_seek=progreso;

            }
        });

        //parte de los temas---------------------------------------------------------------------

        final RadioButton rd1=findViewById(R.id.thema1);
        final RadioButton rd2=findViewById(R.id.thema2);
        final RadioButton rd3=findViewById(R.id.thema3);
        final RadioButton rd4=findViewById(R.id.thema4);

        // Each radio click only restyles the preview. The choice is read back from isChecked when
        // saving.
        rd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textView_muestra_letra.setBackgroundColor(Color.BLACK);
                textView_muestra_letra.setTextColor(Color.WHITE);
            }
        });
        rd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textView_muestra_letra.setBackground(getResources().getDrawable(R.drawable.textura_azul));
                textView_muestra_letra.setTextColor(Color.WHITE);
            }
        });
        rd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textView_muestra_letra.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
                textView_muestra_letra.setTextColor(Color.WHITE);
            }
        });
        rd4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                textView_muestra_letra.setBackgroundColor(Color.WHITE);
                textView_muestra_letra.setTextColor(Color.BLACK);

            }
        });

    }
    /**
     * Sets the preview to the stored size and theme and checks the radio button of each stored
     * flag that is true. With nothing stored, no button is checked and the preview keeps its
     * layout style.
     */
    public void Cargarpreferencias() {


        SharedPreferences ajustes_text = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        TextView textView_muestra_letra = findViewById(R.id.textView6);

        RadioButton rd1=findViewById(R.id.thema1);
        RadioButton rd2=findViewById(R.id.thema2);
        RadioButton rd3=findViewById(R.id.thema3);
        RadioButton rd4=findViewById(R.id.thema4);


        //Tamano de letra
        int tamano1=ajustes_text.getInt("tamano_textsize",16);
        textView_muestra_letra.setTextSize(tamano1);
        // Kept in a field so the seek bar and GuardarPreferencias can use the loaded size after
        // this method returns.
        tamano_guardado=ajustes_text.getInt("tamano_textsize",16);
        //temas--------------------------------------
        Boolean thema1= ajustes_text.getBoolean("thema1", false);
        Boolean thema2= ajustes_text.getBoolean("thema2", false);
        Boolean thema3= ajustes_text.getBoolean("thema3", false);
        Boolean thema4= ajustes_text.getBoolean("thema4", false);
        // The blocks run in order, so if several flags were true the last one's style would show
        // on the preview.
        if(thema1==true){

            rd1.setChecked(true );

            textView_muestra_letra.setBackgroundColor(Color.BLACK);
            textView_muestra_letra.setTextColor(Color.WHITE);
        }
        if(thema2==true){

            rd2.setChecked(true );

            textView_muestra_letra.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            textView_muestra_letra.setTextColor(Color.WHITE);
        }
        if(thema3==true){

            rd3.setChecked(true );

            textView_muestra_letra.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            textView_muestra_letra.setTextColor(Color.WHITE);
        }
        if(thema4==true) {

            rd4.setChecked(true );

            textView_muestra_letra.setBackgroundColor(Color.WHITE);
            textView_muestra_letra.setTextColor(Color.BLACK);
        }

    }
    /**
     * Writes the size, all four theme flags and a text colour name in one editor, then commits
     * them.
     */
    public void GuardarPreferencias() {

        SharedPreferences ajustes_text = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ajustes_text.edit();


        //Guardar como fue el tamaño seleccionado ultimo
        if (tamano_seek != null) {
            editor.putInt("tamano_textsize", tamano_seek);
            Log.d(null, "tamaaaa:" + tamano_seek);
        }
        //si no se movio la seekbar se guarda el tamano cargado de las preferencias
        if (tamano_seek == null) {
            editor.putInt("tamano_textsize", tamano_guardado);
            Log.d(null, "tamaaaa:" + tamano_guardado);
        }

        RadioButton rd1 = findViewById(R.id.thema1);
        RadioButton rd2 = findViewById(R.id.thema2);
        RadioButton rd3 = findViewById(R.id.thema3);
        RadioButton rd4 = findViewById(R.id.thema4);



        // All four flags are written each time, so a theme that is no longer checked is stored as
        // false.
        editor.putBoolean("thema1", rd1.isChecked() );
        editor.putBoolean("thema2", rd2.isChecked() );
        editor.putBoolean("thema3", rd3.isChecked() );
        editor.putBoolean("thema4", rd4.isChecked() );

        // The first three themes use white text and the fourth black text. If no button is
        // checked, "color_texto" keeps its previous value.
        if(rd1.isChecked()){
            editor.putString("color_texto", "white"  );
        }
        if(rd2.isChecked()){
            editor.putString("color_texto", "white"  );
        }
        if(rd3.isChecked()){
            editor.putString("color_texto", "white"  );
        }
        if(rd4.isChecked()){
            editor.putString("color_texto", "black"  );
        }
        // commit writes synchronously, so the values are stored before the confirmation toast
        // appears.
        editor.commit();

        Toast.makeText(this,"Configuración Guardada", Toast.LENGTH_SHORT).show();
    }







}
