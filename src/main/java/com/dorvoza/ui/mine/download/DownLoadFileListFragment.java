/*
 * Shows the folders and PDF files under the data manager's file path as a two-column grid. A tap
 * opens a folder in place or a PDF in PDFOutActivity; when the from argument is 选择文档, it instead
 * posts the tapped entry on the event bus and closes. initializeView reads homePath and from,
 * which initializeVariate sets, then wraps fileBeanList in the adapter and calls load. load
 * refills that shared list and the delete handler removes from it, each followed by an adapter
 * refresh. Bus events change the adapter's edit state or reload the home folder.
 */
package com.dorvoza.ui.mine.download;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dorvoza.R;
import com.dorvoza.adpater_t.DownFileLocalListAdapter;
import com.dorvoza.bean.FileLocalBean;
import com.dorvoza.event.EventRefresh;
import com.dorvoza.event.EventSelect;
import com.dorvoza.model.LiveModel;
import com.dorvoza.ui.common.PDFOutActivity;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseFragment;
import com.znz.compass.znzlibray.eventbus.EventManager;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.znz.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadFileListFragment extends BaseFragment {
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    /**
     * Backing list handed to the adapter; it is mutated in place and never reassigned, so the
     * adapter keeps seeing the same entries.
     */
    private List<FileLocalBean> fileBeanList = new ArrayList<>();
    private DownFileLocalListAdapter adapter;
    private File currentFile;
    private String homePath;

    private String from;

    public static DownLoadFileListFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);

        DownLoadFileListFragment fragment = new DownLoadFileListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so onMessageEvent stops receiving events once the
        // fragment is destroyed.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_download_file, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        // Root folder that is loaded first, and reloaded after a failed delete and on refresh flag
        // 567.
        homePath = mDataManager.getFilePath();
        if (getArguments() != null) {

            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        adapter = new DownFileLocalListAdapter(fileBeanList, "本地文件");
        rvRefresh.setLayoutManager(new GridLayoutManager(activity, 2));
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivDelete:
                    new UIAlertDialog(activity).builder()
                            .setMsg("是否确认删除该文档")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v1 -> {
                                // position is the index captured when the icon was tapped; the
                                // file is checked and deleted only after the user confirms.
                                File file = new File(fileBeanList.get(position).getPath());
                                if (file.exists()) {
                                    // The entry leaves the list only once the file is really
                                    // deleted; on failure or a missing file the home folder is
                                    // reloaded instead, which also leaves any subfolder that was
                                    // open.
                                    if (file.delete()) {
                                        fileBeanList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        if (fileBeanList.size() == 0) {
                                            showNoData("暂时没有下载资料");
                                        }
                                    } else {
                                        mDataManager.showToast("删除失败");
                                        load(homePath);
                                    }
                                } else {
                                    mDataManager.showToast("该文件不存在");
                                    load(homePath);
                                }
                            }).show();

                    break;
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            FileLocalBean fileLocalBean = fileBeanList.get(position);
            // A null or blank from value, or any other value, means browse mode; only the exact
            // string 选择文档 means pick mode.
            if (StringUtil.isBlank(from) || !from.equals("选择文档")) {
                if (new File(fileLocalBean.getPath()).isDirectory()) {
                    load(fileLocalBean.getPath());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("filePath", fileLocalBean.getPath());
                gotoActivity(PDFOutActivity.class, bundle);
            } else {
                // Hands the chosen bean to subscribers of code 1538, then finishes.
                EventBus.getDefault().post(new EventSelect<>(1538, fileLocalBean));
                finish();
            }
        });
        load(homePath);
    }

    @Override
    protected void loadDataFromServer() {
    }

    /**
     * @param filePath 加载该目录下的文件夹和pdf文件
     */
    public void load(String filePath) {
        // Lists the direct children of filePath; if listFiles returns null, for example for a path
        // that is not a directory, the old list is kept but is still refreshed and checked for
        // emptiness.
        currentFile = new File(filePath);
        File[] files = currentFile.listFiles();
        if (files!=null) {
            fileBeanList.clear();
            // listFiles promises no order, so entries appear in whatever order the file system
            // gives.
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                FileLocalBean fileBean = new FileLocalBean();
                // Ids are indexes in the raw listing, so skipped files leave gaps: a folder
                // holding a.txt and b.pdf yields one entry, with id 1.
                fileBean.setId("" + i);
                fileBean.setName(f.getName());
                fileBean.setPath(f.getPath());
                //如果是文件夹，直接加入
                if (f.isDirectory()) {
                    fileBean.setType(1);
                    fileBeanList.add(fileBean);
                }
                //如果是pdf文件，加入
                if (f.isFile()) {
                    // Only files whose type is reported as pdf are added, with type 4; other files
                    // are skipped, and folders got type 1 above.
                    switch (DorvozaUtils.getFileType(f.getName())) {
                        case "pdf":
                            fileBean.setType(4);
                            fileBeanList.add(fileBean);
                            break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (fileBeanList.size() == 0) {
            showNoData("暂时没有下载资料");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 563 passes the event's boolean to the adapter's edit state; flag 567 reloads the
        // home folder, leaving any opened subfolder.
        if (event.getFlag() == 563) {
            adapter.setEdit(event.isBool());
        }
        if (event.getFlag() == 567) {
            load(homePath);
        }
    }

}
