package com.dorvoza.model;

import android.content.Context;

import com.dorvoza.api.ApiService;
import com.znz.compass.znzlibray.base_znz.BaseModel;
import com.znz.compass.znzlibray.base_znz.IView;
import com.znz.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * User, follow, read, preference and order requests. Each method writes its "requestCode" into the
 * caller's map before posting. Where a method of the same name exists on another model it sends the
 * same code (10002, 81009, 92000, 92001, V280020); the others use the "U" family. Submit actions
 * pass 2 as the extra request argument, like the submit calls of LiveModel.
 */
public class UserModel extends BaseModel {
    private ApiService apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    private Context context;

    public UserModel(Context context, IView mView) {
        super(context, mView);
        this.context = context;
    }

    /**
     * Guest sign-in by device (eq_number); the reply is a UserBean with type "0".
     */
    public void reuqestVisitor(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0001");
        request(apiService.post(params), listener);
    }

    /**
     * Sends the SMS code for mobile (type, validate = captcha token).
     */
    public void requestCode(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0002");
        request(apiService.post(params), listener);
    }

    /**
     * Phone + SMS code sign-in/registration (mobile, vstatus, wechat, org_id, eq_number).
     */
    public void reuqestRegister(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0003");
        // a phone sign-in without WeChat has no open id: no field rather than a null one (Retrofit refuses nulls)
        params.values().removeIf(java.util.Objects::isNull);
        request(apiService.post(params), listener, 2);
    }

    /**
     * Account sign-in (username, password).
     */
    public void requestPassword(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0004");
        request(apiService.post(params), listener, 2);
    }

    /**
     * Push alias of user_id; the reply holds "slias".
     */
    public void requestAlias(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0005");
        request(apiService.post(params), listener);
    }

    /**
     * Profile of user_id as seen by login_user_id. Same code as ChatModel.requestUserInfo.
     */
    public void requestUserInfo(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "10002");
        request(apiService.post(params), listener);
    }

    /**
     * The analyst card of user_id (score, tags).
     */
    public void requestMineInfo(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0006");
        request(apiService.post(params), listener);
    }

    /**
     * Saves the profile with a business card; the data goes to review.
     */
    public void requestInfo(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0007");
        request(apiService.post(params), listener, 2);
    }

    /**
     * Saves avatar, name and company without a card.
     */
    public void requestInfoWithoutAuth(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0008");
        request(apiService.post(params), listener, 2);
    }

    /**
     * Analyst certification request.
     */
    public void requestLiveApprove(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0009");
        request(apiService.post(params), listener, 2);
    }

    /**
     * Analysts filtered by name / ind_id.
     */
    public void requestAnalystList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0010");
        request(apiService.post(params), listener);
    }

    /**
     * Recommended analysts.
     */
    public Observable<ResponseBody> requestAnalyRecommendList(Map<String, String> params) {
        params.put("requestCode", "U0011");
        return apiService.post(params);
    }

    public void requestAnalyRecommendList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0011");
        request(apiService.post(params), listener);
    }

    /**
     * "People you may like".
     */
    public void requestLikeUseList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0012");
        request(apiService.post(params), listener);
    }

    /**
     * "People you may like", paged.
     */
    public Observable<ResponseBody> requestLikeList(Map<String, String> params) {
        params.put("requestCode", "U0013");
        return apiService.post(params);
    }

    /**
     * Users by name.
     */
    public void requestAllUserList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0014");
        request(apiService.post(params), listener);
    }

    /**
     * Users matching search_content, paged.
     */
    public Observable<ResponseBody> requestUserSearchList(Map<String, String> params) {
        params.put("requestCode", "U0015");
        return apiService.post(params);
    }

    /**
     * Speakers of live_id.
     */
    public void requestLiveGuestList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0016");
        request(apiService.post(params), listener);
    }

    /**
     * Sign-up list of live_id. Same code as LiveModel.requestJoinUserList.
     */
    public Observable<ResponseBody> requestJoinUserList(Map<String, String> params) {
        params.put("requestCode", "81009");
        return apiService.post(params);
    }

    /**
     * Follow a user (type 2, b_user_id) or a team (type 4, group_id); the reply holds "gz_id".
     */
    public void requestAddUserFocus(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0017");
        request(apiService.post(params), listener);
    }

    /**
     * Unfollow by id (the follow row id, gz_id).
     */
    public void requestDeleteUserFocus(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0018");
        request(apiService.post(params), listener);
    }

    /**
     * Fans (type 1) or follows (type 2) of user_id.
     */
    public Observable<ResponseBody> requestUserList(Map<String, String> params) {
        params.put("requestCode", "U0019");
        return apiService.post(params);
    }

    public void requestUserList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0019");
        request(apiService.post(params), listener);
    }

    /**
     * Fan groups of user_id.
     */
    public void requestUserGroupList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0020");
        request(apiService.post(params), listener);
    }

    /**
     * Moves the follow rows ids (csv) into group_id.
     */
    public void requestUpdateUserListGroup(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0021");
        request(apiService.post(params), listener);
    }

    /**
     * Turns recommendations from user_id off ("2") or on ("1").
     */
    public void requestShield(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0022");
        request(apiService.post(params), listener);
    }

    /**
     * Team (org_group_ids) follow and shield state.
     */
    public void requestTeamDetail(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0023");
        request(apiService.post(params), listener);
    }

    /**
     * Members of the team org_group_ids.
     */
    public void requestTeamUserList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0024");
        request(apiService.post(params), listener);
    }

    /**
     * Sets is_shield_group on the team follow row id.
     */
    public void requestTeamShield(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0025");
        request(apiService.post(params), listener);
    }

    /**
     * Dictionary entries of code (PER_ATT, ORG, SPE_FIELD, POST, MAX_ATT).
     */
    public void requestDictionary(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0026");
        request(apiService.post(params), listener);
    }

    /**
     * Flat industry list.
     */
    public void requestIndustry(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0027");
        request(apiService.post(params), listener);
    }

    /**
     * Industry categories with the user's selected preferences.
     */
    public void requestInterestParent(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0028");
        request(apiService.post(params), listener);
    }

    /**
     * Saves the preferences (pre_list JSON).
     */
    public void requestInterestParentUpdate(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0029");
        request(apiService.post(params), listener, 2);
    }

    /**
     * Suggested preference tags.
     */
    public void requestIndustryRecommendList(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0030");
        request(apiService.post(params), listener);
    }

    /**
     * Publishes a read (type 1 text, 2 html, 3 link).
     */
    public void requestPublisRead(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0031");
        request(apiService.post(params), listener, 2);
    }

    /**
     * Reads recommended to login_user_id, paged.
     */
    public Observable<ResponseBody> requestReadList(Map<String, String> params) {
        params.put("requestCode", "U0032");
        return apiService.post(params);
    }

    /**
     * The user's own reads, paged.
     */
    public Observable<ResponseBody> requestReadMineList(Map<String, String> params) {
        params.put("requestCode", "U0033");
        return apiService.post(params);
    }

    /**
     * The user's favourite reads, paged.
     */
    public Observable<ResponseBody> requestReadFavList(Map<String, String> params) {
        params.put("requestCode", "U0034");
        return apiService.post(params);
    }

    /**
     * Reads of a team (org_group_ids), paged.
     */
    public Observable<ResponseBody> requestReadGroupList(Map<String, String> params) {
        params.put("requestCode", "U0035");
        return apiService.post(params);
    }

    /**
     * Reads of one user (user_id), paged.
     */
    public Observable<ResponseBody> requestReadOnesList(Map<String, String> params) {
        params.put("requestCode", "U0036");
        return apiService.post(params);
    }

    /**
     * Reads matching search_content, paged. Same code as LiveModel.requestReadSearchList.
     */
    public Observable<ResponseBody> requestReadSearchList(Map<String, String> params) {
        params.put("requestCode", "V280020");
        return apiService.post(params);
    }

    /**
     * One read (id) as seen by login_user_id.
     */
    public void requestReadDetail(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0037");
        request(apiService.post(params), listener);
    }

    /**
     * Likes the read rec_read_id.
     */
    public void requestReadLike(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0038");
        request(apiService.post(params), listener);
    }

    /**
     * Recommends the read id again to user_groups.
     */
    public void requestReadRecommend(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0039");
        request(apiService.post(params), listener);
    }

    /**
     * Lists (state 2) or delists (state 3) the read id.
     */
    public void requestReadStateOption(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0040");
        request(apiService.post(params), listener);
    }

    /**
     * Comments on a read (level 1) or replies to a comment (level 2).
     */
    public void requestReadCommentAdd(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0041");
        request(apiService.post(params), listener, 2);
    }

    /**
     * Despite its name: the comment list of the read fk_id, paged; the reply carries "commentCount".
     */
    public Observable<ResponseBody> requestReadRecommendList(Map<String, String> params) {
        params.put("requestCode", "U0042");
        return apiService.post(params);
    }

    /**
     * Adds a favourite (bk_id, type). Same code as LiveModel.requestCollectAdd.
     */
    public void requestCollectAdd(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "92000");
        request(apiService.post(params), listener);
    }

    /**
     * Removes the favourite id. Same code as LiveModel.requestCollectDelete.
     */
    public void requestCollectDelete(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "92001");
        request(apiService.post(params), listener);
    }

    /**
     * The user's favourite lives, paged.
     */
    public Observable<ResponseBody> requestMineFavList(Map<String, String> params) {
        params.put("requestCode", "U0043");
        return apiService.post(params);
    }

    /**
     * Wallet balance of user_id ("assets").
     */
    public void requestQueryMoney(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0044");
        request(apiService.post(params), listener);
    }

    /**
     * Creates an order; the reply holds "order_code".
     */
    public void requestOrderAdd(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0045");
        request(apiService.post(params), listener, 2);
    }

    /**
     * WeChat prepay fields for order_code.
     */
    public void requestPayWxParams(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0046");
        request(apiService.post(params), listener);
    }

    /**
     * Alipay order string for order_code (in "object").
     */
    public void requestPayAliParams(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0047");
        request(apiService.post(params), listener);
    }

    /**
     * Reports the client pay result of order_code to the server.
     */
    public void requestChagePayStatus(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0048");
        request(apiService.post(params), listener);
    }

    /**
     * Bill rows of the wallet of user_id, paged (MoneyBean money, type, remark, create_time).
     */
    public Observable<ResponseBody> requestBillList(Map<String, String> params) {
        params.put("requestCode", "U0051");
        return apiService.post(params);
    }

    /**
     * VIP levels of org_id.
     */
    public void requestVIPLevel(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0049");
        request(apiService.post(params), listener);
    }

    /**
     * Sends feedback content.
     */
    public void requestUserFeedBack(Map<String, String> params, ZnzHttpListener listener) {
        params.put("requestCode", "U0050");
        request(apiService.post(params), listener, 2);
    }
}
