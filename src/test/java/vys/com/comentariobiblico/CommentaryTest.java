/*
 * Reads verse commentary on the shipped database under Robolectric: reference abbreviations, links
 * to other verses, previous and next, the empty case, copy and share, and the action bar. Tests
 * start concomentario through BrowseTest's helpers, either with extras from verse or with a view
 * intent on a link's URI. They then check the screen's text, its links and the intents it starts.
 */
package vys.com.comentariobiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vys.com.comentariobiblico.BrowseTest.click;
import static vys.com.comentariobiblico.BrowseTest.start;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * Reading a verse's commentary on the shipped CBA.db: links, previous and next, copy and share,
 * notes and options.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentaryTest {

    /**
     * Commentary-mode extras for one verse; versiculo may be null, as when starting the verse
     * list.
     */
    static Intent verse(String libro, String capitulo, String versiculo) {
        return new Intent().putExtra("libro", libro).putExtra("capitulo", capitulo).putExtra("versiculo", versiculo)
                .putExtra("nom_libro", "Génesis").putExtra("lib", "Gn").putExtra("Cual", "comentario");
    }

    static String text(concomentario screen) {
        return ((TextView) screen.findViewById(R.id.comentario)).getText().toString();
    }

    /**
     * Names where a button led, as short class name and versiculo, e.g. ".concomentario 3". It
     * returns null when nothing started, and the word "null" appears when the extra is absent.
     */
    static String next(concomentario screen, int button) {
        screen.findViewById(button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getStringExtra("versiculo");
    }

    @Test
    public void aVerseOpensItsCommentaryWithSpanishAbbreviations() {
        Versiculos verses = start(Versiculos.class, verse("1", "1", null).putExtra("lib_menu", "Génesis"));
        Intent opened = click(verses, R.id.listView_Versiculos, 0);
        assertEquals(concomentario.class.getName(), opened.getComponent().getClassName());

        concomentario screen = start(concomentario.class, opened);
        assertTrue(text(screen).contains("El principio. La creación es obra de Dios"));
        // References use Spanish abbreviations: John is "Jn", never "Joh"; Job keeps "Job"; First
        // John reads "1Jn".
        assertTrue(text(screen).contains("Jn 1:1"));
        assertFalse(text(screen).contains("Joh"));
        assertTrue(text(start(concomentario.class, verse("1", "1", "2"))).contains("Job 38:4"));
        assertTrue(text(start(concomentario.class, verse("43", "1", "4"))).contains("1Jn 1:5"));

        RoboMenu menu = new RoboMenu(screen);
        // Item 1 bears the book's name and item 0 the chapter. Item 3, the notes, exists for
        // Genesis 1.
        screen.onCreateOptionsMenu(menu);
        assertEquals("Génesis", menu.findItem(1).getTitle());
        assertEquals("Cap.1", menu.findItem(0).getTitle());
        assertNotNull(menu.findItem(3));
    }

    @Test
    public void aVerseWithNoCommentarySaysSo() {
        assertTrue(text(start(concomentario.class, verse("1", "1", "4")))
                .contains("No se encontraron comentarios para el Versículo 4"));
    }

    @Test
    public void linksBecomeActivityLinksThatOpenTheVerse() {
        concomentario screen = start(concomentario.class, verse("43", "1", "1"));
        URLSpan[] links = ((TextView) screen.findViewById(R.id.comentario)).getUrls();
        // References become links in the app's own scheme. Each carries the book number, the
        // chapter with a leading space, a verse or a range such as "3-5", and the book name under
        // nomre_libro.
        assertEquals("sherif-activity2://myactivity2?libro=1&capitulo= 1&versiculo=1&nomre_libro=Génesis", links[0].getURL());
        assertEquals("sherif-activity2://myactivity2?libro=1&capitulo= 1&versiculo=3-5&nomre_libro=Génesis", links[1].getURL());

        // The link starts a view intent that the package manager resolves to concomentario.
        links[1].onClick(screen.findViewById(R.id.comentario));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(concomentario.class.getName(),
                screen.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        concomentario linked = start(concomentario.class, new Intent(Intent.ACTION_VIEW, view.getData()));
        // Opened on the range "3-5", the screen shows verse 3, and next goes to verse 4.
        assertTrue(text(linked).contains("Sea la luz"));
        assertEquals(".concomentario 4", next(linked, R.id.btn_sig));

        concomentario cLink = start(concomentario.class, verse("1", "1", "3"));
        // Genesis 1:3's reference to John links to book 43, with no book name.
        assertEquals("sherif-activity2://myactivity2?libro=43&capitulo= 1&versiculo=4",
                ((TextView) cLink.findViewById(R.id.comentario)).getUrls()[0].getURL());
        assertTrue(text(cLink).contains("Jn 1:4"));
    }

    @Test
    public void previousAndNextVerse() {
        assertEquals(".concomentario 1", next(start(concomentario.class, verse("1", "1", "2")), R.id.btn_ant));
        assertEquals(".concomentario 3", next(start(concomentario.class, verse("1", "1", "2")), R.id.btn_sig));
        // From verse 1, previous starts nothing.
        assertNull(next(start(concomentario.class, verse("1", "1", "1")), R.id.btn_ant));
    }

    @Test
    public void nextPastTheLastCommentedVerseOpensTheChapterList() {
        // Verse 5 is the last commented verse of Genesis 1. Next opens the chapter list with no
        // versiculo and finishes this screen.
        concomentario last = start(concomentario.class, verse("1", "1", "5"));
        assertEquals(".Capitulos null", next(last, R.id.btn_sig));
        assertTrue(last.isFinishing());

        concomentario linked = start(concomentario.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sherif-activity2://myactivity2?libro=1&capitulo= 1&versiculo=5")));
        linked.findViewById(R.id.btn_sig).performClick();
        // Opened from a link with no book name, the chapter list gets the book number "1" as
        // "lib".
        Intent capitulos = shadowOf(linked).getNextStartedActivity();
        assertEquals("1", capitulos.getStringExtra("id"));
        assertEquals("1", capitulos.getStringExtra("lib"));

        // Genesis 2 has no commentary: next still leads to the chapter list, and the menu lacks
        // the notes item.
        concomentario none = start(concomentario.class, verse("1", "2", "1"));
        assertEquals(".Capitulos null", next(none, R.id.btn_sig));
        RoboMenu menu = new RoboMenu(none);
        none.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(3));
    }

    @Test
    public void longPressThenCopyOrShareTheCommentary() {
        concomentario screen = start(concomentario.class, verse("1", "1", "1"));

        screen.onContextItemSelected(new RoboMenuItem(0));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copy starts with a newline, then book, chapter and verse, then the title, each on
        // its own line.
        assertTrue(copied.startsWith("\nGénesis 1-> Ver. 1\nCOMENTARIO BIBLICO ADVENTISTA\n"));
        assertTrue(copied.contains("El principio. La creación es obra de Dios"));
        assertEquals("Comentario Copiado!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        screen.onContextItemSelected(new RoboMenuItem(1));
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text puts the title first and has no arrow before the verse.
        assertTrue(shared.startsWith("COMENTARIO BIBLICO ADVENTISTA\nGénesis 1 Ver. 1\n"));
        assertTrue(shared.contains("El principio. La creación es obra de Dios"));
    }

    @Test
    public void actionBarOpensNotesOptionsBooksAndChapters() {
        concomentario screen = start(concomentario.class, verse("1", "1", "1"));

        // Item 3 passes the chapter as "cap" to the notes screen, which titles its note with book
        // and chapter.
        shadowOf(screen).clickMenuItem(3);
        Intent notas = shadowOf(screen).getNextStartedActivity();
        assertEquals("1", notas.getStringExtra("cap"));
        notas_adicionales nota = start(notas_adicionales.class, notas);
        assertEquals("Nota adicional para Génesis Cap. 1", ((TextView) nota.findViewById(R.id.titulo_nota)).getText().toString());
        assertEquals("Los seis días de la creación muestran el orden de la obra de Dios.",
                ((TextView) nota.findViewById(R.id.contenido_nota)).getText().toString());

        // Item 1 opens the book list in commentary mode, item 0 the chapters of book "1", and item
        // 4 the options.
        shadowOf(screen).clickMenuItem(1);
        assertEquals("comentario", shadowOf(screen).getNextStartedActivity().getStringExtra("Cual"));
        shadowOf(screen).clickMenuItem(0);
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        shadowOf(screen).clickMenuItem(4);
        assertEquals(opciones.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
