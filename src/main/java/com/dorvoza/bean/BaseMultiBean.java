/*
 * Wraps one row of a multi-type list: an int item type, read through getItemType for
 * MultiItemEntity, plus the payload that row needs. The typed constructors set the type and at
 * most one kind of payload and leave every other field null. That payload is a content bean, a
 * list of subjects, or section header strings with an optional more-type and analyst id. Readers
 * must call the getter that matches the item type, because the other getters return null for that
 * row.
 */
package com.dorvoza.bean;

import com.znz.compass.znzlibray.base.BaseZnzBean;
import com.znz.compass.znzlibray.views.recyclerview.entity.MultiItemEntity;

import java.util.List;

public class BaseMultiBean extends BaseZnzBean implements MultiItemEntity {

    /**
     * Stays zero when the no-argument constructor is used, until setItemType is called.
     */
    private int itemType;

    private ReportBean reportBean;
    private CircleBean circleBean;
    private LiveBean liveBean;
    private UserBean userBean;
    private QuestionBean questionBean;
    private SubjectBean subjectBean;
    private List<SubjectBean> subjectBeanList;

    /**
     * Set only by the string constructors; the content-bean and list constructors leave all three
     * null.
     */
    private String section;
    private String moreType;
    private String analysId;

    public BaseMultiBean() {
    }

    public BaseMultiBean(int itemType) {
        this.itemType = itemType;
    }

    public BaseMultiBean(int itemType, String section) {
        this.itemType = itemType;
        this.section = section;
    }

    public BaseMultiBean(int itemType, String section, String moreType) {
        this.itemType = itemType;
        this.section = section;
        this.moreType = moreType;
    }

    /**
     * The fullest header form; the shorter string constructors leave the trailing values null.
     */
    public BaseMultiBean(int itemType, String section, String moreType, String analysId) {
        this.itemType = itemType;
        this.section = section;
        this.moreType = moreType;
        this.analysId = analysId;
    }

    /**
     * Every two-argument constructor takes a reference type as its second argument, so passing a
     * bare null there does not compile, and a cast null is needed to pick the overload.
     */
    public BaseMultiBean(int itemType, LiveBean liveBean) {
        this.itemType = itemType;
        this.liveBean = liveBean;
    }

    public BaseMultiBean(int itemType, UserBean userBean) {
        this.itemType = itemType;
        this.userBean = userBean;
    }

    public BaseMultiBean(int itemType, QuestionBean questionBean) {
        this.itemType = itemType;
        this.questionBean = questionBean;
    }

    public BaseMultiBean(int itemType, ReportBean reportBean) {
        this.itemType = itemType;
        this.reportBean = reportBean;
    }

    public BaseMultiBean(int itemType, CircleBean circleBean) {
        this.itemType = itemType;
        this.circleBean = circleBean;
    }

    /**
     * Works with the SubjectBean constructor below: a list fills subjectBeanList and a single bean
     * fills subjectBean, and no constructor fills both.
     */
    public BaseMultiBean(int itemType, List<SubjectBean> subjectBeanList) {
        this.itemType = itemType;
        this.subjectBeanList = subjectBeanList;
    }

    public BaseMultiBean(int itemType, SubjectBean subjectBean) {
        this.itemType = itemType;
        this.subjectBean = subjectBean;
    }

    public List<SubjectBean> getSubjectBeanList() {
        return subjectBeanList;
    }

    public void setSubjectBeanList(List<SubjectBean> subjectBeanList) {
        this.subjectBeanList = subjectBeanList;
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
     * Lets a row change its layout type after construction without touching the payload fields.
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
     * Returns the stored type as it is, with no check that the matching payload is set.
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

    public SubjectBean getSubjectBean() {
        return subjectBean;
    }

    public void setSubjectBean(SubjectBean subjectBean) {
        this.subjectBean = subjectBean;
    }
}
