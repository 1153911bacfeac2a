/*
 * Represents one live session as a mix of persisted and in-memory fields: ORMLite maps each
 * @DatabaseField to a column of the vod_db table, while unannotated fields such as host details,
 * group ids, score and download_progress live only in the object. The id field serves three roles
 * at once, as the table's primary key, as the value returned by getPrimaryKey, and as the sole
 * basis of equals and hashCode. getName is the one accessor with logic, masking a stored mobile
 * number on read while the field and its column keep the raw text.
 */
package com.dorvoza.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dorvoza.db.DbDao;
import com.znz.compass.znzlibray.base.BaseZnzBean;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * 直播的bean
 */
@DatabaseTable(tableName = "vod_db")
public class LiveBean extends BaseZnzBean implements DbDao {
    /**
     * id = true makes this the table's primary key, and ORMLite names the column after the field,
     * so renaming it changes the schema; because equals and hashCode read only this value,
     * changing it while the bean is in a HashSet or is a HashMap key leaves it unreachable under
     * its new hash.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String state;
    /**
     * Stored as a text column, so any database ordering or comparison on startTime is character by
     * character, not by time value.
     */
    @DatabaseField
    private String startTime;
    @DatabaseField
    private String code;
    @DatabaseField
    private String gz_id;
    @DatabaseField
    private String host_id;
    @DatabaseField
    private String guest_id;
    @DatabaseField
    private String sc_id;
    private String company_profile;
    /**
     * maxAttendees and entry_count are persisted as text, so comparing them numerically needs
     * parsing first, and Integer.parseInt throws NumberFormatException on null, empty or
     * non-numeric values.
     */
    @DatabaseField
    private String maxAttendees;
    @DatabaseField
    private String description;
    @DatabaseField
    private String type;
    @DatabaseField
    private String head_img;
    @DatabaseField
    private String industry_name;
    @DatabaseField
    private String entry_count;
    @DatabaseField
    private String post_name;
    @DatabaseField
    private String subject;
    @DatabaseField
    private String is_free;
    @DatabaseField
    private String is_signup;
    private String free_money;
    @DatabaseField
    private String org_name;
    @DatabaseField
    private String notes;
    @DatabaseField
    private String speakerInfo;
    @DatabaseField
    private String is_melive;
    /**
     * From score down to guest_org_group_name no field is annotated, so the host, guest, group and
     * Easemob ids exist only in memory and are lost when a bean is saved and loaded back.
     */
    private String score;
    /**
     * 对应环信的群组id
     */
    private String easemob_group_id;
    /**
     * 主持人群组
     */
    private String host_group_gz_id;
    /**
     * 嘉宾群组
     */
    private String group_gz_id;
    /**
     * 主持人顾问id
     */
    private String host_gz_id;
    private String host_head_img;
    private String host_name;
    /**
     * 主持人所在的机构组
     */
    private String host_org_group_ids;
    private String host_org_group_name;
    /**
     * 嘉宾所在的机构组
     */
    private String guest_org_group_ids;
    private String guest_org_group_name;
    //直播图片
    @DatabaseField
    private String live_img_path;
    /**
     * 拨号号码
     */
    @DatabaseField
    private String dialing_number;
    /**
     * 会议室号
     */
    @DatabaseField
    private String room_number;
    /**
     * Persisted raw: ORMLite reads and writes fields directly by default rather than through
     * getName, so the column holds the unmasked value even though getName masks it.
     */
    @DatabaseField
    private String name;
    /**
     * 会议室密码
     */
    @DatabaseField
    private String room_pwd;
    /**
     * pj_id is an in-memory int that defaults to 0, so a 0 cannot be told apart from never having
     * been set.
     */
    private int pj_id;
    /**
     * 下载地址
     */
    @DatabaseField
    private String local_path;
    /**
     * Not persisted, unlike download_state, download_id and local_path beside it, so a bean read
     * back from the table reports progress 0 whatever its stored download_state says.
     */
    private int download_progress;
    @DatabaseField
    private String download_state;
    @DatabaseField
    private String download_id;
    /**
     * 直播类型
     */
    private String live_type;
    @DatabaseField
    private String up_down;
    /**
     * isFromSeries and theme_id below are unannotated too, so a reloaded bean has isFromSeries
     * false and theme_id null.
     */
    private boolean isFromSeries;
    /**
     * 主题id
     */
    private String theme_id;


    public boolean isFromSeries() {
        return isFromSeries;
    }

    public void setFromSeries(boolean fromSeries) {
        isFromSeries = fromSeries;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getHost_gz_id() {
        return host_gz_id;
    }

    public void setHost_gz_id(String host_gz_id) {
        this.host_gz_id = host_gz_id;
    }

    public String getHost_group_gz_id() {
        return host_group_gz_id;
    }

    public void setHost_group_gz_id(String host_group_gz_id) {
        this.host_group_gz_id = host_group_gz_id;
    }

    public String getGroup_gz_id() {
        return group_gz_id;
    }

    public void setGroup_gz_id(String group_gz_id) {
        this.group_gz_id = group_gz_id;
    }

    public String getHost_head_img() {
        return host_head_img;
    }

    public void setHost_head_img(String host_head_img) {
        this.host_head_img = host_head_img;
    }

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getHost_org_group_ids() {
        return host_org_group_ids;
    }

    public void setHost_org_group_ids(String host_org_group_ids) {
        this.host_org_group_ids = host_org_group_ids;
    }

    public String getHost_org_group_name() {
        return host_org_group_name;
    }

    public void setHost_org_group_name(String host_org_group_name) {
        this.host_org_group_name = host_org_group_name;
    }

    public String getGuest_org_group_ids() {
        return guest_org_group_ids;
    }

    public void setGuest_org_group_ids(String guest_org_group_ids) {
        this.guest_org_group_ids = guest_org_group_ids;
    }

    public String getGuest_org_group_name() {
        return guest_org_group_name;
    }

    public void setGuest_org_group_name(String guest_org_group_name) {
        this.guest_org_group_name = guest_org_group_name;
    }

    public String getEasemob_group_id() {
        return easemob_group_id;
    }

    public void setEasemob_group_id(String easemob_group_id) {
        this.easemob_group_id = easemob_group_id;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    /**
     * Returns an int that only the setter changes; nothing here limits it to a range, so any value
     * passed to setDownload_progress comes back unchanged.
     */
    public int getDownload_progress() {
        return download_progress;
    }

    public void setDownload_progress(int download_progress) {
        this.download_progress = download_progress;
    }

    public String getDownload_state() {
        return download_state;
    }

    public void setDownload_state(String download_state) {
        this.download_state = download_state;
    }

    public String getDownload_id() {
        return download_id;
    }

    public void setDownload_id(String download_id) {
        this.download_id = download_id;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getUp_down() {
        return up_down;
    }

    public void setUp_down(String up_down) {
        this.up_down = up_down;
    }

    public String getLive_img_path() {
        return live_img_path;
    }

    public void setLive_img_path(String live_img_path) {
        this.live_img_path = live_img_path;
    }

    public String getDialing_number() {
        return dialing_number;
    }

    public void setDialing_number(String dialing_number) {
        this.dialing_number = dialing_number;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getRoom_pwd() {
        return room_pwd;
    }

    public void setRoom_pwd(String room_pwd) {
        this.room_pwd = room_pwd;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPj_id() {
        return pj_id;
    }

    public void setPj_id(int pj_id) {
        this.pj_id = pj_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getFree_money() {
        return free_money;
    }

    public void setFree_money(String free_money) {
        this.free_money = free_money;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSpeakerInfo() {
        return speakerInfo;
    }

    public void setSpeakerInfo(String speakerInfo) {
        this.speakerInfo = speakerInfo;
    }

    public String getIs_melive() {
        return is_melive;
    }

    public void setIs_melive(String is_melive) {
        this.is_melive = is_melive;
    }

    public String getIs_signup() {
        return is_signup;
    }

    public void setIs_signup(String is_signup) {
        this.is_signup = is_signup;
    }

    public String getMaxAttendees() {
        return maxAttendees;
    }

    public void setMaxAttendees(String maxAttendees) {
        this.maxAttendees = maxAttendees;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getEntry_count() {
        return entry_count;
    }

    public void setEntry_count(String entry_count) {
        this.entry_count = entry_count;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    /**
     * 手机号码以密文显示，其他文本原样返回
     */
    public String getName() {
        // Only this getter masks; the setter and field keep the raw text, so passing getName's
        // result back into setName would replace a real number with its masked form, while text
        // that is not a mobile number passes through unchanged.
        return StringUtil.isMobile(name) ? StringUtil.getSignPhone(name) : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGz_id() {
        return gz_id;
    }

    public void setGz_id(String gz_id) {
        this.gz_id = gz_id;
    }

    public String getHost_id() {
        return host_id;
    }

    public void setHost_id(String host_id) {
        this.host_id = host_id;
    }

    public String getGuest_id() {
        return guest_id;
    }

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    public String getSc_id() {
        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

    public String getCompany_profile() {
        return company_profile;
    }

    public void setCompany_profile(String company_profile) {
        this.company_profile = company_profile;
    }

    /**
     * Two beans are equal when their ids match, even if every other field differs: ids "7" and "7"
     * give true, ids null and null also give true, and the getClass check means a subclass
     * instance is never equal to a plain LiveBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            LiveBean temp = (LiveBean) obj;
            // The null check runs before equals, so a bean with no id is compared without a
            // NullPointerException and matches only another bean whose id is also null.
            return getId() == null ? temp.getId() == null : getId().equals(temp.getId());
        }
    }

    /**
     * Matches equals: equal ids give equal hashes, and a null id hashes to 0, consistent with two
     * null-id beans comparing equal.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Returns the same id that equals, hashCode and the vod_db primary key use, so all three
     * identify a bean by one value.
     */
    @Override
    public String getPrimaryKey() {
        return id;
    }
}
