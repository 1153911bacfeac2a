/*
 * Displays a PDF named either by a "filePath" intent extra or, if that is blank, by the intent's
 * data URI. In the URI case the file is first copied into the data manager's output folder. After
 * a successful copy an EventRefresh with flag 566 is posted and a toast is shown, and the PDF is
 * then opened from the original URI path. The title is the formatted last path segment.
 */
package com.dorvoza.ui.common;

import android.net.Uri;

import butterknife.Bind;

import com.github.barteksc.pdfviewer.PDFView;
import com.dorvoza.R;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PDFOutActivity extends BaseActivity {
    @Bind(R.id.pdfview)
    PDFView pdfview;
    private String filePath;
    private String savePath;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pdf_view, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("filePath")) filePath = getIntent().getStringExtra("filePath");
        // The download name starts with "/", so it is appended to this path directly.
        savePath = mDataManager.getOutPath();
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("PDF查看");
    }

    @Override
    protected void initializeView() {
        if (!StringUtil.isBlank(filePath)) {
            openPdf(filePath);
            setTitleName(DorvozaUtils.getFormatFileName(getFileNameForShow(filePath)));
        } else {
            Uri uri = getIntent().getData();
            try {
                setTitleName(DorvozaUtils.getFormatFileName(getFileNameForShow(uri.getPath())));
                // The copy runs before the PDF opens; an IOException is only printed, and the PDF
                // still opens from the source path.
                if (fileCopy(uri.getPath(), savePath + getFileNameForDownload(uri.getPath()))) {
                    EventBus.getDefault().post(new EventRefresh<>(566));
                    mDataManager.showToast("该文件已存储，请至我的下载演示文档查看");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            openPdf(uri.getPath());
        }
    }

    private void openPdf(String filePath) {
        File file = new File(filePath);
        // A missing file leaves the view empty without any message.
        if (file.exists()) {
            try {
                pdfview.fromFile(file)
                        .defaultPage(0)
                        .swipeHorizontal(false)
                        .load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the leading slash: "/sdcard/a/b.pdf" gives "/b.pdf".
     */
    private String getFileNameForDownload(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/"), filePath.length());
    }

    /**
     * Drops the slash: "/sdcard/a/b.pdf" gives "b.pdf".
     */
    private String getFileNameForShow(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
    }

    @Override
    protected void loadDataFromServer() {

    }

    //copy file
    public boolean fileCopy(String sourcePath, String descPath) throws IOException {
        // Copies in 1024-byte chunks until read returns -1, and writes only length bytes so the
        // last partial chunk adds no stale bytes. The finally blocks close the output stream and
        // then the input stream, even on failure. The method either returns true or throws, never
        // returning false.
        FileInputStream fis = new FileInputStream(new File(sourcePath));  // 源文件
        try {
            byte[] bytes = new byte[1024];
            FileOutputStream fos = new FileOutputStream(new File(descPath));      // 目标路径
            try {
                //将源文件中的内容写入到目标路径
                int length;
                while ((length = fis.read(bytes)) != -1) {
                    fos.write(bytes, 0, length);
                }
            } finally {
                // 关闭流
                fos.close();
            }
        } finally {
            fis.close();
        }
        return true;
    }
}
