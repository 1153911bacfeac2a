/*
 * Sends circle and report requests over the single post method of an ApiService built from
 * ZnzRetrofitUtil when the model is created. Each method writes a requestCode into the caller's
 * map, then either returns the unsent Observable to its caller or passes it to BaseModel.request
 * with a listener. Report list and circle list exist in both forms with the same code, so the two
 * forms only stay in step if both are edited together. Two calls are gated by
 * DorvozaUtils.handleUserLimint on the stored context.
 */
package com.dorvoza.model;

import android.content.Context;

import com.dorvoza.api.ApiService;
import com.dorvoza.utils.DorvozaUtils;
import com.znz.compass.znzlibray.base_znz.BaseModel;
import com.znz.compass.znzlibray.base_znz.IView;
import com.znz.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class CircleModel extends BaseModel {
    private ApiService apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    private Context context;

    public CircleModel(Context context, IView mView) {
        super(context, mView);
        this.context = context;
    }

    /**
     * Uses the three-argument request overload with 2, as requestCircleAudit and
     * requestDeleteReport do; the other listener methods here use the two-argument form.
     */
    public void reuqestReportAdd(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "60010");
        request(apiService.post(postMap), znzHttpListener,2);
    }


    public void requestCircleAdd(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "60000");
        request(apiService.post(postMap), znzHttpListener);
    }

    public void requestCircleUpdate(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "60070");
        request(apiService.post(postMap), znzHttpListener);
    }


    /**
     * Returns the call without subscribing, so no listener is attached here and handling the
     * result is left to whoever subscribes.
     */
    public Observable<ResponseBody> requestReportList(Map<String, String> postMap) {
        postMap.put("requestCode", "60025");
        return apiService.post(postMap);
    }
    public void requestReportList(Map<String, String> postMap,ZnzHttpListener listener) {
        postMap.put("requestCode", "60025");
        request(apiService.post(postMap),listener);
    }

    public void requestReportDetail(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "60030");
        request(apiService.post(postMap), znzHttpListener);
    }


    public Observable<ResponseBody> requestCircleList(Map<String, String> postMap) {
        postMap.put("requestCode", "60020");
        return apiService.post(postMap);
    }
    public void requestCircleList(Map<String, String> postMap,ZnzHttpListener listener) {
        postMap.put("requestCode", "60020");
        request(apiService.post(postMap),listener);
    }

    public void requestCircleDetail(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "60023");
        request(apiService.post(postMap), znzHttpListener);
    }


    /**
     * When handleUserLimint returns true, nothing is sent and the listener is never called, so
     * callers get no callback in that case; the map is also left without a requestCode.
     */
    public void requestReportGrade(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        if (!DorvozaUtils.handleUserLimint(context)) {
            postMap.put("requestCode", "60033");
            request(apiService.post(postMap), znzHttpListener);
        }
    }


    /**
     * Same gate as requestReportGrade: a true result from handleUserLimint skips the request
     * entirely.
     */
    public void requestCircleJoin(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        if (!DorvozaUtils.handleUserLimint(context)) {
            postMap.put("requestCode", "60040");
            request(apiService.post(postMap), znzHttpListener);
        }
    }


    public Observable<ResponseBody> requestMemberList(Map<String, String> postMap) {
        postMap.put("requestCode", "60045");
        return apiService.post(postMap);
    }


    public void requestCircleAudit(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "60049");
        request(apiService.post(postMap), znzHttpListener,2);
    }



    public void requestDeleteReport(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "60053");
        request(apiService.post(postMap), znzHttpListener,2);
    }

}
