package com.dorvoza.model;

import android.content.Context;

import com.dorvoza.api.ApiService;
import com.znz.compass.znzlibray.base_znz.BaseModel;
import com.znz.compass.znzlibray.base_znz.IView;
import com.znz.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * App-wide requests (adverts, version, agreements, industries, search, messages) and the
 * file uploads. Each method writes its "requestCode" (the "C" family) into the caller's map before
 * posting. Uploads go through the multipart route with the file in part "file"; the reply of
 * uploadImage carries the stored file's URL in the top-level "filePath", the two moderated uploads
 * reply with "object" = [{path, maxLevel}].
 */
public class CommonModel extends BaseModel {
    private ApiService apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    private Context context;

    public CommonModel(Context context, IView mView) {
        super(context, mView);
        this.context = context;
    }

    /**
     * Adverts of a position (START_PAGE for the splash screen).
     */
    public void requestNewsList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0001");
        request(apiService.post(params), listener);
    }

    /**
     * Latest app version of type (2 = Android).
     */
    public void requestCheckVersion(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0002");
        request(apiService.post(params), listener);
    }

    public void requestAgreementStatus(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0003");
        request(apiService.post(params), listener);
    }

    /**
     * Marks the agreement type (1..4) as read by user_id.
     */
    public void requestChangeAgreement(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0004");
        request(apiService.post(params), listener);
    }

    /**
     * Two-level industry categories of org_id.
     */
    public void requestIndustryCategory(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0005");
        request(apiService.post(params), listener);
    }

    /**
     * Global search for search_content: {spList, mtList, recReadList, userList}.
     */
    public void requestSearch(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0006");
        request(apiService.post(params), listener);
    }

    /**
     * Number of unread messages of user_id: {"count": n}.
     */
    public void requestMessageUnRead(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0007");
        request(apiService.post(params), listener);
    }

    /**
     * System messages of user_id, paged (MessageBean rows).
     */
    public Observable<ResponseBody> requestMessageList(Map<String, String> params) {
        params.put("requestCode", "C0011");
        return apiService.post(params);
    }

    /**
     * Marks the message id (all messages of user_id when id is absent) as read.
     */
    public void requestMessageRead(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "C0012");
        request(apiService.post(params), listener);
    }

    /**
     * News about the reads of user_id (comments, likes, recommendations), paged
     * (ReadMessageBean rows).
     */
    public Observable<ResponseBody> requestReadMessageList(Map<String, String> params) {
        params.put("requestCode", "C0013");
        return apiService.post(params);
    }

    public void uploadImage(String localPath, ZnzHttpListener listener) {
        upload("C0008", localPath, listener);
    }

    /**
     * Image upload with moderation: maxLevel "0" ok, "1" needs review, "2" refused.
     */
    public void uploadImageWithAuth(String localPath, ZnzHttpListener listener) {
        upload("C0009", localPath, listener);
    }

    /**
     * Attachment upload with moderation, same reply as uploadImageWithAuth.
     */
    public void uploadFileWithAuth(String localPath, ZnzHttpListener listener) {
        upload("C0010", localPath, listener);
    }

    private void upload(String code, String localPath, ZnzHttpListener listener) {
        File file = new File(localPath == null ? "" : localPath);
        if (!file.isFile()) {
            listener.onFail("文件不存在");
            return;
        }
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        if (mime == null) {
            mime = "application/octet-stream";
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(mime), file));
        Map<String, RequestBody> map = new HashMap<>();
        map.put("requestCode", RequestBody.create(MediaType.parse("text/plain"), code));
        request(apiService.upload(part, map), listener, 2);
    }
}
