package vys.com.comentariobiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Start and mode: loading goes on to Home when no ad comes, and Home opens the book list in either
 * mode.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loadingOpensHomeAndFinishesWhenNoAdComes() {
        loading splash = Robolectric.buildActivity(loading.class).setup().get();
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
}
