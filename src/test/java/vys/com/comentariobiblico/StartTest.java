/*
 * Checks the way into the app. The splash screen moves on to Home once the ad request fails, and
 * Home's two buttons open the book list in each mode. Home's search fills its list and its book
 * count. A helper starts Home, types a word and presses search.
 */
package vys.com.comentariobiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start, mode and search: loading goes on to Home when no ad comes, Home opens the book list in
 * either mode and searches the verses.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loadingOpensHomeAndFinishesWhenNoAdComes() {
        loading splash = Robolectric.buildActivity(loading.class).setup().get();
        // The ad failure reaches the listener through the main looper, so nothing starts until
        // queued work runs. Then loading starts Home and finishes itself.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensTheBookListAsBibleOrCommentary() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        home.findViewById(R.id.btn_biblia).performClick();
        Intent biblia = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), biblia.getComponent().getClassName());
        assertEquals("biblia", biblia.getStringExtra("Cual"));

        home.findViewById(R.id.btn_comentario).performClick();
        assertEquals("comentario", shadowOf(home).getNextStartedActivity().getStringExtra("Cual"));
    }

    static Home search(String word) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((EditText) home.findViewById(R.id.txt_buscar)).setText(word);
        home.findViewById(R.id.btn_buscar).performClick();
        return home;
    }

    @Test
    public void homeSearchListsTheVersesAndOpensAHit() {
        Home home = search("principio");
        ListView hits = home.findViewById(R.id.listView_buscar);
        // "principio" matches 3 verses in 2 books. Row 2 is John 1:2, book 43, shown with the
        // abbreviation "Jn".
        assertEquals(3, hits.getCount());
        assertEquals("Libros: 2", ((TextView) home.findViewById(R.id.txt_libros)).getText().toString());
        assertEquals("Jn", ((TextView) hits.getAdapter().getView(2, null, hits).findViewById(R.id.libro)).getText().toString());

        // Clicking row 2 opens mostrar_verso with that verse's extras, in Bible mode.
        hits.performItemClick(null, 2, 2);
        Intent verso = shadowOf(home).getNextStartedActivity();
        assertEquals(mostrar_verso.class.getName(), verso.getComponent().getClassName());
        assertEquals("43", verso.getStringExtra("libro"));
        assertEquals("1", verso.getStringExtra("capitulo"));
        assertEquals("2", verso.getStringExtra("versiculo"));
        assertEquals("Jn", verso.getStringExtra("lib"));
        assertEquals("biblia", verso.getStringExtra("Cual"));
    }

    @Test
    public void homeSearchForAWordFoundNowhere() {
        Home home = search("Jerusalén");
        // No hits leaves an empty list, and the count label still shows 0.
        assertEquals(0, ((ListView) home.findViewById(R.id.listView_buscar)).getCount());
        assertEquals("Libros: 0", ((TextView) home.findViewById(R.id.txt_libros)).getText().toString());
    }
}
