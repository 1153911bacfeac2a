/*
 * Wraps one row of a mixed list: an int item type plus at most one payload chosen by the
 * constructor, such as a LiveBean, a list of LiveBean or UserBean, a ReadBean, or a section title.
 * getItemType satisfies MultiItemEntity by handing back the stored type, so the type passed at
 * construction decides how the row is treated. Each constructor fills only its own payload field
 * and leaves the rest null. Readers must pick the getter that matches the type they set, because
 * the others return null.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.List;

public class MultiBean extends BaseZnzBean implements MultiItemEntity {

    /**
     * Stays 0 when the no-argument constructor is used and setItemType is never called.
     */
    private int itemType;
    private String section;
    private String moreType;
    private String analysId;
    private LiveBean liveBean;
    private List<LiveBean> liveBeanList;
    private List<UserBean> userBeanList;
    private UserBean userBean;
    private ReadBean readBean;
    private QuestionBean questionBean;
    private ReportBean reportBean;
    private CircleBean circleBean;
    private FavBean favBean;
    private PreferenceBean preBean;
    /**
     * Filled only by the (int, String, String) constructor or by setKeyword.
     */
    private String keyword;


    public MultiBean() {
    }

    public MultiBean(int itemType) {
        this.itemType = itemType;
    }

    public MultiBean(int itemType, String section) {
        this.itemType = itemType;
        this.section = section;
    }

    public MultiBean(int itemType, String section,String keyword) {
        this.itemType = itemType;
        this.section = section;
        this.keyword = keyword;
    }

    public MultiBean(int itemType, String section, String moreType, String analysId) {
        this.itemType = itemType;
        this.section = section;
        this.moreType = moreType;
        this.analysId = analysId;
    }

    /**
     * Passing a bare null as the second argument, as in new MultiBean(1, null), does not compile,
     * because it matches this and every other two-argument overload that takes a reference type.
     */
    public MultiBean(int itemType, LiveBean liveBean) {
        this.itemType = itemType;
        this.liveBean = liveBean;
    }


    public MultiBean(int itemType, List<LiveBean> liveBeanList) {
        this.itemType = itemType;
        this.liveBeanList = liveBeanList;
    }

    /**
     * The type argument is not stored anywhere. It exists because List<LiveBean> and
     * List<UserBean> erase to the same List, so without a third parameter this constructor would
     * clash with the (int, List<LiveBean>) one. A call like new MultiBean(2, null, "x") is also
     * ambiguous with (int, String, String), so pass a typed list.
     */
    public MultiBean(int itemType, List<UserBean> userBeanList, String type) {
        this.itemType = itemType;
        this.userBeanList = userBeanList;
    }

    public MultiBean(int itemType, UserBean userBean) {
        this.itemType = itemType;
        this.userBean = userBean;
    }

    public MultiBean(int itemType, ReadBean readBean) {
        this.itemType = itemType;
        this.readBean = readBean;
    }

    public MultiBean(int itemType, QuestionBean questionBean) {
        this.itemType = itemType;
        this.questionBean = questionBean;
    }

    public MultiBean(int itemType, ReportBean reportBean) {
        this.itemType = itemType;
        this.reportBean = reportBean;
    }

    public MultiBean(int itemType, CircleBean circleBean) {
        this.itemType = itemType;
        this.circleBean = circleBean;
    }

    public MultiBean(int itemType, FavBean favBean) {
        this.itemType = itemType;
        this.favBean = favBean;
    }

    public MultiBean(int itemType, PreferenceBean preBean) {
        this.itemType = itemType;
        this.preBean = preBean;
    }

    public ReadBean getReadBean() {
        return readBean;
    }

    public void setReadBean(ReadBean readBean) {
        this.readBean = readBean;
    }

    public List<UserBean> getUserBeanList() {
        return userBeanList;
    }

    public void setUserBeanList(List<UserBean> userBeanList) {
        this.userBeanList = userBeanList;
    }

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    public LiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public String getMoreType() {
        return moreType;
    }

    public void setMoreType(String moreType) {
        this.moreType = moreType;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Changing the type after construction does not clear or fill any payload, so the new type may
     * point at a field that is still null.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAnalysId() {
        return analysId;
    }

    public void setAnalysId(String analysId) {
        this.analysId = analysId;
    }

    public ReportBean getReportBean() {
        return reportBean;
    }

    public void setReportBean(ReportBean reportBean) {
        this.reportBean = reportBean;
    }

    public CircleBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(CircleBean circleBean) {
        this.circleBean = circleBean;
    }

    /**
     * Returns the stored type unchanged, or 0 if none was ever set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public FavBean getFavBean() {
        return favBean;
    }

    public void setFavBean(FavBean favBean) {
        this.favBean = favBean;
    }

    public PreferenceBean getPreBean() {
        return preBean;
    }

    public void setPreBean(PreferenceBean preBean) {
        this.preBean = preBean;
    }

    public List<LiveBean> getLiveBeanList() {
        return liveBeanList;
    }

    public void setLiveBeanList(List<LiveBean> liveBeanList) {
        this.liveBeanList = liveBeanList;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
