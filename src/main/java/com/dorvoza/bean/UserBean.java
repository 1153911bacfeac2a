/*
 * Holds one user's profile as loose fields, mostly Strings. Their snake_case names, such as
 * user_id, org_id, auth_state and ly_count, match keys in Constants.User. There are also six
 * boolean flags (checked, yes, no, focus, audited, circle creator), which default to false. Every
 * accessor reads or writes only its own field, with no validation or conversion. The one exception
 * is getName, which changes what it returns when the stored name is a mobile number. Fields and
 * accessors are declared in mixed order, and that order carries no meaning.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;
import com.znz.compass.znzlibray.utils.StringUtil;

public class UserBean extends BaseZnzBean {
    /**
     * user_id, id, b_user_id and gz_id are four separate fields, and no accessor falls back from
     * one to another. A caller must read the one that was actually filled.
     */
    private String user_id;//用户ID
    private String name;
    private String mobile;
    /**
     * Unlike the String fields, these flags are primitives, so an unset flag reads as false rather
     * than null.
     */
    private boolean isChecked;

    /**
     * isYes and isNo are independent. Nothing here clears one when the other is set, so both can
     * be true, or both false, at once.
     */
    private boolean isYes;
    private boolean isNo;

    private boolean isFocus;
    /**
     * Counts such as follow_count, fans_count, ly_count and hy_count are held as text. Any
     * arithmetic needs the caller to parse them and to handle null or non-numeric values.
     */
    private String follow_count;
    private String dis_state;
    private String org_name;//机构名称
    private String fans_count;
    private String email;
    private String assets;
    private String head_img;
    private String mobile_state;//手机验证状态
    private String qua_cer;
    /**
     * auth_state, dis_state, mobile_state and status are state codes kept as Strings, and this
     * bean does not define which values they take.
     */
    private String auth_state;
    private String card_img;
    private String industry_name;
    private String post;
    private String type;
    private String status;
    private String sex;
    private String pre_exp;
    private String org_id;
    private String wechat;
    private boolean isAudited;
    /**
     * vip_end_time and is_vip are stored separately and never cross-checked, so VIP status is not
     * derived from the end time here.
     */
    private String vip_end_time;//vip到期时间
    private String company_profile;
    private String is_vip;

    private String res;

    public String getLy_count() {
        return ly_count;
    }

    public void setLy_count(String ly_count) {
        this.ly_count = ly_count;
    }

    public String getHy_count() {
        return hy_count;
    }

    public void setHy_count(String hy_count) {
        this.hy_count = hy_count;
    }

    /**
     * These field names equal the key strings Constants.User.LY_COUNT and HY_COUNT, so changing
     * one side alone makes them stop matching.
     */
    private String ly_count;
    private String hy_count;

    public String getData_state_time() {
        return data_state_time;
    }

    public void setData_state_time(String data_state_time) {
        this.data_state_time = data_state_time;
    }

    /**
     * data_state_time is set independently of data_state, and no accessor updates one when the
     * other changes.
     */
    private String data_state_time;
    public String getCompany_profile() {
        return company_profile;
    }

    /**
     * Under JavaBean naming, isChecked()/setChecked() expose a property called checked while the
     * field is named isChecked. A mapper that reads fields and one that reads accessors therefore
     * see different names. The same pairing holds for isYes, isNo, isAudited, isCircleCreator and
     * isFocus.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getIs_shield_hy_group() {
        return is_shield_hy_group;
    }

    public void setIs_shield_hy_group(String is_shield_hy_group) {
        this.is_shield_hy_group = is_shield_hy_group;
    }

    public String getIs_shield_my_group() {
        return is_shield_my_group;
    }

    public void setIs_shield_my_group(String is_shield_my_group) {
        this.is_shield_my_group = is_shield_my_group;
    }

    public String getIs_shield_fs_group() {
        return is_shield_fs_group;
    }

    public void setIs_shield_fs_group(String is_shield_fs_group) {
        this.is_shield_fs_group = is_shield_fs_group;
    }

    /**
     * The three shield settings are Strings, not booleans, so their meaning rests on the string
     * values a caller compares against.
     */
    private String is_shield_hy_group;
    private String is_shield_my_group;
    private String is_shield_fs_group;


    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    private String effect;
    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    private String activity;
    private String p_post_name;
    public String getP_post_name() {
        return p_post_name;
    }

    public void setP_post_name(String p_post_name) {
        this.p_post_name = p_post_name;
    }
    public boolean isYes() {
        return isYes;
    }

    public void setYes(boolean yes) {
        isYes = yes;
    }

    public boolean isNo() {
        return isNo;
    }

    public void setNo(boolean no) {
        isNo = no;
    }
    private boolean isCircleCreator;
    public boolean isAudited() {
        return isAudited;
    }

    public void setAudited(boolean audited) {
        isAudited = audited;
    }

    public boolean isCircleCreator() {
        return isCircleCreator;
    }

    public void setCircleCreator(boolean circleCreator) {
        isCircleCreator = circleCreator;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * user_name, username and name are three distinct fields, and only name passes through the
     * mobile check in getName.
     */
    private String user_name;

    public String getAuth_org_name() {
        return auth_org_name;
    }

    public void setAuth_org_name(String auth_org_name) {
        this.auth_org_name = auth_org_name;
    }

    private String auth_org_name;
    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    /**
     * score is text like the counts, so compare or sum it only after parsing.
     */
    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPre_exp() {
        return pre_exp;
    }

    public void setPre_exp(String pre_exp) {
        this.pre_exp = pre_exp;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getPer_att_name() {
        return per_att_name;
    }

    public void setPer_att_name(String per_att_name) {
        this.per_att_name = per_att_name;
    }

    /**
     * post, post_name and p_post_name are separate fields with no link between them.
     */
    private String post_name;
    private String per_att_name;
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    private String access_token;

    public String getMobile_state() {
        return mobile_state;
    }

    public void setMobile_state(String mobile_state) {
        this.mobile_state = mobile_state;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getData_state() {
        return data_state;
    }

    public void setData_state(String data_state) {
        this.data_state = data_state;
    }

    private String data_state;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getAuth_state() {
        return auth_state;
    }

    public void setAuth_state(String auth_state) {
        this.auth_state = auth_state;
    }

    public String getDis_state() {
        return dis_state;
    }

    public void setDis_state(String dis_state) {
        this.dis_state = dis_state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public String getQua_cer() {
        return qua_cer;
    }

    public void setQua_cer(String qua_cer) {
        this.qua_cer = qua_cer;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getCard_img() {
        return card_img;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public void setCompany_profile(String company_profile) {
        this.company_profile = company_profile;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    /**
     * The raw value stays in the field; only the returned string is changed. Passing getName()
     * back into setName would store the altered text in place of the original number whenever
     * getSignPhone changes it.
     */
    public String getName() {
        //名称为手机号时返回打码后的号码
        return StringUtil.isMobile(name) ? StringUtil.getSignPhone(name) : name;
    }

    /**
     * Stores the value as given, so a mobile number is kept in full and changed only on read.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPersonal_attribute() {
        return personal_attribute;
    }

    public void setPersonal_attribute(String personal_attribute) {
        this.personal_attribute = personal_attribute;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The name frist_pinyin stands as spelled, and both accessors carry the same spelling.
     */
    public String getFrist_pinyin() {
        return frist_pinyin;
    }

    public void setFrist_pinyin(String frist_pinyin) {
        this.frist_pinyin = frist_pinyin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getB_user_id() {
        return b_user_id;
    }

    public void setB_user_id(String b_user_id) {
        this.b_user_id = b_user_id;
    }

    public String getGz_id() {
        return gz_id;
    }

    public void setGz_id(String gz_id) {
        this.gz_id = gz_id;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    /**
     * These fields are declared after their accessors; Java allows this, and it does not affect
     * the bean.
     */
    private String personal_attribute;
    private String username;
    private String frist_pinyin;
    private String id;
    private String b_user_id;
    private String gz_id;


}
