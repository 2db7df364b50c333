/*
 * Checks that the options screen stores text size and theme in the "opciones_usuarios" preferences
 * and reloads them. It also checks that concomentario and MainActivity apply them. A helper opens
 * the screen and moves the size bar as a user would, ending with the touch release where the value
 * is clamped.
 */
package vys.com.comentariobiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vys.com.comentariobiblico.BrowseTest.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Options: the text size and the theme are saved and applied by the screens that read them.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    static opciones release(int progress) {
        opciones screen = start(opciones.class, new Intent());
        SeekBar seekBar = screen.findViewById(R.id.seekBar2);
        // setProgress alone fires no touch release, so the listener's onStopTrackingTouch is
        // called by hand; the clamp and label update happen there.
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        return screen;
    }

    static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
    }

    @Test
    public void sizeAndThemeAreSavedLoadedAndApplied() {
        opciones screen = release(20);
        screen.findViewById(R.id.thema2).performClick();
        screen.findViewById(R.id.guardar_opciones).performClick();
        assertEquals("Configuración Guardada", ShadowToast.getTextOfLatestToast());

        opciones again = start(opciones.class, new Intent());
        assertEquals(20, ((SeekBar) again.findViewById(R.id.seekBar2)).getProgress());
        assertTrue(((RadioButton) again.findViewById(R.id.thema2)).isChecked());
        // Theme 2 is saved as the text color "white".
        assertEquals("white", saved().getString("color_texto", null));

        concomentario comentario = start(concomentario.class, CommentaryTest.verse("1", "1", "1"));
        TextView texto = comentario.findViewById(R.id.comentario);
        // Size 20 reads back as 20 pixels within 0.5. Theme 2 gives white text on the blue
        // texture, and the same texture in the book list.
        assertEquals(20f, texto.getTextSize(), 0.5f);
        assertEquals(Color.WHITE, texto.getCurrentTextColor());
        assertEquals(R.drawable.textura_azul,
                shadowOf(comentario.findViewById(R.id.layout_con_comentario).getBackground()).getCreatedFromResId());

        MainActivity libros = start(MainActivity.class, new Intent().putExtra("Cual", "biblia"));
        assertEquals(R.drawable.textura_azul,
                shadowOf(libros.findViewById(R.id.layout_libros).getBackground()).getCreatedFromResId());
    }

    @Test
    public void sizeIsClampedOnReleaseAndKeptWhenTheBarIsNotMoved() {
        // Progress 3 is raised to 8 and 50 is lowered to 40, in both the label and the bar.
        opciones small = release(3);
        assertEquals("Tamano: 8", ((TextView) small.findViewById(R.id.tamaño)).getText().toString());
        assertEquals(8, ((SeekBar) small.findViewById(R.id.seekBar2)).getProgress());

        opciones large = release(50);
        assertEquals("Tamano: 40", ((TextView) large.findViewById(R.id.tamaño)).getText().toString());
        large.findViewById(R.id.guardar_opciones).performClick();
        assertEquals(40, saved().getInt("tamano_textsize", 0));

        // A fresh screen whose bar is never moved saves the loaded 40 again rather than a default.
        start(opciones.class, new Intent()).findViewById(R.id.guardar_opciones).performClick();
        assertEquals(40, saved().getInt("tamano_textsize", 0));
    }
}
