/*
 * Covers the reads area while signed in as user 2. One test opens a read from the home's menu
 * entry, likes, favourites, comments on, replies to and recommends it, and checks that the counts
 * persist on reopening. Another covers a read taken down after the list was shown. The publishing
 * tests cover short text, rich text with an image and an attachment, and a link, and the refusal
 * of blank text and of a link without a scheme. Helpers tap list rows by text, read TextViews,
 * send an edit box through its IME action, open the publish popup and submit through the audience
 * popup.
 */
package com.dorvoza.ui.home.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvoza.R;
import com.dorvoza.Screens;
import com.dorvoza.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reading, liking, favouriting, commenting and recommending a read; publishing one. */
@RunWith(RobolectricTestRunner.class)
public class ReadTabActTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.startBackend();
        Screens.signIn(backend, "2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The list row showing this text, clicked as a user taps it. */
    static void tapRow(View root, String text) {
        // The text is the failure message, so a row that never appears is named.
        assertTrue(text, Screens.waitFor(() -> Screens.findText(root, text) != null));
        View v = Screens.findText(root, text);
        // Climbs to the direct child of the RecyclerView so the row's own click runs, not only the
        // text view's.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void send(View root, int id, String value) {
        EditText edit = root.findViewById(id);
        edit.setText(value);
        // the keyboard's action key, as the box declares it
        edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    @Test
    public void readIsLikedFavouritedCommentedRepliedAndRecommended() {
        com.dorvoza.ui.TabHomeActivity home = Robolectric.buildActivity(com.dorvoza.ui.TabHomeActivity.class).setup().get();
        // The menu entry is waited for because the home fills in asynchronously.
        assertTrue(Screens.waitFor(() -> home.findViewById(R.id.tvMenu4) != null));
        Screens.tap(home.findViewById(R.id.tvMenu4));
        ReadTabAct tab = Screens.startNext(ReadTabAct.class);
        tapRow(tab.getWindow().getDecorView(), "宏观月报：流动性与估值");
        ReadDetailAct detail = Screens.startNext(ReadDetailAct.class);
        View d = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> "宏观月报：流动性与估值".equals(text(d, R.id.tvTitle))));
        // Seeded counts: no likes and one comment.
        assertEquals("0", text(d, R.id.tvLikeCount));
        assertEquals("1", text(d, R.id.tvCommentCount));

        Screens.tap(d.findViewById(R.id.ivLike));
        assertTrue(Screens.waitFor(() -> "1".equals(text(d, R.id.tvLikeCount))));
        // A second like is refused with a toast and does not raise the count.
        Screens.tap(d.findViewById(R.id.ivLike));
        assertTrue(ShadowToast.showedToast("您已经点过赞了"));
        Screens.tap(d.findViewById(R.id.ivFav));
        assertTrue(Screens.waitFor(() -> "1".equals(text(d, R.id.tvFavCount))));
        // An empty comment is refused with a toast; the count stays at 1 until the real comment
        // below raises it to 2.
        send(d, R.id.etComment, "");
        assertTrue(ShadowToast.showedToast("请输入评论内容"));
        send(d, R.id.etComment, "数据扎实");
        assertTrue(Screens.waitFor(() -> "2".equals(text(d, R.id.tvCommentCount))));

        // recommend to the first audience group
        Screens.tap(d.findViewById(R.id.ivShareType));
        // The recommend choice opens as a PopupWindow, taken as the latest one the application
        // showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View p = popup.getContentView();
        ((android.widget.CheckBox) p.findViewById(R.id.cbOption1)).setChecked(true);
        Screens.tap(p.findViewById(R.id.tvSubmit));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("推荐成功")));

        // comments: reply to the first comment
        Screens.tap(d.findViewById(R.id.ivComment));
        ReadCommentAct comments = Screens.startNext(ReadCommentAct.class);
        View c = comments.getWindow().getDecorView();
        // Tapping the comment's row makes the next send a reply to it.
        tapRow(c, "数据扎实");
        send(c, R.id.etComment, "同意");
        assertTrue(Screens.waitFor(() -> Screens.findText(c, "同意") != null));
        // Three comments: the seeded one, the one added on the detail screen and this reply.
        assertEquals("3条评论", text(c, R.id.tvCommentCount));

        // the counts come back from the store when the read is opened again
        ReadDetailAct again = Robolectric.buildActivity(ReadDetailAct.class, detail.getIntent()).setup().get();
        View a = again.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> "3".equals(text(a, R.id.tvCommentCount))));
        assertEquals("1", text(a, R.id.tvLikeCount));
        assertEquals("1", text(a, R.id.tvFavCount));
    }

    @Test
    public void aReadTakenDownMeanwhileClosesOnBack() throws Exception {
        ReadTabAct tab = Robolectric.buildActivity(ReadTabAct.class).setup().get();
        View list = tab.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "宏观月报：流动性与估值") != null));
        // its author takes it down after the list was shown
        Screens.post(backend, "requestCode=U0040&id=2&state=3");
        tapRow(list, "宏观月报：流动性与估值");
        ReadDetailAct detail = Screens.startNext(ReadDetailAct.class);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("该荐读已下架")));
        // Back after the refusal toast must still finish the detail.
        Screens.tap(detail.findViewById(R.id.ivBack));
        assertTrue(detail.isFinishing());
    }

    /** Opens the publish popup of the list screen and picks one kind. */
    static <T extends android.app.Activity> T publish(ReadTabAct tab, int kind, Class<T> screen) {
        // 发布 on the list opens a popup; the kind entry to tap is passed in by its id.
        Screens.tap(Screens.findText(tab.getWindow().getDecorView(), "发布"));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tap(menu.findViewById(kind));
        return Screens.startNext(screen);
    }

    /** Taps 发布 on a publish screen, picks the first audience group and confirms. */
    static void submit(android.app.Activity screen) {
        // The publish screen also carries a 发布 text; tapping it opens the audience popup, where
        // the first option is checked before submitting.
        Screens.tap(Screens.findText(screen.getWindow().getDecorView(), "发布"));
        View who = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.CheckBox) who.findViewById(R.id.cbOption1)).setChecked(true);
        Screens.tap(who.findViewById(R.id.tvSubmit));
        // A finishing screen is the sign of success; the toast is then checked without waiting.
        assertTrue(Screens.waitFor(screen::isFinishing));
        assertTrue(ShadowToast.showedToast("发布成功"));
    }

    @Test
    public void shortTextRichTextAndLinkArePublishedAndListed() throws Exception {
        ReadTabAct tab = Robolectric.buildActivity(ReadTabAct.class).setup().get();
        View list = tab.getWindow().getDecorView();
        PublishTextAct text = publish(tab, R.id.tvPassages, PublishTextAct.class);
        ((EditText) text.findViewById(R.id.etContent)).setText("新能源车渗透率继续提升");
        submit(text);
        // The new read must then show up in the list screen, which stays alive behind the publish
        // screen.
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "新能源车渗透率继续提升") != null));
        // a read without attachment has no file row
        tapRow(list, "新能源车渗透率继续提升");
        View shortText = Screens.startNext(ReadDetailAct.class).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.findText(shortText, "新能源车渗透率继续提升") != null));
        // The file name view is not shown when there is no attachment.
        assertFalse(shortText.findViewById(R.id.tvFileName).isShown());

        PublishRichAct rich = publish(tab, R.id.tvGraphic, PublishRichAct.class);
        ((EditText) rich.findViewById(R.id.etTitle)).setText("图文周报");
        jp.wasabeef.richeditor.RichEditor editor = rich.findViewById(R.id.etRich);
        // the editor's page and its script do not run here: the page reports loaded, the body comes in through setHtml
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        // The wait checks that the editor then ran its setup, seen as a RE.setPlaceholder call in
        // the last evaluated script.
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("RE.setPlaceholder")));
        editor.setHtml("<p>本周要点</p>");
        // offerPicker is called before the image button is tapped and pickPhoto after it.
        Screens.offerPicker();
        Screens.tap(rich.findViewById(R.id.llImg));
        Screens.pickPhoto(rich);
        // The inserted image must point under the backend's files path, so it was uploaded before
        // being placed in the body.
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("RE.insertImage('" + backend.baseUrl() + "files/")));
        // the attachment: a document of the export folder, chosen in 选择文档 ▸ 演示文档
        java.io.File doc = new java.io.File(com.znz.compass.znzlibray.common.DataManager.getInstance(rich).getOutPath(), "周报附件.pdf");
        // A file holding only a PDF header is enough to be listed under the export folder.
        java.nio.file.Files.write(doc.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        Screens.tap(rich.findViewById(R.id.llFile));
        FileUploadTabAct files = Screens.startNext(FileUploadTabAct.class);
        ((android.support.v4.view.ViewPager) files.findViewById(R.id.commonViewPager)).setCurrentItem(1);
        tapRow(files.getWindow().getDecorView(), "周报附件");
        // Choosing the document returns to the rich screen, which shows the file name with its
        // extension.
        assertTrue(Screens.waitFor(() -> "周报附件.pdf".equals(text(rich.getWindow().getDecorView(), R.id.tvFileName))));
        submit(rich);
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "图文周报") != null));
        // Reads user 2's own reads from the backend and takes the first, which must be the rich
        // read just published.
        com.alibaba.fastjson.JSONObject mine = Screens.post(backend, "requestCode=U0033&login_user_id=2").getJSONArray("object").getJSONObject(0);
        assertEquals("2", mine.getString("type"));
        // The stored contents must include the body that was set in the editor above.
        assertTrue(mine.getString("contents"), mine.getString("contents").contains("<p>本周要点</p>"));
        assertEquals("周报附件.pdf", mine.getString("attr_name"));

        PublishLinkAct link = publish(tab, R.id.tvChain, PublishLinkAct.class);
        ((EditText) link.findViewById(R.id.etTitle)).setText("行业链接");
        ((EditText) link.findViewById(R.id.etLink)).setText("http://127.0.0.1/article");
        submit(link);
        assertTrue(Screens.waitFor(() -> Screens.findText(list, "行业链接") != null));
    }

    @Test
    public void shortTextWithoutContentAndMalformedLinkAreRefused() {
        ReadTabAct tab = Robolectric.buildActivity(ReadTabAct.class).setup().get();
        PublishTextAct text = publish(tab, R.id.tvPassages, PublishTextAct.class);
        ((EditText) text.findViewById(R.id.etContent)).setText("   ");
        Screens.tap(Screens.findText(text.getWindow().getDecorView(), "发布"));
        assertTrue(ShadowToast.showedToast("请输入内容"));

        PublishLinkAct link = publish(tab, R.id.tvChain, PublishLinkAct.class);
        ((EditText) link.findViewById(R.id.etTitle)).setText("行业链接");
        ((EditText) link.findViewById(R.id.etLink)).setText("www.example.com/article");
        // A link without a scheme is refused with a toast.
        Screens.tap(Screens.findText(link.getWindow().getDecorView(), "发布"));
        assertTrue(ShadowToast.showedToast("请检查输入的链接格式是否正确"));
        // Neither refused screen finished, so the user can still edit the input.
        assertTrue(!text.isFinishing() && !link.isFinishing());
    }
}
