/*
 * Shows the folders and PDF files under the data manager's out path as a two-column grid. A tap
 * opens a folder in place or a PDF in PDFOutActivity; in 选择文档 mode it instead posts the entry on
 * the event bus and closes. initializeView reads homePath and from, which initializeVariate sets,
 * then wraps fileBeanList in the adapter and calls load. load and the confirmed delete both edit
 * that one list and then refresh the adapter. The fragment binds and unbinds its view field
 * itself, and stays on the event bus from onCreate to onDestroy.
 */
package com.dorvoza.ui.mine.download;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class DownLoadFileOutListFragment extends BaseFragment {
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    /**
     * Shared with the adapter and changed in place by load and the delete handler; replacing it
     * would detach the grid from the data.
     */
    private List<FileLocalBean> fileBeanList = new ArrayList<>();
    private DownFileLocalListAdapter adapter;
    private File currentFile;
    private String homePath;

    private String from;

    /**
     * The from value travels in the fragment arguments, which Android restores on recreation, and
     * initializeVariate reads it back.
     */
    public static DownLoadFileOutListFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);

        DownLoadFileOutListFragment fragment = new DownLoadFileOutListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_download_file, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        // Root of this list, reloaded after a failed delete and on refresh flag 566.
        homePath = mDataManager.getOutPath();
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        adapter = new DownFileLocalListAdapter(fileBeanList, "外部文件");
        rvRefresh.setLayoutManager(new GridLayoutManager(activity, 2));
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivDelete:
                    new UIAlertDialog(activity).builder()
                            .setMsg("是否确认删除该文档")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v1 -> {
                                // position was captured when the delete icon was tapped; nothing
                                // touches the file until the user confirms.
                                File file = new File(fileBeanList.get(position).getPath());
                                if (file.exists()) {
                                    // The list entry is removed only after a successful delete; a
                                    // failed delete or a vanished file reloads the home folder
                                    // instead, dropping out of any opened subfolder.
                                    if (file.delete()) {
                                        fileBeanList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        if (fileBeanList.size() == 0) {
                                            showNoData("暂时没有演示文档");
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
            FileLocalBean outFileBean = fileBeanList.get(position);
            // Browse mode covers a null or blank from value and any value other than 选择文档.
            if (StringUtil.isBlank(from) || !from.equals("选择文档")) {
                if (new File(outFileBean.getPath()).isDirectory()) {
                    load(outFileBean.getPath());
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("filePath", outFileBean.getPath());
                gotoActivity(PDFOutActivity.class, bundle);
            } else {
                // Pick mode: the tapped bean goes to subscribers of code 1538 and the fragment
                // finishes.
                EventBus.getDefault().post(new EventSelect<>(1538, outFileBean));
                finish();
            }
        });
        load(homePath);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind field rvRefresh from the view that the base class returned.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvRefresh once the view is gone; the adapter field is left as it is.
        ButterKnife.unbind(this);
    }

    /**
     * @param filePath 加载该目录下的文件夹和pdf文件
     */
    public void load(String filePath) {
        // Reads the direct children of filePath; a null listing, for example for a non-directory,
        // keeps the previous entries, yet the adapter is still refreshed and the empty check still
        // runs.
        currentFile = new File(filePath);
        File[] files = currentFile.listFiles();
        if (files!=null) {
            fileBeanList.clear();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                FileLocalBean fileBean = new FileLocalBean();
                // The id is the index in the raw listing, so a folder with x.doc then y.pdf gives
                // a single entry whose id is 1.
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
                    // Files are kept only when their type is pdf, as type 4; folders are added
                    // above as type 1 and everything else is dropped.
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
            // Reached after any reload that leaves the list empty, including a failed listing of
            // an empty list.
            showNoData("暂时没有演示文档");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, where the matching unregister happens.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 563 passes the event's boolean to the adapter's edit state; flag 566 reloads the
        // out path root.
        if (event.getFlag() == 563) {
            adapter.setEdit(event.isBool());
        }
        if (event.getFlag() == 566) {
            load(homePath);
        }
    }


}
