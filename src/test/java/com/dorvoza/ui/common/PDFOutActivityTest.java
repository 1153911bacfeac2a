/*
 * Checks two paths into the downloads area. The first test fetches a seeded PDF from the local
 * backend into a temp folder and opens it through a view intent in PDFOutActivity. It checks the
 * toast, the shown name, the page count and a same-size copy in the out path, then finds that copy
 * under 我的下载, deletes it through 管理 and the confirm dialog, and checks the file is gone. The
 * second test creates a folder in the file path and one in the out path, and checks that tapping
 * each lists its contents without starting another activity.
 */
package com.dorvoza.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;
import com.dorvoza.ui.mine.MineCommonTabAct;
import com.github.barteksc.pdfviewer.PDFView;
import com.znz.compass.znzlibray.common.DataManager;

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
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** A PDF opened with the app from outside is shown, copied into 演示文档 and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class PDFOutActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void outsidePdfIsCopiedIntoPresentations() throws Exception {
        // A fresh temp directory keeps the target name free, since Files.copy throws if the target
        // already exists.
        File outside = new File(Files.createTempDirectory("mail").toFile(), "路演纪要.pdf");
        try (InputStream in = new URL(backend.baseUrl() + "files/seed_minutes.pdf").openStream()) {
            Files.copy(in, outside.toPath());
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(outside), "application/pdf")
                .setClass(RuntimeEnvironment.getApplication(), PDFOutActivity.class);
        // The toast and the copy are asserted straight after setup with no wait, so the activity
        // must handle the intent during creation.
        PDFOutActivity pdf = Robolectric.buildActivity(PDFOutActivity.class, view).setup().get();
        assertEquals("该文件已存储，请至我的下载演示文档查看", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.findText(pdf.getWindow().getDecorView(), "路演纪要"));
        // The seeded document has a single page.
        assertEquals(1, ((PDFView) pdf.findViewById(R.id.pdfview)).getPageCount());
        File copy = new File(DataManager.getInstance(pdf).getOutPath(), "路演纪要.pdf");
        // Equal length is the check that the whole file was copied.
        assertEquals(outside.length(), copy.length());

        // 我的下载 ▸ 演示文档 lists the copy; 管理 → delete removes the file
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MineCommonTabAct.class).putExtra("title", "我的下载");
        MineCommonTabAct tabs = Robolectric.buildActivity(MineCommonTabAct.class, mine).setup().get();
        View root = tabs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "路演纪要") != null));
        Screens.findText(root, "管理").performClick();
        // Climbs from the name to the nearest ancestor that contains an ivDelete view, which is
        // the delete control of that row.
        View row = Screens.findText(root, "路演纪要");
        while (row.findViewById(R.id.ivDelete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "路演纪要") == null));
        // The file itself must be gone from disk, not just the row from the list.
        assertTrue(!copy.exists());
    }

    @Test
    public void aFolderInTheDownloadsOpensAsAList() throws Exception {
        DataManager data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        // The files are created empty and directly on disk with no backend involved; only their
        // names matter to the list.
        File folder = new File(data.getFilePath(), "会议资料");
        folder.mkdirs();
        new File(folder, "周报.pdf").createNewFile();
        File outFolder = new File(data.getOutPath(), "外部文档");
        outFolder.mkdirs();
        new File(outFolder, "纪要.pdf").createNewFile();
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MineCommonTabAct.class).putExtra("title", "我的下载");
        MineCommonTabAct tabs = Robolectric.buildActivity(MineCommonTabAct.class, mine).setup().get();
        View root = tabs.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "会议资料") != null));
        Screens.clickRow(Screens.findText(root, "会议资料"));
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "周报") != null));
        Screens.clickRow(Screens.findText(root, "外部文档"));
        assertTrue(Screens.waitFor(() -> Screens.findText(root, "纪要") != null));
        // Neither tap started an activity, so both folders opened inside the same screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
