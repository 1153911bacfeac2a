package com.znz.compass.znzlibray.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base_znz.IModel;
import com.znz.compass.znzlibray.base_znz.IView;
import com.znz.compass.znzlibray.common.DataManager;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. activity/context/mDataManager are set in onAttach; onCreateView
 * inflates getLayoutResource()[0] and binds it (ButterKnife); once the view exists
 * (onViewCreated) it runs initializeVariate(), initializeNavigation(), initializeView(),
 * loadDataFromServer().
 */
public abstract class BaseFragment<M extends IModel> extends ZnzBaseFragment implements IView {
    public Activity activity;
    public Context context;
    public DataManager mDataManager;
    public M mModel;
    /** Log tag: the simple class name. */
    protected String TAG = getClass().getSimpleName();
    /** The fragment's root view: anchor for popups shown over this fragment. */
    protected View floatView;
    /** getLayoutResource()[1] when given, else 0. */
    protected int toolbarMode;

    private final PageStates pageStates = new PageStates();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        activity = getActivity();
        context = ctx;
        mDataManager = DataManager.getInstance(ctx);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int[] res = getLayoutResource();
        toolbarMode = res.length > 1 ? res[1] : 0;
        rootView = inflater.inflate(res[0], container, false);
        floatView = rootView;
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeVariate();
        initializeNavigation();
        beforeInitializeView();
        initializeView();
        loadDataFromServer();
        afterLoadDataFromServer();
    }

    @Override
    public void onDestroyView() {
        pageStates.clear();
        super.onDestroyView();
    }

    /** {layout} | {layout, 1}. */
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

    /** Finishes the host activity. */
    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private View root() {
        return rootView != null ? rootView : getView();
    }

    /** Where a state overlay goes when the layout has no state view: the root (if it can hold one). */
    private ViewGroup stateHost() {
        View root = root();
        return StateOverlay.canHost(root) ? (ViewGroup) root : null;
    }

    /** Page loading state (the layout's ZnzRemind / CoordinatorLayoutWithLoading, else an overlay). */
    @Override
    public void showLoding() {
        pageStates.showLoading(root(), stateHost());
    }

    @Override
    public void hideLoding() {
        pageStates.hideLoading(root());
    }

    /** Progress dialog of the host activity (when it is a BaseActivity). */
    @Override
    public void showPd() {
        if (activity instanceof IView) {
            ((IView) activity).showPd();
        }
    }

    @Override
    public void hidePd() {
        if (activity instanceof IView) {
            ((IView) activity).hidePd();
        }
    }

    protected void showNoData() {
        showNoData(null);
    }

    /** No-data state with the text (null: the default text). */
    protected void showNoData(String text) {
        pageStates.showNoData(root(), stateHost(), text);
    }

    protected void hideNoData() {
        pageStates.hideNoData(root());
    }
}
