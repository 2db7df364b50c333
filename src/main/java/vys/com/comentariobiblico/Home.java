package vys.com.comentariobiblico;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by loading: opens the book list as Bible or as commentary, by the "Cual" extra.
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
    }

    private void abrir_libros(String Cual) {
        Intent intent = new Intent(Home.this, MainActivity.class);
        intent.putExtra("Cual", Cual);
        startActivity(intent);
    }
}
