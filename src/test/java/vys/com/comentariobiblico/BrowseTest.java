/*
 * Walks the Bible screens on the shipped database under Robolectric, checking the extras each
 * screen hands the next. Three static helpers, also used by the other test classes, start a screen
 * from an intent, click a list row and return what it started, and render a row's title. The tests
 * go from book list to chapters, verses and the verse. They then cover the chapter view's scroll,
 * its copy and share, and the DatabaseAccess queries.
 */
package vys.com.comentariobiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Browsing and reading the Bible on the shipped ESE.db: book list, chapters, verses, the chapter
 * view, and copying or sharing a verse.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * setClass changes and returns the intent it is given, so an intent taken from click can be
     * passed straight in. setup runs create, start and resume, so lists are filled before they are
     * read.
     */
    static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static Intent click(android.app.Activity screen, int list, int position) {
        ListView lv = screen.findViewById(list);
        // No row view is given, and the position doubles as the row id. getNextStartedActivity
        // returns the latest started intent, or null if the click started nothing.
        lv.performItemClick(null, position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    static String rowTitle(android.app.Activity screen, int list, int position) {
        ListView lv = screen.findViewById(list);
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void bookListOpensChaptersThenVersesThenTheVerse() {
        MainActivity libros = start(MainActivity.class, new Intent().putExtra("Cual", "biblia"));
        // Row 0 is Genesis, book "1" abbreviated "Gn"; row 1 is John, titled in capitals.
        assertEquals("JUAN", rowTitle(libros, R.id.listView_libros, 1));

        Intent capitulos = click(libros, R.id.listView_libros, 0);
        assertEquals("1", capitulos.getStringExtra("id"));
        assertEquals("Gn", capitulos.getStringExtra("lib"));
        Capitulos chapters = start(Capitulos.class, capitulos);
        assertEquals(2, ((ListView) chapters.findViewById(R.id.listView_Capitulos)).getCount());

        // Rows count from 0, so row 1 is chapter "2".
        Intent versiculos = click(chapters, R.id.listView_Capitulos, 1);
        assertEquals("2", versiculos.getStringExtra("capitulo"));
        assertEquals("Gn", versiculos.getStringExtra("lib"));
        assertEquals("Génesis", versiculos.getStringExtra("lib_menu"));
        Versiculos verses = start(Versiculos.class, versiculos);
        assertEquals("3", rowTitle(verses, R.id.listView_Versiculos, 2));

        Intent verso = click(verses, R.id.listView_Versiculos, 2);
        assertEquals(mostrar_verso.class.getName(), verso.getComponent().getClassName());
        assertEquals("3", verso.getStringExtra("versiculo"));
        assertEquals("2", verso.getStringExtra("capitulo"));
        assertEquals("1", verso.getStringExtra("libro"));

        // Menu item 1 returns to the same book's chapter list, and item 2 to the book list.
        shadowOf(verses).clickMenuItem(1);
        Intent back = shadowOf(verses).getNextStartedActivity();
        assertEquals(Capitulos.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("id"));
        shadowOf(verses).clickMenuItem(2);
        assertEquals(MainActivity.class.getName(), shadowOf(verses).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The extras Home puts on a search hit, here for Genesis 1:3 in Bible mode.
     */
    static Intent verse3() {
        return new Intent().putExtra("libro", "1").putExtra("capitulo", "1").putExtra("versiculo", "3")
                .putExtra("lib", "Gn").putExtra("Cual", "biblia");
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void chapterViewShowsTheWholeChapterAtTheVerse() {
        mostrar_verso screen = start(mostrar_verso.class, verse3());
        ListView lv = screen.findViewById(R.id.listView_Mos_versiculos);

        assertEquals("Gn. -> Cap. 1", ((TextView) screen.findViewById(R.id.ruta)).getText().toString());
        assertEquals(5, lv.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lv.getFirstVisiblePosition());
        assertTrue(rowTitle(screen, R.id.listView_Mos_versiculos, 2).startsWith("3._ Y dijo Dios"));
    }

    @Test
    public void longPressThenCopyOrShareTheVerse() {
        mostrar_verso screen = start(mostrar_verso.class, verse3());
        ListView lv = screen.findViewById(R.id.listView_Mos_versiculos);
        // Long-pressing row 2 makes verse 3 the target of the menu items that follow.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);

        screen.onContextItemSelected(new RoboMenuItem(0));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("Gn. -> Cap. 1-> Ver. 3._ Y dijo Dios"));
        assertEquals("Versiculo 3 Copiado!", ShadowToast.getTextOfLatestToast());

        // Item 1 shares through a chooser. The shared text has no arrow before "Ver.", unlike the
        // copied one.
        screen.onContextItemSelected(new RoboMenuItem(1));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Gn. -> Cap. 1Ver. 3._ Y dijo Dios"));
    }

    @Test
    public void queriesOnTheBible() {
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        // getCapitulos works without open, while getQuotes is bracketed by open and close.
        assertEquals(2, db.getCapitulos("1").getCount());

        db.open();
        assertEquals(Arrays.asList("Génesis", "Juan"), db.getQuotes());
        db.close();

        Cursor max = db.get_max_versiculos("1", "1");
        max.moveToFirst();
        assertEquals("5", max.getString(0));
        // Chapter 1 of Genesis ends at verse 5. For ("2", "1") nothing matches, yet one row still
        // comes back, holding null.
        Cursor none = db.get_max_versiculos("2", "1");
        none.moveToFirst();
        assertNull(none.getString(0));
    }
}
