/*
 * Runs the attachments tab of live 3's detail screen against a local backend that is started fresh
 * for each test and stopped after it. Every test opens the screen through filesTab and acts on a
 * file's row, which row finds by climbing up from the row's title text. The download test checks
 * the record stored in DbManagerFile, then stops the backend before opening the PDF. The retry
 * test stops the backend to force the error toast, then restarts it on the same port. The visitor
 * test skips sign-in and expects the visitor reminder toast.
 */
package com.dorvoza.ui.livetys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.bean.FileBean;
import com.dorvoza.db.DbManagerFile;
import com.dorvoza.ui.common.PDFActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;

/** A live's PDF attachment is downloaded from its 资料 tab and opens in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class TLiveFileListFragmentTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        // Clears every saved download record, so no earlier test's download can show a row's
        // status before this test taps download.
        DbManagerFile.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A null user skips sign-in and leaves the app as a visitor. The method returns only once the
     * PDF's title has appeared, because every test then looks rows up by that text.
     */
    private View filesTab(String user) throws Exception {
        if (user != null) {
            Screens.signIn(backend, user);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailAct.class).putExtra("id", "3");
        LiveDetailAct act = Robolectric.buildActivity(LiveDetailAct.class, intent).setup().get();
        View root = act.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "消费电子复苏报告") != null));
        return root;
    }

    /**
     * Precondition: the title text must sit inside a view with id llContainer, because the loop
     * climbs parents until it finds one.
     */
    private static View row(View root, String title) {
        View v = Screens.findText(root, title);
        while (v.getId() != R.id.llContainer) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void pdfDownloadsAndShowsItsPages() throws Exception {
        View root = filesTab("2");
        View pdf = row(root, "消费电子复苏报告");
        // The link entry shows no download icon; only the PDF row can be downloaded.
        assertEquals(View.GONE, row(root, "行业数据链接").findViewById(R.id.ivDownload).getVisibility());
        pdf.findViewById(R.id.ivDownload).performClick();
        // The row is looked up again on every poll, not taken from the earlier pdf reference.
        assertTrue(Screens.waitFor(() -> row(root, "消费电子复苏报告").findViewById(R.id.tvStatus).getVisibility() == View.VISIBLE));
        // recorded with its local copy, which the viewer opens without the network
        FileBean saved = DbManagerFile.getInstance(RuntimeEnvironment.getApplication()).querySingleById("1");
        assertTrue(new File(saved.getPath()).length() > 0);
        backend.stop();

        row(root, "消费电子复苏报告").performClick();
        PDFActivity viewer = Screens.startNext(PDFActivity.class);
        PDFView pages = viewer.findViewById(R.id.pdfview);
        // The served PDF has a single page, and the viewer renders it from the saved path.
        assertEquals(1, pages.getPageCount());
    }

    @Test
    public void failedDownloadCanBeTriedAgain() throws Exception {
        View root = filesTab("2");
        // The port is read before stopping, so the restart binds the same address the app is
        // already calling.
        int port = URI.create(backend.baseUrl()).getPort();
        backend.stop();
        row(root, "消费电子复苏报告").findViewById(R.id.ivDownload).performClick();
        assertTrue(Screens.waitFor(() -> "下载出错请重试".equals(ShadowToast.getTextOfLatestToast())));

        // The field is reassigned so that tearDown stops the restarted server.
        backend = BackendServer.start(port);
        row(root, "消费电子复苏报告").findViewById(R.id.ivDownload).performClick();
        assertTrue(Screens.waitFor(() -> row(root, "消费电子复苏报告").findViewById(R.id.tvStatus).getVisibility() == View.VISIBLE));
    }

    @Test
    public void visitorCannotDownload() throws Exception {
        View root = filesTab(null);
        row(root, "消费电子复苏报告").findViewById(R.id.ivDownload).performClick();
        // Checked right after the click with no wait; the expected text is the app's remind_vistor
        // string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.remind_vistor), ShadowToast.getTextOfLatestToast());
    }
}
