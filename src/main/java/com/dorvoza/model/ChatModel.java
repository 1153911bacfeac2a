/*
 * Builds chat requests on the shared post endpoint. Each method stamps the caller's map with its
 * own requestCode and hands the call to BaseModel.request, which reports through the given
 * listener; the constructor passes no view to BaseModel.
 */
package com.dorvoza.model;

import android.content.Context;

import com.dorvoza.api.ApiService;
import com.znz.compass.znzlibray.base_znz.BaseModel;
import com.znz.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.Map;

public class ChatModel  extends BaseModel{
    private ApiService apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    private Context context;
    public ChatModel(Context context) {
        super(context, null);
        this.context = context;
    }

    /**
     * Map.put changes the caller's map and overwrites any requestCode already in it, so a map
     * reused across these methods carries the last code set; a null map throws
     * NullPointerException.
     */
    public void requestUserInfo(Map<String, String> postMap, ZnzHttpListener znzHttpListener) {
        postMap.put("requestCode", "10002");
        request(apiService.post(postMap), znzHttpListener);
    }
    public void requestGroupInfo(Map<String,String>postMap,ZnzHttpListener listener){
        postMap.put("requestCode","V290011");
        request(apiService.post(postMap),listener);
    }

    public void requestChatHistoryList(Map<String, String> map, ZnzHttpListener listener) {
        map.put("requestCode","V290020");
        request(apiService.post(map),listener);
    }
}
