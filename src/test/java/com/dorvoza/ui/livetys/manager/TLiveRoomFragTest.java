/*
 * Robolectric tests that drive the analyst's own live screens against a backend server that is
 * started before each test and stopped after it. The first test signs in as user 1 and registers a
 * gallery activity so the image-picking intent can resolve. It then walks from the live tab list
 * into the live detail screen and confirms the start. It checks the backend live row, the running
 * clock, the microphone toggles and switching between photo slide documents. The second test joins
 * a second RtSdk to the same live as the analyst's other device, shares one slide, then closes it
 * while the full-screen slide screen is open.
 */
package com.dorvoza.ui.livetys.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.livetys.LiveDetailAct;
import com.dorvoza.ui.livetys.live.LiveTabAct;
import com.dorvoza.ui.livetys.ppt.PPTFullAct;
import com.dorvoza.ui.livetys.ppt.PPTListAct;
import com.dorvoza.ui.livetys.ppt.PPTSyncFrag;
import com.gensee.pdu.PduDoc;
import com.gensee.room.RtSdk;
import com.gensee.routine.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

/** The analyst opens his own live: start, countdown, microphone, slide documents. */
@RunWith(RobolectricTestRunner.class)
public class TLiveRoomFragTest {
    /**
     * A new server for each test; the assertions read its rows through backend.rows after the
     * screens have acted on them.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The click must land on the row view, the one whose parent is the RecyclerView, not on the
     * inner text view found by its label. If the view is not inside a RecyclerView, the loop
     * climbs past the root of the view tree and throws.
     */
    private static void clickRow(View inRow) {
        while (!(inRow.getParent() instanceof RecyclerView)) inRow = (View) inRow.getParent();
        inRow.performClick();
    }

    /**
     * Throws if the id is absent from root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the document list from the live screen and adds a photo as a slide through the gallery. */
    private static void addPhotoSlide(LiveDetailAct live, String name) throws Exception {
        // The file icon on the live screen opens the document list; startNext returns that started
        // activity.
        live.findViewById(R.id.ivFile).performClick();
        PPTListAct list = Screens.startNext(PPTListAct.class);
        // A real 40x30 PNG is written to the cache dir so that the Uri returned as the gallery
        // result points at an existing file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The right nav image starts the picker for a result; its start is waited for rather than
        // read at once.
        list.findViewById(R.id.znzNavRightImg).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null));
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        // Answers the picker with RESULT_OK and the file Uri; the list finishing is what shows the
        // slide was taken.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Screens.waitFor(list::isFinishing));
    }

    private static String currentDoc() throws Exception {
        // The name comes from PPTSyncFrag's static rtSdk and is URL-decoded as UTF-8, so it can be
        // looked up as plain text in the document list later.
        return URLDecoder.decode(PPTSyncFrag.rtSdk.getDocModule().getCurrentDoc().getDocName(), "UTF-8");
    }

    @Test
    public void startRunsTheLiveTogglesTheMicAndSwitchesTheSlideDocument() throws Exception {
        Screens.signIn(backend, "1");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), gallery);

        LiveTabAct tab = Robolectric.buildActivity(LiveTabAct.class).setup().get();
        View list = tab.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "半导体行业2025年展望") != null));
        clickRow(Screens.findText(list, "半导体行业2025年展望"));
        LiveDetailAct live = Screens.startNext(LiveDetailAct.class);
        View root = live.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "直播尚未开始，点击开始直播") != null));
        // The current label is passed as the failure message, so a failed check shows what the
        // clock actually read; before the start it counts down.
        assertTrue(text(root, R.id.tvTimeLimit), text(root, R.id.tvTimeLimit).startsWith("距开播 "));

        // start: asked once, then the backend marks the live running and the clock counts up
        root.findViewById(R.id.tvStart).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定开始直播吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> "打开麦克风成功".equals(ShadowToast.getTextOfLatestToast())));
        // Live 1 must now hold state "2"; get() throws if the backend has no row with id 1.
        assertEquals("2", backend.rows("lives").stream().filter(l -> "1".equals(l.getString("id"))).findFirst().get().getString("state"));
        assertTrue(root.findViewById(R.id.llLiving).isShown());
        assertTrue(Screens.waitFor(() -> text(root, R.id.tvTimeLimit).startsWith("已直播 ")));
        // The clock is captured after it switches to elapsed time, and the next wait proves it
        // keeps changing.
        String clock = text(root, R.id.tvTimeLimit);
        assertTrue(Screens.waitFor(() -> !text(root, R.id.tvTimeLimit).equals(clock)));

        // the microphone toggles off and on again
        root.findViewById(R.id.ivJingyin).performClick();
        assertTrue(Screens.waitFor(() -> "关闭麦克风成功".equals(ShadowToast.getTextOfLatestToast())));
        root.findViewById(R.id.ivJingyin).performClick();
        assertTrue(Screens.waitFor(() -> "打开麦克风成功".equals(ShadowToast.getTextOfLatestToast())));

        // two photo slides, then the first is chosen again from the list
        addPhotoSlide(live, "first.png");
        // After the second slide is added, the current document must differ from this first name;
        // the first is then picked again by this same decoded name.
        String first = currentDoc();
        addPhotoSlide(live, "second.png");
        assertNotEquals(first, currentDoc());
        live.findViewById(R.id.ivFile).performClick();
        PPTListAct docs = Screens.startNext(PPTListAct.class);
        View docList = docs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(docList, first) != null));
        clickRow(Screens.findText(docList, first));
        assertTrue(Screens.waitFor(docs::isFinishing));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(first, currentDoc());
        // Switching documents must also fill the page counter.
        assertNotEquals("", text(root, R.id.tvPageCount));
    }

    @Test
    public void pagingTheFullScreenSlideAfterItsDocumentIsClosedElsewhereKeepsTheScreen() throws Exception {
        // the analyst's other device runs the live and shares one slide
        RtSdk other = new RtSdk();
        // Same user 1 on live 10001, standing for the analyst's second device; all its documents
        // are closed first, so after openDoc exactly one slide exists and the counter reads "1/1".
        other.initWithParam("", "domain=127.0.0.1&liveId=10001&userId=1&nickName=other", null);
        other.join(null);
        for (PduDoc d : other.getDocModule().getDocs()) other.getDocModule().closeDoc(d.getDocId());
        other.roomPublish(State.S_RUNNING, null);
        other.getDocModule().openDoc("slide", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));

        Screens.signIn(backend, "1");
        // Opens live 1 directly by its id extra instead of through the tab list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("id", "1");
        LiveDetailAct live = Robolectric.buildActivity(LiveDetailAct.class, open).setup().get();
        View root = live.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> "1/1".equals(text(root, R.id.tvPageCount))));
        live.findViewById(R.id.ivFull).performClick();
        PPTFullAct full = Screens.startNext(PPTFullAct.class);
        assertTrue(full.findViewById(R.id.ivUp).isShown());

        // that device closes the document while the paging buttons stay
        for (PduDoc d : other.getDocModule().getDocs()) other.getDocModule().closeDoc(d.getDocId());
        // The doc view hides once the other device closes the document; the paging taps that
        // follow must not take the screen down, and back must still finish it.
        assertTrue(Screens.waitFor(() -> !full.findViewById(R.id.docView).isShown()));
        Screens.tap(full.findViewById(R.id.ivUp));
        Screens.tap(full.findViewById(R.id.ivNext));
        Screens.tap(full.findViewById(R.id.llBack));
        assertTrue(full.isFinishing());
    }
}
