package com.znz.compass.znzlibray.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base_znz.IModel;
import com.znz.compass.znzlibray.base_znz.IView;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.utils.ActivityStackManager;
import com.znz.compass.znzlibray.views.ZnzToolBar;

import butterknife.ButterKnife;

/**
 * Base of the app's activities. onCreate runs, in this order: fields (activity, context,
 * mDataManager) and the activity stack; getLayoutResource(); setContentView(res[0]); the toolbar
 * (res[1]: 1 = title, 2 = search; absent = the layout brings its own); ButterKnife.bind;
 * initializeVariate(); initializeNavigation(); initializeView(); loadDataFromServer().
 */
public abstract class BaseActivity<M extends IModel> extends ZnzBaseActivity implements IView {
    public Activity activity;
    public Context context;
    public DataManager mDataManager;
    public M mModel;
    /** Log tag: the simple class name. */
    protected String TAG = getClass().getSimpleName();
    protected ZnzToolBar znzToolBar;
    /** The toolbar's title view (ZnzToolBar.getTvNavTitle()). */
    protected TextView tvNavTitle;
    /** true: a tap outside an EditText does not hide the keyboard. */
    protected boolean isNoEditFocusHandle;
    /** true: do not call loadDataFromServer() again when the network comes back. */
    protected boolean noReload;
    /** 0 none, 1 title, 2 search (getLayoutResource()[1]). */
    protected int toolbarMode;

    private ProgressDialog progressDialog;
    private final PageStates pageStates = new PageStates();
    private boolean networkLost;
    private BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mDataManager = DataManager.getInstance(this);
        ActivityStackManager.getInstance().pushActivity(this);
        int[] res = getLayoutResource();
        setContentView(res[0]);
        toolbarMode = res.length > 1 ? res[1] : 0;
        initToolbar();
        ButterKnife.bind(this);
        initializeVariate();
        initializeNavigation();
        beforeInitializeView();
        initializeView();
        loadDataFromServer();
        afterLoadDataFromServer();
        watchNetwork();
    }

    @Override
    protected void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        hidePd();
        ActivityStackManager.getInstance().popActivity(this);
        super.onDestroy();
    }

    /** {layout} | {layout, 1} title toolbar | {layout, 2} search toolbar. */
    protected abstract int[] getLayoutResource();

    protected abstract void initializeVariate();

    protected abstract void initializeNavigation();

    protected abstract void initializeView();

    protected abstract void loadDataFromServer();

    /** List bases: set up the list before initializeView. */
    void beforeInitializeView() {
    }

    /** List bases: start the first page. */
    void afterLoadDataFromServer() {
    }

    private void initToolbar() {
        View bar = findViewById(R.id.znzToolBar);
        znzToolBar = bar instanceof ZnzToolBar ? (ZnzToolBar) bar : null;
        if (znzToolBar == null) {
            return;
        }
        tvNavTitle = znzToolBar.getTvNavTitle();
        if (toolbarMode == 1 || toolbarMode == 2) {
            znzToolBar.setSearchMode(toolbarMode == 2);
        }
    }

    /** The toolbar's title ("" allowed). */
    protected void setTitleName(String title) {
        String text = title == null ? "" : title;
        if (tvNavTitle != null) {
            tvNavTitle.setText(text);
        } else if (znzToolBar != null) {
            znzToolBar.setTitleName(text);
        } else {
            setTitle(text);
        }
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens cls, closing the screens above an existing instance of it. */
    protected void gotoActivityWithClearStack(Class<?> cls) {
        gotoActivityWithClearStack(cls, null);
    }

    protected void gotoActivityWithClearStack(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Where a state overlay goes when the layout has no state view: the layout root. */
    private ViewGroup stateHost() {
        ViewGroup content = findViewById(android.R.id.content);
        View root = content == null || content.getChildCount() == 0 ? null : content.getChildAt(0);
        return StateOverlay.canHost(root) ? (ViewGroup) root : content;
    }

    /** Page loading state (the layout's ZnzRemind / CoordinatorLayoutWithLoading, else an overlay). */
    @Override
    public void showLoding() {
        pageStates.showLoading(findViewById(android.R.id.content), stateHost());
    }

    @Override
    public void hideLoding() {
        pageStates.hideLoading(findViewById(android.R.id.content));
    }

    /** Modal progress dialog. */
    @Override
    public void showPd() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.znz_loading));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hidePd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showNoData() {
        showNoData(null);
    }

    /** No-data state with the text (null: the default text). */
    protected void showNoData(String text) {
        pageStates.showNoData(findViewById(android.R.id.content), stateHost(), text);
    }

    protected void hideNoData() {
        pageStates.hideNoData(findViewById(android.R.id.content));
    }

    /** Swipe-to-go-back switch. This base installs no swipe-back gesture, so there is nothing to turn off. */
    protected void setSwipeBackEnable(boolean enable) {
    }

    /** Default: shows the llNetworkStatus bar. */
    protected void onNetworkDisConnected() {
        View bar = findViewById(R.id.llNetworkStatus);
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
    }

    /** Default: hides the llNetworkStatus bar and, unless noReload, loads the data again. */
    protected void onNetworkConnected() {
        View bar = findViewById(R.id.llNetworkStatus);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
        if (!noReload) {
            loadDataFromServer();
        }
    }

    private void watchNetwork() {
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                boolean connected = info != null && info.isConnected();
                if (!connected && !networkLost) {
                    networkLost = true;
                    onNetworkDisConnected();
                } else if (connected && networkLost) {
                    networkLost = false;
                    onNetworkConnected();
                }
            }
        };
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** A tap outside the focused EditText hides the keyboard (unless isNoEditFocusHandle). */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isNoEditFocusHandle && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect r = new Rect();
                focus.getGlobalVisibleRect(r);
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY()) && mDataManager != null) {
                    mDataManager.toggleOffInputSoft(focus);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
