/*
 * Lists the files attached to one live session and marks which of them already exist as PDFs in
 * the app's local file folder. The folder is scanned into localFileList during setup and again
 * after each refresh. The refresh appends the server's FileBean list, then matches each entry's
 * att_name plus ".pdf" against the scanned names. isFromSeries, false unless given, is passed to
 * FileLivingListAdapter.
 */
package com.dorvoza.ui.livetys;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dorvoza.R;
import com.dorvoza.adapter.FileLivingListAdapter;
import com.dorvoza.bean.FileBean;
import com.dorvoza.bean.FileLocalBean;
import com.dorvoza.model.LiveModel;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base.BaseListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class TLiveFileListFragment extends BaseListFragment<LiveModel, FileBean> {

    private String id;
    private boolean isFromSeries;

    /**
     * Names of the scanned local entries, rebuilt from localFileList on each refresh and used only
     * for the downloaded check.
     */
    private List<String> localFileNames = new ArrayList<>();
    private List<FileLocalBean> localFileList = new ArrayList<>();

    public static TLiveFileListFragment newInstance(String id, boolean isFromSeries) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("isFromSeries", isFromSeries);
        TLiveFileListFragment fragment = new TLiveFileListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout, 1};
    }

    @Override
    protected void initializeVariate() {
        mModel = new LiveModel(activity, this);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            isFromSeries = getArguments().getBoolean("isFromSeries", false);    //默认为false
        }
        // Scans the local folder before any server data exists; the scan is repeated in
        // onRefreshSuccess before matching.
        load(mDataManager.getFilePath());
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new FileLivingListAdapter(context, dataList);
        rvRefresh.setAdapter(adapter);
        ((FileLivingListAdapter) adapter).setFromSeries(isFromSeries);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The list request carries only live_id added here, plus whatever the base class already
        // put in params.
        params.put("live_id", id);
        return mModel.requestLiveFileList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSONArray.parseArray(response, FileBean.class));
        // Rescanning here picks up files saved since setup, so a file downloaded in the meantime
        // is flagged on the next refresh.
        load(mDataManager.getFilePath());
        localFileNames.clear();
        for (FileLocalBean fileLocalBean : localFileList) {
            localFileNames.add(fileLocalBean.getName());
        }
        for (FileBean fileBean : dataList) {
            // Example: an entry with att_name "lesson1" is flagged when the folder holds
            // "lesson1.pdf"; a local entry named just "lesson1" does not match.
            if (localFileNames.contains(fileBean.getAtt_name() + ".pdf")) {
                fileBean.setDownloaded(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }


    /**
     * Rebuilds localFileList from the direct children of path, keeping directories as type 1 and
     * files whose type resolves to "pdf" as type 4, and skipping everything else. Ids are listing
     * indexes, so skipped files leave gaps. If listFiles returns null, as when path is not a
     * directory, the previous list is kept.
     */
    public void load(String path) {
        File[] files = new File(path).listFiles();
        if (files != null) {
            localFileList.clear();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                FileLocalBean fileBean = new FileLocalBean();
                fileBean.setId("" + i);
                fileBean.setName(file.getName());
                fileBean.setPath(file.getPath());
                if (file.isDirectory()) {
                    fileBean.setType(1);
                    localFileList.add(fileBean);
                }
                if (file.isFile()) {
                    switch (DorvozaUtils.getFileType(file.getName())) {
                        case "pdf":
                            fileBean.setType(4);
                            localFileList.add(fileBean);
                            break;
                    }
                }
            }
        }
    }

}
