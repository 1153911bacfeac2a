/*
 * Gathers app-wide constants: timing values, a date pattern, key strings and int codes grouped
 * into nested interfaces. Members of those interfaces are implicitly public, static and final, so
 * callers read them as Constants.User.ID and similar. IS_LOOKING_LIVE is the only mutable field,
 * shared by every reader in the process.
 */
package com.dorvoza.common;

/**
 * 常量文件
 */
public class Constants {
    public final static String GENSEE_ACCOUNT = "YOUR_GENSEE_ACCOUNT";
    /**
     * 30 * 1000 gives 30000, which is 30 seconds when read as milliseconds.
     */
    public final static int LIVE_REFRESH_HEAD = 30 * 1000;//直播间刷新头部信息
    /**
     * A plain static flag, not volatile, that keeps its value for the life of the process until
     * code resets it.
     */
    public static boolean IS_LOOKING_LIVE = false;//正在看直播
    /**
     * The pattern gives two-digit month and day, then 24-hour hour and minute, with no year or
     * seconds.
     */
    public final static String LIVE_TIME_FORMAT = "MM/dd HH:mm";
    public final static int ALIAS_SEQUENCE = 819;

    public final static int LIVE_FREE_TIMES = 1;//免费观看次数

    /**
     * 1000 * 60 * 5 = 300000, five minutes in milliseconds; the next line's 1000 * 60 * 10 =
     * 600000 is ten minutes. Both fit easily in an int.
     */
    public static final int SCORE_TIME_LIMINT = 1000 * 60 * 5;
    public static final int RECENT_LIVE_TIME_LIMINT = 1000 * 60*10;

    public final static String CODE_KEY = "YOUR_CODE_KEY";

    public static final int BLUR_RADIUS = 25;
    //列表条目的类型
    public interface MultiTypeCommon {
        /**
         * Values run from 0 to 25 with no gaps or repeats. A new item type needs an unused number,
         * since two types sharing a value cannot be told apart.
         */
        int Section = 0;
        int SectionWithArraw = 1;
        int Live = 2;
        int User = 3;
        int More = 4;//查看更多
        int Meeting = 5;//会议
        int Subject = 6;//课程
        int Question = 7;//问卷
        int Report = 8;//最新报告列表
        int ReportTop = 9;//报告浏览排行
        int LineDiv = 10;//分隔线
        int Circle = 11;//圈子
        int CircleJoined = 12;//加入的
        int CircleAdd = 13;//发布
        int CircleMember = 14;//圈成员
        int Analyst = 15;//分析师
        int QuestionWithAnswer = 16;//带答案的问题
        int NoData = 17;//无数据
        int IndustryParent = 18;//父行业
        int IndustryChild = 19;//子行业
        int FavSon = 20;//子方向
        int HomeHot = 21;
        int HomeRecommend = 22;
        int Read = 23;
        int UserSearch = 24;
        int SectionSearch = 25;
    }

    public interface User {
        /**
         * Keys are case-sensitive strings. STATUS, ORG_NAME and IS_VIP map to upper-case text,
         * unlike the lower-case field names in UserBean.
         */
        String ID = "user_id";
        String ROLE_TYPE = "role_type";
        String key = "key";
        String USERNAME = "username";
        String NAME = "name";
        /**
         * HEADIMG is "avatar", the same string as ChatUser.ChatUserPic, so both name one key
         * wherever they share a store.
         */
        String HEADIMG = "avatar";
        String SEX = "sex";
        String MOBILE = "mobile";
        String SYNOPSIS = "synopsis";
        String NOTE = "note";
        String INCOME = "income";
        String PROFESSIONAL = "professional";
        String WEIGHT = "weight";
        String HEIGHT = "height";
        String ADDRESS = "address";
        String BIRTHDAY = "birthday";
        String INTEREST = "interest";
        String FEEL = "feel";
        String COMPANY_ID = "company_id";
        String QR_CODE = "qr_code";
        String STATUS = "STATUS";
        String VERIFYSTATUS = "verifyStatus";
        String CONSTELLATION = "constellation";
        String AREA_ID = "area_id";
        String AREA_NAME = "area_name";
        String IS_QRCODE = "isQRCode";


        //是否认证
        String AUTH_STATE = "auth_state";
        String LY_COUNT = "ly_count";//留言数
        String HY_COUNT = "hy_count";//会员数
        String SELECT_INSTITUTION = "selectInstitution";
        String INSTITUTION_NAME = "institution";
        String ORG_ID = "org_id";
        String ORG_NAME = "ORG_NAME";

        String Latitude = "Latitude";
        String Longitude = "Longitude";

        String IS_VIP = "IS_VIP";

        String NONCE = "nonce";
        String MOBILE_STATE = "mobile_state";
        String SELECT_POST = "selectPost";
        String TYPE = "type";
        String DIS_STATE = "dis_state";
        String SELECT_INDUSTRY = "selectIndustry";
        String SELECT_FAV = "selectFav";
        String AUTH_TYPE = "auth_type";
        String PAY_TYPE = "pay_type";

    }
    //搜索类型
    public interface SearchType{
        String SEARCHTYPE = "SearchType";


    }

    //聊天用户
    public interface ChatUser {
        //聊天用户id
        String ChatUserId = "ChatUserId";
        //聊天用户昵称
        String ChatUserNick = "nickname";
        //聊天用户头像
        String ChatUserPic = "avatar";

    }

    //存储
    public interface AppInfo {
        //APP BOOT IMG URL
        String SPLASH_IMG_URL = "SPLASH_IMG_URL";
        String CACHE_SIZE = "CACHE_SIZE";
    }

    //    boolvalue
    public interface BooleanValue {
        String isReadingAgreement1 = "isReadingAgreement1";
        String isReadingAgreement2 = "isReadingAgreement2";
        String isReadingAgreement3 = "isReadingAgreement3";
        String isReadingAgreement4 = "isReadingAgreement4";
    }
    //输入框类型
    public interface EditInputType {
        /**
         * The codes run from 1 to 4 and none is 0, so a zero int matches no input type.
         */
        int NORMAL = 1;
        int PHONE = 2;
        int MULTI = 3;
        int NUMBER = 4;
    }
}
