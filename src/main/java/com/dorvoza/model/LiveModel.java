/*
 * Issues live-session, question, comment, collection, subject, series and activity requests
 * through the post method of an ApiService created from ZnzRetrofitUtil. Every method writes its
 * requestCode into the caller's map before posting, so the map's other entries carry the
 * parameters and the code selects the operation. Methods returning Observable hand back an
 * unsubscribed call; void methods route the call through BaseModel.request, which delivers results
 * to the listener. Several operations exist in both forms with the same code, and requestLiveApply
 * has two overloads that both send 81000.
 */
package com.dorvoza.model;

import android.content.Context;

import com.dorvoza.api.ApiService;
import com.dorvoza.bean.LiveBean;
import com.znz.compass.znzlibray.base_znz.BaseModel;
import com.znz.compass.znzlibray.base_znz.IView;
import com.znz.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class LiveModel extends BaseModel {
    /**
     * Created once per model object at construction; every method in the class posts through it.
     */
    private ApiService apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    private Context context;

    /**
     * Unlike ChatModel, passes the view on to BaseModel, and keeps the context itself as well.
     */
    public LiveModel(Context context, IView mView) {
        super(context, mView);
        this.context = context;
    }



    /**
     * Passes 2 as the third request argument; requestAddQuestion, requestScoreLive,
     * requestStartLive and requestLiveStateOption do the same, requestLiveDetail passes 3, and the
     * rest use the two-argument overload.
     */
    public void reuqestAddLive(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "80000");
        request(apiService.post(postMap), znzHttpListener, 2);
    }

    /**
     * Shares code 80003 with the listener overload below; changing one code without the other
     * makes the two forms hit different operations.
     */
    public Observable<ResponseBody> requestLiveList(Map<String, String> postMap) {
        postMap.put("requestCode", "80003");
        return apiService.post(postMap);
    }
    /**
     * Uses a V-prefixed code, like requestSaveActivity and the series methods, while most calls
     * here use plain numeric codes.
     */
    public Observable<ResponseBody> requestReadSearchList(Map<String, String> postMap) {
        postMap.put("requestCode", "V280020");
        return apiService.post(postMap);
    }

    public Observable<ResponseBody> requestRecommendLiveList(Map<String, String> postMap) {
        postMap.put("requestCode", "83010");
        return apiService.post(postMap);
    }

    public void requestLiveList(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "80003");
        request(apiService.post(postMap), znzHttpListener);
    }

    public Observable<ResponseBody> requestLiveQuestionList(Map<String, String> postMap) {
        postMap.put("requestCode", "80007");
        return apiService.post(postMap);
    }

    public void requestLiveQuestionList(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "80007");
        request(apiService.post(postMap), znzHttpListener);
    }

    public Observable<ResponseBody> requestLiveFileList(Map<String, String> postMap) {
        postMap.put("requestCode", "80009");
        return apiService.post(postMap);
    }

    public Observable<ResponseBody> requestHomeLiveList(Map<String, String> postMap) {
        postMap.put("requestCode", "89000");
        return apiService.post(postMap);
    }

    public void requestHomeLiveList(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "89000");
        request(apiService.post(postMap), znzHttpListener);
    }

    /**
     * The only listener method here that passes 3 to request, so whatever BaseModel does with that
     * value applies to live detail alone.
     */
    public void requestLiveDetail(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "80005");
        request(apiService.post(postMap), znzHttpListener, 3);
    }


    public void requestLiveApply(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "81000");
        request(apiService.post(postMap), znzHttpListener);
    }

    public void requestLiveApply(Map<String, String> postMap, LiveBean bean, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "81000");
        request(apiService.post(postMap), znzHttpListener);
    }

    public void requestLiveParams(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "82000");
        request(apiService.post(postMap), znzHttpListener);
    }

    public void requestAddQuestion(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "80008");
        request(apiService.post(postMap), znzHttpListener, 2);
    }


    /**
     * Collect add and delete differ only in code, 92000 versus 92001, so a map used for an add can
     * be passed to a delete because put replaces the code.
     */
    public void requestCollectAdd(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "92000");
        request(apiService.post(postMap), znzHttpListener);
    }

    public void requestCollectDelete(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "92001");
        request(apiService.post(postMap), znzHttpListener);
    }

    public void requestScoreLive(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "84000");
        request(apiService.post(postMap), znzHttpListener, 2);
    }

    /**
     * Comment list is offered only as an Observable; there is no listener form for code 84001.
     */
    public Observable<ResponseBody> requestCommentList(Map<String, String> postMap) {
        postMap.put("requestCode", "84001");
        return apiService.post(postMap);
    }

    public void requestStartLive(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "83000");
        request(apiService.post(postMap), znzHttpListener, 2);
    }


    public void requestLiveStateOption(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {

        postMap.put("requestCode", "83003");
        request(apiService.post(postMap), znzHttpListener, 2);
    }

    /**
     * Subject list and series list come in both forms; series types and live files only as
     * Observable.
     */
    public Observable<ResponseBody> requestSubjectList(Map<String, String> postMap) {
        postMap.put("requestCode", "85001");
        return apiService.post(postMap);
    }

    public void requestSubjectList(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "85001");
        request(apiService.post(postMap),znzHttpListener);
    }

    public void requestSubjectDetail(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "85003");
        request(apiService.post(postMap),znzHttpListener);
    }

    public void requestJoinUserList(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "81009");
        request(apiService.post(postMap),znzHttpListener);
    }

    public void requestSaveActivity(Map<String, String> map, ZnzHttpListener listener) {
        map.put("requestCode","V260000");
        request(apiService.post(map),listener);
    }

    public Observable<ResponseBody> requestSeriesTypeList(Map<String,String> map){
        map.put("requestCode","V385020");
        return apiService.post(map);
    }
    public void requestSeriesList(Map<String,String>map,ZnzHttpListener listener){
        map.put("requestCode","V385000");
        request(apiService.post(map),listener);
    }
    /**
     * Observable twin of the listener method above; both send V385000.
     */
    public Observable<ResponseBody> requestSeriesList(Map<String,String>map){
        map.put("requestCode","V385000");
        return apiService.post(map);
    }
    /**
     * Offered only in listener form; nothing here adds an identifying key, so the caller's map
     * must already hold whatever selects the series.
     */
    public void requestSeriesDetail(Map<String,String>map,ZnzHttpListener listener){
        map.put("requestCode","V385003");
        request(apiService.post(map),listener);
    }

}
