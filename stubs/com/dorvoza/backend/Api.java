// Stand-in: the request dispatcher of the backend replacement (not the real Dorvoza server). One table
// maps each requestCode (and, as an alias, the model method's name) to a handler that computes its
// answer from the Store and the request's form fields.
package com.dorvoza.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

final class Api {
    interface H { Object run(Req r); }

    /** A refused request: the envelope carries a non-zero code, msg, and optionally an object. */
    static final class Fail extends RuntimeException {
        final Object object;
        Fail(String msg) { this(msg, null); }
        Fail(String msg, Object object) { super(msg, null, false, false); this.object = object; }
    }

    static final class Req {
        final Map<String, String> p;
        final Map<String, Object> top = new LinkedHashMap<>();
        int page = 1, limit = 10, total = -1;
        Req(Map<String, String> p) { this.p = p; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String viewer() { return s("login_user_id").isEmpty() ? s("user_id") : s("login_user_id"); }
    }

    // Field lists of the beans the app parses: every field is always present.
    static final String USER = "user_id,name,mobile,follow_count,dis_state,org_name,fans_count,email,assets,head_img,mobile_state,qua_cer,auth_state,card_img,industry_name,post,type,status,sex,pre_exp,org_id,wechat,vip_end_time,company_profile,is_vip,res,ly_count,hy_count,data_state_time,is_shield_hy_group,is_shield_my_group,is_shield_fs_group,effect,activity,p_post_name,user_name,auth_org_name,score,post_name,per_att_name,access_token,data_state,personal_attribute,username,frist_pinyin,id,b_user_id,gz_id,tags";
    static final String LIVE = "id,state,startTime,code,gz_id,host_id,guest_id,sc_id,company_profile,maxAttendees,description,type,head_img,industry_name,entry_count,post_name,subject,is_free,is_signup,free_money,org_name,notes,speakerInfo,is_melive,score,easemob_group_id,host_group_gz_id,group_gz_id,host_gz_id,host_head_img,host_name,host_org_group_ids,host_org_group_name,guest_org_group_ids,guest_org_group_name,live_img_path,dialing_number,room_number,name,room_pwd,pj_id,live_type,up_down,theme_id";
    static final String READ = "org_group_ids,org_group_name,attr_name,res,tj_res,tj_user_id,tj_user_name,tj_head_img,user_id,name,like_count,gz_id,head_img,type,sc_id,collection_count,rec_read_id,fic_browse_count,path,title,contents,id,state,user_groups,browse_count,create_time,position,msg_count,dz_id,org_group_path";
    static final String SERIES = "is_buy,exp_time,guest_des,is_free,free_type,free_month,free_money,meeting_count,img_path,is_recommend,theme_name,description,id,live_count";
    static final String SUBJECT = "description,live_count,meeting_count,img_path,org_id,theme_name,id";
    static final String CIRCLE = "industry_name,org_name,is_join_state,create_time,is_join,head_img,people_count,is_me,des,free_money,free_month,user_id,img_path,org_id,is_free,name,id,post_count,state,auth_org_name,post_name,apply_count";
    static final String CHAT = "msg,to_user,create_time,head_img,type,url,m_timestamp,from_user,is_delete,chat_type,filename,event_type,name,msg_id,msg_length";
    static final String PARAMS = "recordStartTime,recordEndTime,back_pwd,back_id,panelistToken,organizerToken,attendeeToken,gensee_id,number,t,domain,joinPwd";
    static final String QUESTION = "id,live_id,user_id,name,head_img,mobile,create_time,questions,reply,is_anonymous";
    static final String FILE = "id,live_id,att_name,att_path,type,create_time";
    static final String COMMENT = "id,bk_id,user_id,name,head_img,live_score,live_guest_id_score,content,create_time";
    static final String REPORT = "id,title,des,contents,type,theme_type,theme_type_name,p_type,circle_id,user_id,user_name,head_img,create_time,is_score,browse_count,score";
    static final String STYPE = "id,title,img_path,is_recommend,live_count,theme_count";
    static final String MESSAGE = "id,user_id,title,content,path,state,create_time";
    static final String PREF = "id,pid,name,pre_id,preference_name,state,ind_id,ind_pid,ind_name";
    static final Set<String> ZERO = new HashSet<>(Arrays.asList("id", "state", "type", "sex", "score", "assets", "status",
            "money", "free_money", "pj_id", "res", "tj_res", "maxLevel", "level", "live_score", "count"));
    static final String[] SHIELDS = {"is_shield_hy_group", "is_shield_my_group", "is_shield_fs_group"};

    final Store db;
    final Map<String, H> ops = new HashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>();     // codes not yet used
    final Map<String, String> issued = new HashMap<>();  // last code issued per mobile
    private final Random random = new Random();

    static int num(String s, int d) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return d; }
    }

    /** A score as the app sends it ("%.1f", 0.0-10.0); 0 when absent or not a number. */
    static double dnum(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    static boolean has(String hay, String kw) {
        return kw.isEmpty() || (hay != null && hay.toLowerCase().contains(kw.toLowerCase()));
    }

    static String dflt(String f) {
        if (f.equals("theme_id") || f.equals("easemob_group_id") || f.endsWith("_group_ids")) return "";
        return ZERO.contains(f) || f.endsWith("_id") || f.endsWith("_count") || f.startsWith("is_") || f.endsWith("_state") ? "0" : "";
    }

    /** A bean with exactly the given fields, each taken from the first source that has it. */
    static JSONObject bean(String fields, JSONObject... sources) {
        JSONObject b = new JSONObject(true);
        for (String f : fields.split(",")) {
            Object v = null;
            for (JSONObject s : sources) if (s != null && (v = s.get(f)) != null) break;
            b.put(f, v != null ? v.toString() : dflt(f));
        }
        return b;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] instanceof Integer ? kv[i + 1].toString() : kv[i + 1]);
        return o;
    }

    /** Sets the paging totals and returns the requested page (all rows when no "page" is sent). */
    static JSONArray page(Req r, List<JSONObject> rows, Function<JSONObject, JSONObject> map) {
        r.total = rows.size();
        int from = 0, to = rows.size();
        if (r.p.containsKey("page")) {
            r.page = Math.max(1, num(r.s("page"), 1));
            r.limit = Math.max(1, num(r.s("limit"), 10));
            from = Math.min(to, (r.page - 1) * r.limit);
            to = Math.min(to, from + r.limit);
        } else {
            r.limit = Math.max(r.limit, rows.size());
        }
        JSONArray out = new JSONArray();
        for (JSONObject row : rows.subList(from, to)) out.add(map.apply(row));
        return out;
    }

    static List<JSONObject> sorted(List<JSONObject> rows, String field, boolean desc) {
        List<JSONObject> l = new ArrayList<>(rows);
        Comparator<JSONObject> c = Comparator.comparing(o -> o.getString(field) == null ? "" : o.getString(field));
        c = c.thenComparing(o -> num(o.getString("id"), 0));
        Collections.sort(l, desc ? c.reversed() : c);
        return l;
    }

    static Fail fail(String msg) { return new Fail(msg); }

    JSONObject need(String table, String id, String what) {
        JSONObject row = db.get(table, id);
        if (row == null) throw fail(what + "不存在");
        return row;
    }

    // ---- derived fields ----

    String followId(String viewer, String userId) {
        JSONObject f = db.first("follows", "m_user_id", viewer, "b_user_id", userId, "type", "2");
        return f == null ? "0" : f.getString("id");
    }

    /** A user's fan groups; the first, 粉丝, is the default group that holds fans not moved elsewhere (fan_group_id "0"). */
    List<JSONObject> fanGroups(String user) {
        if (db.where("fan_groups", "user_id", user).isEmpty())
            for (String name : new String[]{"粉丝", "好友", "密友"}) db.insert("fan_groups", "user_id", user, "group_name", name);
        List<JSONObject> groups = db.where("fan_groups", "user_id", user);
        for (JSONObject g : groups) if ("粉丝".equals(g.getString("group_name"))) { groups.remove(g); groups.add(0, g); break; }
        return groups;
    }

    static boolean inGroup(JSONObject follow, JSONObject group) {
        if (group == null) return false;
        String f = follow.getString("fan_group_id");
        return group.getString("id").equals(f) || (f == null || f.isEmpty() || f.equals("0")) && "粉丝".equals(group.getString("group_name"));
    }

    String teamFollowId(String viewer, String teamId) {
        JSONObject f = teamId.isEmpty() ? null : db.first("follows", "m_user_id", viewer, "group_id", teamId, "type", "4");
        return f == null ? "0" : f.getString("id");
    }

    String collectId(String viewer, String bkId, String type) {
        JSONObject c = db.first("collects", "user_id", viewer, "bk_id", bkId, "type", type);
        return c == null ? "0" : c.getString("id");
    }

    int signups(String userId, String liveType) {
        int n = 0;
        for (JSONObject s : db.where("signups", "user_id", userId)) {
            JSONObject l = db.get("lives", s.getString("live_id"));
            if (l != null && liveType.equals(l.getString("type"))) n++;
        }
        return n;
    }

    String tags(String userId) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject pr : db.where("prefs", "user_id", userId)) {
            JSONObject ind = db.get("industries", pr.getString("ind_id"));
            if (ind != null) sb.append(sb.length() > 0 ? "," : "").append(ind.getString("name"));
        }
        return sb.toString();
    }

    JSONObject userBean(JSONObject u, String viewer, JSONObject... over) {
        String id = u.getString("id");
        JSONObject x = obj("user_id", id, "user_name", u.getString("name"), "tags", tags(id),
                "follow_count", db.where("follows", "m_user_id", id, "type", "2").size(),
                "fans_count", db.where("follows", "b_user_id", id, "type", "2").size(),
                "gz_id", followId(viewer, id), "ly_count", signups(id, "2"), "hy_count", signups(id, "3"),
                "activity", db.where("activity", "user_id", id).size());
        JSONObject sh = db.first("shields", "login_user_id", viewer, "user_id", id);
        for (String f : SHIELDS) x.put(f, sh == null || sh.getString(f) == null ? "1" : sh.getString(f));
        JSONObject[] src = new JSONObject[over.length + 2];
        System.arraycopy(over, 0, src, 0, over.length);
        src[over.length] = x;
        src[over.length + 1] = u;
        return bean(USER, src);
    }

    JSONObject userBean(String userId, String viewer) {
        JSONObject u = db.get("users", userId);
        return u == null ? null : userBean(u, viewer);
    }

    JSONObject liveBean(JSONObject l, String viewer) {
        String id = l.getString("id");
        JSONObject host = db.get("users", l.getString("host_id")), guest = db.get("users", l.getString("guest_id"));
        JSONObject ht = host == null ? null : db.get("teams", host.getString("team_id"));
        JSONObject gt = guest == null ? null : db.get("teams", guest.getString("team_id"));
        String hostId = l.getString("host_id");
        JSONObject x = obj("host_gz_id", followId(viewer, hostId), "gz_id", followId(viewer, hostId),
                "host_org_group_ids", ht == null ? "" : ht.getString("id"), "host_org_group_name", ht == null ? "" : ht.getString("name"),
                "guest_org_group_ids", gt == null ? "" : gt.getString("id"), "guest_org_group_name", gt == null ? "" : gt.getString("name"),
                "host_group_gz_id", teamFollowId(viewer, ht == null ? "" : ht.getString("id")),
                "group_gz_id", teamFollowId(viewer, gt != null ? gt.getString("id") : ht == null ? "" : ht.getString("id")),
                "is_melive", !viewer.isEmpty() && viewer.equals(hostId) ? "1" : "0",
                "is_signup", db.first("signups", "live_id", id, "user_id", viewer) == null ? "0" : "1",
                "entry_count", db.where("signups", "live_id", id).size(),
                "sc_id", collectId(viewer, id, l.getString("type")));
        if (host != null) {
            for (String f : new String[]{"name", "head_img", "company_profile", "org_name", "post_name", "industry_name"}) x.put(f, host.getString(f));
            x.put("host_name", host.getString("name"));
            x.put("host_head_img", host.getString("head_img"));
        }
        List<JSONObject> scores = db.where("scores", "bk_id", id);
        double sum = 0;
        for (JSONObject s : scores) {
            sum += dnum(s.getString("live_score"));
            if (s.getString("user_id").equals(viewer)) x.put("pj_id", s.getString("id"));
        }
        x.put("score", scores.isEmpty() ? "0" : String.format("%.1f", sum / scores.size()));
        return bean(LIVE, x, l);
    }

    JSONObject readBean(JSONObject rd, String viewer) {
        String id = rd.getString("id");
        JSONObject author = db.get("users", rd.getString("user_id"));
        JSONObject team = author == null ? null : db.get("teams", author.getString("team_id"));
        JSONObject like = db.first("read_likes", "read_id", id, "user_id", viewer);
        JSONObject x = obj("gz_id", followId(viewer, rd.getString("user_id")), "sc_id", collectId(viewer, id, "4"),
                "dz_id", like == null ? "0" : like.getString("id"), "rec_read_id", id,
                "like_count", db.where("read_likes", "read_id", id).size(),
                "collection_count", db.where("collects", "bk_id", id, "type", "4").size(),
                "msg_count", db.where("read_comments", "fk_id", id).size(),
                "fic_browse_count", rd.getString("browse_count"));
        if (author != null) {
            x.put("name", author.getString("name"));
            x.put("head_img", author.getString("head_img"));
        }
        if (team != null) {
            x.put("org_group_ids", team.getString("id"));
            x.put("org_group_name", team.getString("name"));
            x.put("org_group_path", team.getString("path"));
        }
        List<JSONObject> recs = db.where("read_recommends", "read_id", id);
        if (!recs.isEmpty()) {
            JSONObject rec = recs.get(recs.size() - 1);
            JSONObject tj = db.get("users", rec.getString("user_id"));
            x.put("tj_user_id", rec.getString("user_id"));
            x.put("tj_res", rec.getString("res"));
            x.put("res", rec.getString("res"));
            x.put("tj_user_name", tj == null ? "" : tj.getString("name"));
            x.put("tj_head_img", tj == null ? "" : tj.getString("head_img"));
        }
        return bean(READ, x, rd);
    }

    JSONObject seriesBean(JSONObject s, String viewer) {
        String id = s.getString("id");
        return bean(SERIES, obj("live_count", db.where("lives", "theme_id", id, "type", "2").size(),
                "meeting_count", db.where("lives", "theme_id", id, "type", "3").size(),
                "is_buy", db.first("series_subs", "series_id", id, "user_id", viewer) == null ? "1" : "2"), s);
    }

    JSONObject subjectBean(JSONObject s) {
        String id = s.getString("id");
        return bean(SUBJECT, obj("live_count", db.where("lives", "subject_id", id, "type", "2").size(),
                "meeting_count", db.where("lives", "subject_id", id, "type", "3").size()), s);
    }

    JSONObject withUser(String fields, JSONObject row, String userField) {
        JSONObject u = db.get("users", row.getString(userField));
        return bean(fields, u == null ? null : obj("name", u.getString("name"), "user_name", u.getString("name"),
                "head_img", u.getString("head_img"), "mobile", u.getString("mobile")), row);
    }

    JSONObject circleBean(JSONObject c, String viewer) {
        String id = c.getString("id");
        JSONObject m = db.first("circle_members", "circle_id", id, "user_id", viewer);
        JSONObject u = db.get("users", c.getString("user_id"));
        return bean(CIRCLE, obj("is_me", viewer.equals(c.getString("user_id")) ? "1" : "0",
                "is_join", m != null && "2".equals(m.getString("state")) ? "1" : "0", "is_join_state", m == null ? "0" : m.getString("state"),
                "people_count", db.where("circle_members", "circle_id", id, "state", "2").size(),
                "apply_count", db.where("circle_members", "circle_id", id, "state", "1").size(),
                "post_count", db.where("posts", "circle_id", id).size(), "head_img", u == null ? "" : u.getString("head_img")), c);
    }

    JSONObject reportBean(JSONObject p, String viewer) {
        List<JSONObject> sc = db.where("post_scores", "post_id", p.getString("id"));
        double sum = 0;
        for (JSONObject s : sc) sum += num(s.getString("score"), 0);
        JSONObject x = obj("is_score", db.first("post_scores", "post_id", p.getString("id"), "user_id", viewer) == null ? "0" : "1",
                "score", sc.isEmpty() ? "0" : String.format("%.1f", sum / sc.size()));
        JSONObject u = db.get("users", p.getString("user_id"));
        if (u != null) {
            x.put("user_name", u.getString("name"));
            x.put("head_img", u.getString("head_img"));
        }
        return bean(REPORT, x, p);
    }

    /** Fields of a create/update request copied into a row (only those sent). */
    static void copy(Req r, JSONObject row, String fields) {
        for (String f : fields.split(",")) if (r.p.containsKey(f)) row.put(f, r.s(f));
    }

    static String[] kv(Req r, String fields) {
        String[] f = fields.split(",");
        String[] out = new String[f.length * 2];
        for (int i = 0; i < f.length; i++) { out[2 * i] = f[i]; out[2 * i + 1] = r.s(f[i]); }
        return out;
    }

    JSONObject loginUser(String userId) {
        JSONObject u = db.get("users", userId);
        if (u == null) throw fail("请先登录");
        return u;
    }

    static boolean live(JSONObject l) { return !"2".equals(l.getString("up_down")); }

    // ---- live list filters (80003) ----

    List<JSONObject> liveList(Req r) {
        String user = r.s("user_id"), qt = r.s("q_t"), state = r.s("state"), upDown = r.s("up_down");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : db.all("lives")) {
            boolean mine = user.equals(l.getString("host_id")) || user.equals(l.getString("guest_id"));
            boolean joined = db.first("signups", "live_id", l.getString("id"), "user_id", user) != null;
            if (qt.equals("1") && !(mine || (r.s("has_join_meeting").equals("1") && joined))) continue;
            // q_t 3: the viewer's own list (hosted or signed up), as the calendar's second grid shows
            if (qt.equals("3") && !(mine || joined)) continue;
            if (upDown.isEmpty() ? !qt.equals("1") && !live(l) : !upDown.equals("ALL") && !upDown.equals(l.getString("up_down"))) continue;
            if (!r.s("type").isEmpty() && !r.s("type").equals(l.getString("type"))) continue;
            if (state.equals("4") ? l.getString("state").equals("3") : !state.isEmpty() && !state.equals(l.getString("state"))) continue;
            if (r.s("is_rec").equals("1") && !"1".equals(l.getString("is_rec"))) continue;
            if (r.s("is_hot").equals("1") && !"1".equals(l.getString("is_hot"))) continue;
            if (!r.s("fxs_user_id").isEmpty() && !r.s("fxs_user_id").equals(l.getString("host_id")) && !r.s("fxs_user_id").equals(l.getString("guest_id"))) continue;
            if (!r.s("theme_id").isEmpty() && !r.s("theme_id").equals(l.getString("theme_id"))) continue;
            if (!r.s("live_time").isEmpty() && !l.getString("startTime").startsWith(r.s("live_time"))) continue;
            if (!r.s("org_group_ids").isEmpty()) {
                JSONObject host = db.get("users", l.getString("host_id")), guest = db.get("users", l.getString("guest_id"));
                if (!(host != null && r.s("org_group_ids").equals(host.getString("team_id"))) && !(guest != null && r.s("org_group_ids").equals(guest.getString("team_id")))) continue;
            }
            String kw = r.s("subject");
            JSONObject host = db.get("users", l.getString("host_id"));
            if (!has(l.getString("subject"), kw) && !has(l.getString("description"), kw) && !(host != null && has(host.getString("name"), kw))) continue;
            out.add(l);
        }
        if (r.s("del_state_order").equals("1")) return sorted(sorted(out, "startTime", false), "state", false);
        return sorted(out, "startTime", true);
    }

    List<JSONObject> users(String kw, String viewer, boolean analystsOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : db.all("users")) {
            if ("0".equals(u.getString("type")) || u.getString("name").isEmpty() || u.getString("id").equals(viewer)) continue;
            if (analystsOnly && !"1".equals(u.getString("type"))) continue;
            if (has(u.getString("name"), kw) || has(u.getString("company_profile"), kw) || has(u.getString("org_name"), kw)) out.add(u);
        }
        return sorted(out, "frist_pinyin", false);
    }

    List<JSONObject> reads(String kw, String state) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rd : db.all("reads")) {
            if (!state.isEmpty() && !state.equals(rd.getString("state"))) continue;
            if (has(rd.getString("title"), kw) || has(rd.getString("contents"), kw)) out.add(rd);
        }
        return sorted(out, "create_time", true);
    }

    List<JSONObject> liveRows(String type, String kw) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : db.all("lives")) if (type.equals(l.getString("type")) && live(l) && has(l.getString("subject"), kw)) out.add(l);
        return sorted(out, "startTime", true);
    }

    JSONArray map(List<JSONObject> rows, Function<JSONObject, JSONObject> f) {
        JSONArray a = new JSONArray();
        for (JSONObject row : rows) a.add(f.apply(row));
        return a;
    }

    void op(String code, String name, H h) {
        ops.put(code, h);
        ops.put(name, h);
        codes.put(code, name);
    }

    Api(Store db) {
        this.db = db;
        liveOps();
        circleAndChatOps();
        userOps();
        readOps();
        payAndCommonOps();
    }

    private void liveOps() {
        op("80000", "reuqestAddLive", r -> {
            loginUser(r.s("host_id").isEmpty() ? r.s("user_id") : r.s("host_id"));
            if (r.s("subject").isEmpty() || r.s("startTime").isEmpty()) throw fail("请填写主题和时间");
            JSONObject l = db.insert("lives", kv(r, "type,subject,startTime,description,speakerInfo,pre_ids,host_id,guest_id,org_id,ind_ids,live_img_path,notes,maxAttendees,theme_id"));
            if (l.getString("host_id").isEmpty()) l.put("host_id", r.s("user_id"));
            l.put("state", "1");
            l.put("up_down", "1");
            l.put("is_free", "0");
            JSONObject b = liveBean(l, l.getString("host_id"));
            b.put("code", "1");
            return b;
        });
        op("80003", "requestLiveList", r -> page(r, liveList(r), l -> liveBean(l, r.s("user_id"))));
        op("80005", "requestLiveDetail", r -> liveBean(need("lives", r.s("id"), "直播"), r.s("user_id")));
        op("80007", "requestLiveQuestionList", r -> {
            String live = r.s("live_id"), user = r.s("user_id");
            List<JSONObject> mine = new ArrayList<>(), rest = new ArrayList<>();
            for (JSONObject q : sorted(db.where("questions", "live_id", live), "create_time", true)) {
                if (r.s("state").equals("2") && q.getString("reply").isEmpty()) continue;
                (q.getString("user_id").equals(user) && !r.s("t").equals("1") ? mine : rest).add(q);
            }
            JSONArray others = page(r, rest, q -> withUser(QUESTION, q, "user_id"));
            r.total = mine.size() + rest.size();
            return obj("me_question", map(mine, q -> withUser(QUESTION, q, "user_id")), "unme_or_all_question", others);
        });
        op("80008", "requestAddQuestion", r -> {
            loginUser(r.s("user_id"));
            need("lives", r.s("live_id"), "直播");
            if (r.s("questions").isEmpty()) throw fail("请输入问题");
            return withUser(QUESTION, db.insert("questions", "live_id", r.s("live_id"), "user_id", r.s("user_id"), "questions", r.s("questions"),
                    "is_anonymous", r.s("is_anonymous").isEmpty() ? "2" : r.s("is_anonymous"), "reply", ""), "user_id");
        });
        op("80009", "requestLiveFileList", r -> page(r, db.where("live_files", "live_id", r.s("live_id")), f -> bean(FILE, f)));
        op("81000", "requestLiveApply", r -> {
            JSONObject u = loginUser(r.s("user_id"));
            JSONObject l = need("lives", r.s("live_id"), "直播");
            JSONObject s = db.first("signups", "live_id", l.getString("id"), "user_id", u.getString("id"));
            if (s != null) return obj("code", "9", "msg", "您已报名", "id", s.getString("id"), "state", "0");
            boolean host = u.getString("id").equals(l.getString("host_id")) || u.getString("id").equals(l.getString("guest_id"));
            boolean seriesOwned = !r.s("theme_id").isEmpty() && db.first("series_subs", "series_id", r.s("theme_id"), "user_id", u.getString("id")) != null;
            if ("1".equals(l.getString("is_free")) && !host && !seriesOwned) {
                JSONObject o = db.insert("orders", "order_code", orderCode(), "user_id", u.getString("id"), "type", "1", "b_res", "1",
                        "bk_id", l.getString("id"), "money", l.getString("free_money"), "state", "0", "pay_type", "");
                return obj("code", "8", "msg", "该直播需付费报名", "order_code", o.getString("order_code"), "money", l.getString("free_money"),
                        "id", "0", "state", "1");
            }
            s = db.insert("signups", "live_id", l.getString("id"), "user_id", u.getString("id"), "theme_id", r.s("theme_id"));
            return obj("code", "9", "msg", "报名成功", "id", s.getString("id"), "state", "1", "order_code", "");
        });
        op("81009", "requestJoinUserList", r -> page(r, db.where("signups", "live_id", r.s("live_id")), s -> {
            JSONObject u = db.get("users", s.getString("user_id"));
            return u == null ? bean(USER) : userBean(u, r.viewer(), obj("id", s.getString("id"), "b_user_id", u.getString("id")));
        }));
        op("82000", "requestLiveParams", r -> {
            JSONObject l = need("lives", r.s("live_id"), "直播");
            String user = r.s("user_id");
            boolean host = user.equals(l.getString("host_id")) || user.equals(l.getString("guest_id"));
            if ("1".equals(l.getString("is_free")) && !host && db.first("signups", "live_id", l.getString("id"), "user_id", user) == null)
                throw fail("请先购买该直播");
            return bean(PARAMS, obj("domain", "127.0.0.1", "number", l.getString("gensee_number"), "gensee_id", "gs" + l.getString("id"),
                    "joinPwd", l.getString("gensee_pwd"), "attendeeToken", l.getString("gensee_pwd"),
                    "back_id", "3".equals(l.getString("state")) ? "vod" + l.getString("id") : "", "back_pwd", "3".equals(l.getString("state")) ? l.getString("gensee_pwd") : "",
                    "t", host ? "1" : "2", "recordStartTime", l.getString("startTime")), l);
        });
        op("83000", "requestStartLive", r -> {
            JSONObject l = need("lives", r.s("live_id").isEmpty() ? r.s("id") : r.s("live_id"), "直播");
            if (!r.s("user_id").isEmpty() && !r.s("user_id").equals(l.getString("host_id"))) throw fail("只有主讲人可以开始直播");
            if ("3".equals(l.getString("state"))) throw fail("直播已结束");
            l.put("state", r.s("state").isEmpty() ? "2" : r.s("state"));
            return liveBean(l, l.getString("host_id"));
        });
        op("83003", "requestLiveStateOption", r -> {
            JSONObject l = need("lives", r.s("live_id"), "直播");
            if (!r.s("up_down").equals("1") && !r.s("up_down").equals("2")) throw fail("参数错误");
            l.put("up_down", r.s("up_down"));
            return obj("up_down", r.s("up_down"));
        });
        op("83010", "requestRecommendLiveList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : db.where("lives", "is_rec", "1")) if (live(l) && !l.getString("id").equals(r.s("live_id"))) out.add(l);
            return page(r, sorted(out, "startTime", true), l -> liveBean(l, r.s("user_id")));
        });
        op("84000", "requestScoreLive", r -> {
            loginUser(r.s("user_id"));
            need("lives", r.s("bk_id"), "直播");
            if (db.first("scores", "bk_id", r.s("bk_id"), "user_id", r.s("user_id")) != null) throw fail("您已评价过");
            if (dnum(r.s("live_score")) <= 0) throw fail("请打分");
            return obj("id", db.insert("scores", kv(r, "bk_id,user_id,type,live_score,live_guest_id_score,content")).getString("id"));
        });
        op("84001", "requestCommentList", r -> page(r, sorted(db.where("scores", "bk_id", r.s("live_id")), "create_time", true), s -> withUser(COMMENT, s, "user_id")));
        op("85001", "requestSubjectList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : db.all("subjects")) if (has(s.getString("theme_name"), r.s("theme_name"))) out.add(s);
            return page(r, out, this::subjectBean);
        });
        op("85003", "requestSubjectDetail", r -> subjectBean(need("subjects", r.s("id"), "专题")));
        op("89000", "requestHomeLiveList", r -> {
            List<JSONObject> hot = new ArrayList<>(), rec = new ArrayList<>();
            for (JSONObject l : sorted(db.all("lives"), "startTime", true)) {
                if (!live(l)) continue;
                if ("1".equals(l.getString("is_hot"))) hot.add(l);
                if ("1".equals(l.getString("is_rec"))) rec.add(l);
            }
            JSONArray tj = page(r, rec, l -> liveBean(l, r.s("user_id")));
            return obj("home_hot_live", map(hot, l -> liveBean(l, r.s("user_id"))), "home_tj_live", tj);
        });
        op("92000", "requestCollectAdd", r -> {
            loginUser(r.s("user_id"));
            String type = r.s("type");
            if (!type.equals("4") && !type.equals("2") && !type.equals("3")) throw fail("参数错误");
            need(type.equals("4") ? "reads" : "lives", r.s("bk_id"), type.equals("4") ? "荐读" : "直播");
            String id = collectId(r.s("user_id"), r.s("bk_id"), type);
            if (id.equals("0")) id = db.insert("collects", "user_id", r.s("user_id"), "bk_id", r.s("bk_id"), "type", type).getString("id");
            return obj("id", id);
        });
        op("92001", "requestCollectDelete", r -> {
            if (!db.delete("collects", r.s("id"))) throw fail("收藏不存在");
            return null;
        });
        op("V260000", "requestSaveActivity", r -> obj("id", db.insert("activity", kv(r, "user_id,type,fk_id")).getString("id")));
        op("V280020", "requestReadSearchList", r -> page(r, reads(r.s("search_content"), "2"), rd -> readBean(rd, r.viewer())));
        op("V385000", "requestSeriesList", r -> {
            String viewer = r.viewer();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : db.all("series")) {
                if (r.s("q_t").equals("1") && db.first("series_subs", "series_id", s.getString("id"), "user_id", viewer) == null) continue;
                if (r.s("q_t").equals("2") && !"1".equals(s.getString("is_recommend"))) continue;
                if (!r.s("one_clas_theme").isEmpty() && !r.s("one_clas_theme").equals(s.getString("type_id"))) continue;
                if (has(s.getString("theme_name"), r.s("theme_name"))) out.add(s);
            }
            return page(r, out, s -> seriesBean(s, viewer));
        });
        op("V385003", "requestSeriesDetail", r -> seriesBean(need("series", r.s("id"), "系列"), r.viewer()));
        op("V385020", "requestSeriesTypeList", r -> page(r, db.all("series_types"), t -> {
            int lives = 0;
            List<JSONObject> series = db.where("series", "type_id", t.getString("id"));
            for (JSONObject s : series) lives += db.where("lives", "theme_id", s.getString("id")).size();
            return bean(STYPE, obj("theme_count", series.size(), "live_count", lives), t);
        }));
    }

    private void circleAndChatOps() {
        op("60000", "requestCircleAdd", r -> {
            loginUser(r.s("user_id"));
            if (r.s("name").isEmpty()) throw fail("请输入圈子名称");
            JSONObject c = db.insert("circles", kv(r, "name,img_path,des,user_id,org_id,is_free,free_money,free_month"));
            c.put("state", "2");
            return circleBean(c, r.s("user_id"));
        });
        op("60010", "reuqestReportAdd", r -> {
            loginUser(r.s("user_id"));
            if (r.s("title").isEmpty()) throw fail("请输入标题");
            return reportBean(db.insert("posts", kv(r, "user_id,title,type,theme_type,des,contents,p_type,circle_id")), r.s("user_id"));
        });
        op("60020", "requestCircleList", r -> {
            String user = r.s("user_id");
            List<JSONObject> me = new ArrayList<>(), rest = new ArrayList<>();
            for (JSONObject c : db.all("circles")) {
                if (!has(c.getString("name"), r.s("name"))) continue;
                boolean mine = user.equals(c.getString("user_id")) || db.first("circle_members", "circle_id", c.getString("id"), "user_id", user, "state", "2") != null;
                (mine ? me : rest).add(c);
            }
            JSONArray others = page(r, rest, c -> circleBean(c, user));
            return obj("meCirccleList", map(me, c -> circleBean(c, user)), "notmeOrAllCirccleList", others);
        });
        op("60023", "requestCircleDetail", r -> circleBean(need("circles", r.s("id"), "圈子"), r.s("user_id")));
        op("60025", "requestReportList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : db.all("posts")) {
                if (!r.s("p_type").isEmpty() && !r.s("p_type").equals(p.getString("p_type"))) continue;
                if (!r.s("circle_id").isEmpty() && !r.s("circle_id").equals(p.getString("circle_id"))) continue;
                if (has(p.getString("title"), r.s("title"))) out.add(p);
            }
            return obj("meOrNewPostList", page(r, sorted(out, "create_time", true), p -> reportBean(p, r.s("user_id"))));
        });
        op("60030", "requestReportDetail", r -> {
            JSONObject p = need("posts", r.s("id"), "帖子");
            p.put("browse_count", String.valueOf(num(p.getString("browse_count"), 0) + 1));
            return reportBean(p, r.s("user_id"));
        });
        op("60033", "requestReportGrade", r -> {
            loginUser(r.s("user_id"));
            need("posts", r.s("post_id"), "帖子");
            if (db.first("post_scores", "post_id", r.s("post_id"), "user_id", r.s("user_id")) != null) throw fail("您已评分");
            return obj("id", db.insert("post_scores", kv(r, "post_id,user_id,score")).getString("id"));
        });
        op("60040", "requestCircleJoin", r -> {
            loginUser(r.s("user_id"));
            String circle = r.s("circle_id").isEmpty() ? r.s("id") : r.s("circle_id");
            need("circles", circle, "圈子");
            JSONObject m = db.first("circle_members", "circle_id", circle, "user_id", r.s("user_id"));
            if (m == null) m = db.insert("circle_members", "circle_id", circle, "user_id", r.s("user_id"), "state", "1");
            return obj("id", m.getString("id"), "state", m.getString("state"));
        });
        op("60045", "requestMemberList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : db.where("circle_members", "circle_id", r.s("circle_id")))
                if (r.s("state").isEmpty() || r.s("state").equals(m.getString("state"))) out.add(m);
            return obj("circleUserList", page(r, out, m -> {
                JSONObject u = db.get("users", m.getString("user_id"));
                return u == null ? bean(USER) : userBean(u, r.s("user_id"), obj("id", m.getString("id"), "status", m.getString("state")));
            }));
        });
        op("60049", "requestCircleAudit", r -> {
            JSONObject m = need("circle_members", r.s("id"), "申请");
            if (!r.s("state").equals("2") && !r.s("state").equals("3")) throw fail("参数错误");
            m.put("state", r.s("state"));
            return null;
        });
        op("60053", "requestDeleteReport", r -> {
            JSONObject p = need("posts", r.s("id"), "帖子");
            if (!r.s("user_id").isEmpty() && !r.s("user_id").equals(p.getString("user_id"))) throw fail("只能删除自己的帖子");
            db.delete("posts", p.getString("id"));
            return null;
        });
        op("60070", "requestCircleUpdate", r -> {
            JSONObject c = need("circles", r.s("id"), "圈子");
            copy(r, c, "name,img_path,des");
            return circleBean(c, c.getString("user_id"));
        });
        op("10002", "requestUserInfo", r -> {
            JSONObject u = db.get("users", r.s("user_id"));
            if (u == null) throw fail("用户不存在");
            return userBean(u, r.viewer().equals(r.s("user_id")) ? r.s("login_user_id") : r.viewer());
        });
        op("V290011", "requestGroupInfo", r -> {
            JSONObject l = db.get("lives", r.s("id"));
            if (l == null) l = db.first("lives", "easemob_group_id", r.s("easemob_group_id").isEmpty() ? r.s("id") : r.s("easemob_group_id"));
            if (l == null) throw fail("群组不存在");
            return bean("id,subject,live_img_path,easemob_group_id", l);
        });
        op("V290020", "requestChatHistoryList", r -> {
            String from = r.s("from_user"), to = r.s("to_user");
            boolean group = r.s("chat_type").equals("groupchat");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : db.all("chat_messages")) {
                boolean hit = group ? to.equals(m.getString("to_user")) && "groupchat".equals(m.getString("chat_type"))
                        : !"groupchat".equals(m.getString("chat_type")) && (from.equals(m.getString("from_user")) && to.equals(m.getString("to_user"))
                        || to.equals(m.getString("from_user")) && from.equals(m.getString("to_user")));
                if (hit) out.add(m);
            }
            JSONArray list = page(r, sorted(out, "create_time", true), m -> {
                JSONObject u = db.get("users", m.getString("from_user"));
                return bean(CHAT, obj("msg_id", m.getString("id"), "name", u == null ? "" : u.getString("name"), "head_img", u == null ? "" : u.getString("head_img")), m);
            });
            return obj("list", list);
        });
    }

    private void userOps() {
        op("U0001", "reuqestVisitor", r -> {
            String dev = r.s("eq_number");
            JSONObject u = dev.isEmpty() ? null : db.first("users", "type", "0", "eq_number", dev);
            if (u == null) {
                u = db.insert("users", "type", "0", "eq_number", dev, "org_id", "1", "auth_state", "1", "data_state", "2", "sex", "0", "is_vip", "0", "assets", "0.00");
                u.put("name", "游客" + u.getString("id"));
                u.put("frist_pinyin", "#");
            }
            return userBean(u, u.getString("id"));
        });
        // No SMS is sent in this stub: the six-digit code is kept only in sms (until a
        // registration uses it) and issued, and is passed to BackendServer.log. A
        // verification-code endpoint of a real server would text the code to the mobile.
        op("U0002", "requestCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(mobile, code);
            issued.put(mobile, code);
            BackendServer.log("SMS code " + code + " for mobile " + mobile);
            return obj("mobile", mobile, "vstatus", "");
        });
        op("U0003", "reuqestRegister", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (r.s("vstatus").isEmpty() || !r.s("vstatus").equals(sms.get(mobile))) throw fail("验证码错误");
            sms.remove(mobile);
            JSONObject u = db.first("users", "mobile", mobile);
            if (u == null) {
                u = db.insert("users", "mobile", mobile, "name", "", "type", "2", "org_id", r.s("org_id").isEmpty() ? "1" : r.s("org_id"),
                        "auth_state", "1", "data_state", "2", "mobile_state", "1", "sex", "0", "is_vip", "0", "assets", "0.00", "frist_pinyin", "#");
            }
            copy(r, u, "wechat,eq_number");
            return userBean(u, u.getString("id"));
        });
        op("U0004", "requestPassword", r -> {
            JSONObject u = r.s("username").isEmpty() ? null : db.first("users", "username", r.s("username"));
            if (u == null || !r.s("password").equals(u.getString("password"))) throw fail("账号或密码错误");
            return userBean(u, u.getString("id"));
        });
        op("U0005", "requestAlias", r -> obj("slias", "u" + loginUser(r.s("user_id")).getString("id")));
        op("U0006", "requestMineInfo", r -> userBean(loginUser(r.s("user_id")), r.s("user_id")));
        op("U0007", "requestInfo", r -> {
            JSONObject u = loginUser(r.s("user_id"));
            if (r.s("name").isEmpty() && u.getString("name").isEmpty()) throw fail("请输入姓名");
            copy(r, u, "head_img,card_img,name,company_profile,sex,p_post_name,post_name,personal_attribute,per_att_name,wechat,email,org_name");
            u.put("data_state", "3");
            u.put("data_state_time", Store.now());
            return userBean(u, u.getString("id"));
        });
        op("U0008", "requestInfoWithoutAuth", r -> {
            JSONObject u = loginUser(r.s("user_id"));
            copy(r, u, "head_img,name,company_profile,sex,p_post_name,post_name,personal_attribute,per_att_name,wechat,email,org_name");
            return userBean(u, u.getString("id"));
        });
        op("U0009", "requestLiveApprove", r -> {
            JSONObject u = loginUser(r.s("user_id"));
            copy(r, u, "qua_cer,auth_org_id,spe_field_ids,pre_exp,post,industry");
            u.put("auth_state", "2");
            return userBean(u, u.getString("id"));
        });
        op("U0010", "requestAnalystList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : users(r.s("name"), "", true))
                if (r.s("ind_id").isEmpty() || db.first("prefs", "user_id", u.getString("id"), "ind_id", r.s("ind_id")) != null) out.add(u);
            return page(r, out, u -> userBean(u, r.viewer()));
        });
        op("U0011", "requestAnalyRecommendList", r -> page(r, users("", r.viewer(), true), u -> userBean(u, r.viewer())));
        H like = r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : users("", r.viewer(), false)) if (followId(r.viewer(), u.getString("id")).equals("0")) out.add(u);
            return page(r, out, u -> userBean(u, r.viewer()));
        };
        op("U0012", "requestLikeUseList", like);
        op("U0013", "requestLikeList", like);
        op("U0014", "requestAllUserList", r -> page(r, users(r.s("name"), r.s("user_id"), false), u -> userBean(u, r.viewer())));
        op("U0015", "requestUserSearchList", r -> page(r, users(r.s("search_content"), "", false), u -> userBean(u, r.viewer())));
        op("U0016", "requestLiveGuestList", r -> {
            JSONObject l = need("lives", r.s("live_id"), "直播");
            List<JSONObject> out = new ArrayList<>();
            for (String f : new String[]{"host_id", "guest_id"}) {
                JSONObject u = db.get("users", l.getString(f));
                if (u != null && !out.contains(u)) out.add(u);
            }
            return page(r, out, u -> userBean(u, r.viewer()));
        });
        op("U0017", "requestAddUserFocus", r -> {
            String me = r.s("m_user_id").isEmpty() ? r.s("user_id") : r.s("m_user_id");
            loginUser(me);
            boolean team = r.s("type").equals("4");
            String target = team ? r.s("group_id") : r.s("b_user_id");
            need(team ? "teams" : "users", target, team ? "团队" : "用户");
            if (!team && target.equals(me)) throw fail("不能关注自己");
            String id = team ? teamFollowId(me, target) : followId(me, target);
            if (id.equals("0")) id = db.insert("follows", "m_user_id", me, team ? "group_id" : "b_user_id", target, "type", team ? "4" : "2",
                    "fan_group_id", "0", "is_shield_group", "1").getString("id");
            return obj("gz_id", id, "id", id);
        });
        op("U0018", "requestDeleteUserFocus", r -> {
            if (!db.delete("follows", r.s("id"))) throw fail("未关注");
            return null;
        });
        op("U0019", "requestUserList", r -> {
            String user = r.s("user_id"), viewer = r.viewer();
            boolean fans = r.s("type").equals("1");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : db.where("follows", fans ? "b_user_id" : "m_user_id", user, "type", "2")) {
                if (!r.s("group_id").isEmpty() && !inGroup(f, db.get("fan_groups", r.s("group_id")))) continue;
                if (r.s("group_type").equals("1") && !inGroup(f, fanGroups(user).get(0))) continue;
                JSONObject u = db.get("users", f.getString(fans ? "m_user_id" : "b_user_id"));
                if (u != null && has(u.getString("name"), r.s("name"))) out.add(f);
            }
            return page(r, out, f -> {
                JSONObject u = db.get("users", f.getString(fans ? "m_user_id" : "b_user_id"));
                return userBean(u, viewer, obj("id", f.getString("id"), "b_user_id", u.getString("id"), "type", u.getString("type")));
            });
        });
        op("U0020", "requestUserGroupList", r -> {
            String user = r.s("user_id");
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject g : fanGroups(user)) if (!g.getString("id").equals(r.s("g_id"))) groups.add(g);
            return map(groups, g -> {
                int n = 0;
                for (JSONObject f : db.where("follows", "b_user_id", user, "type", "2")) if (inGroup(f, g)) n++;
                return bean("id,group_name,user_count", obj("user_count", n), g);
            });
        });
        op("U0021", "requestUpdateUserListGroup", r -> {
            String group = r.s("group_id");
            if (!group.equals("0")) need("fan_groups", group, "分组");
            int n = 0;
            for (String id : r.s("ids").split(",")) {
                JSONObject f = db.get("follows", id.trim());
                if (f != null) { f.put("fan_group_id", group); n++; }
            }
            if (n == 0) throw fail("请选择用户");
            return obj("count", n);
        });
        op("U0022", "requestShield", r -> {
            loginUser(r.s("login_user_id"));
            need("users", r.s("user_id"), "用户");
            JSONObject sh = db.first("shields", "login_user_id", r.s("login_user_id"), "user_id", r.s("user_id"));
            if (sh == null) sh = db.insert("shields", "login_user_id", r.s("login_user_id"), "user_id", r.s("user_id"));
            copy(r, sh, String.join(",", SHIELDS));
            return userBean(need("users", r.s("user_id"), "用户"), r.s("login_user_id"));
        });
        op("U0023", "requestTeamDetail", r -> {
            JSONObject t = need("teams", r.s("org_group_ids"), "团队");
            String gz = teamFollowId(r.viewer(), t.getString("id"));
            JSONObject f = db.get("follows", gz);
            return obj("id", t.getString("id"), "name", t.getString("name"), "path", t.getString("path"), "org_group_ids", t.getString("id"),
                    "count", db.where("users", "team_id", t.getString("id")).size(), "gz_id", gz,
                    "is_shield_group", f == null ? "1" : f.getString("is_shield_group"));
        });
        op("U0024", "requestTeamUserList", r -> page(r, db.where("users", "team_id", r.s("org_group_ids")), u -> userBean(u, r.viewer())));
        op("U0025", "requestTeamShield", r -> {
            JSONObject f = db.get("follows", r.s("id"));
            if (f == null || !"4".equals(f.getString("type"))) throw fail("请先关注该团队");
            f.put("is_shield_group", r.s("is_shield_group"));
            return obj("is_shield_group", r.s("is_shield_group"));
        });
        op("U0026", "requestDictionary", r -> map(db.where("dictionary", "code", r.s("code")), d -> bean("id,name,value", d)));
        op("U0027", "requestIndustry", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject i : db.all("industries")) if (!"0".equals(i.getString("pid")))
                out.add(bean("id,pid,name,is_selected", obj("is_selected", db.first("prefs", "user_id", r.s("user_id"), "ind_id", i.getString("id")) == null ? "0" : "1"), i));
            return out;
        });
        op("U0028", "requestInterestParent", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject cat : db.where("industries", "pid", "0")) {
                JSONObject c = bean("id,name,pid", cat);
                c.put("preList", map(db.where("industries", "pid", cat.getString("id")), i -> prefBean(i, r.s("user_id"))));
                out.add(c);
            }
            return out;
        });
        op("U0029", "requestInterestParentUpdate", r -> {
            loginUser(r.s("user_id"));
            JSONArray list;
            try { list = JSON.parseArray(r.s("pre_list")); } catch (RuntimeException e) { throw fail("参数错误"); }
            if (list == null) throw fail("参数错误");
            // pre_list is the user's whole choice: it replaces every stored tag
            db.all("prefs").removeAll(db.where("prefs", "user_id", r.s("user_id")));
            for (int i = 0; i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                String ids = item.getString("pre_industry_ids") != null ? item.getString("pre_industry_ids") : item.getString("pre_ids");
                for (String id : (ids == null ? "" : ids).split(",")) {
                    JSONObject ind = db.get("industries", id.trim());
                    if (ind != null) db.insert("prefs", "user_id", r.s("user_id"), "ind_id", ind.getString("id"), "cat_id", ind.getString("pid"));
                }
            }
            return obj("tags", tags(r.s("user_id")));
        });
        op("U0030", "requestIndustryRecommendList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject i : db.where("industries", "is_rec", "1")) out.add(prefBean(i, r.viewer()));
            return out;
        });
    }

    JSONObject prefBean(JSONObject i, String user) {
        JSONObject pr = db.first("prefs", "user_id", user, "ind_id", i.getString("id"));
        return bean(PREF, obj("pre_id", pr == null ? "0" : pr.getString("id"), "ind_id", i.getString("id"), "ind_pid", i.getString("pid"),
                "ind_name", i.getString("name"), "preference_name", i.getString("name"), "state", pr == null ? "1" : "2"), i);
    }

    private void readOps() {
        op("U0031", "requestPublisRead", r -> {
            loginUser(r.s("user_id"));
            String type = r.s("type");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw fail("参数错误");
            if (r.s("title").isEmpty()) throw fail("请输入内容");
            if (type.equals("3") && r.s("path").isEmpty()) throw fail("请输入链接");
            JSONObject rd = db.insert("reads", kv(r, "user_id,type,title,contents,path,attr_name,position,user_groups"));
            rd.put("state", r.s("state").equals("1") ? "1" : "2");
            rd.put("browse_count", "0");
            return readBean(rd, r.s("user_id"));
        });
        op("U0032", "requestReadList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rd : reads("", "2")) {
                JSONObject sh = db.first("shields", "login_user_id", r.viewer(), "user_id", rd.getString("user_id"));
                if (sh == null || !Arrays.asList(sh.getString("is_shield_hy_group"), sh.getString("is_shield_my_group"), sh.getString("is_shield_fs_group")).contains("2")) out.add(rd);
            }
            return page(r, out, rd -> readBean(rd, r.viewer()));
        });
        op("U0033", "requestReadMineList", r -> page(r, sorted(db.where("reads", "user_id", r.viewer()), "create_time", true), rd -> readBean(rd, r.viewer())));
        op("U0034", "requestReadFavList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : sorted(db.where("collects", "user_id", r.viewer(), "type", "4"), "create_time", true)) {
                JSONObject rd = db.get("reads", c.getString("bk_id"));
                if (rd != null) out.add(rd);
            }
            return page(r, out, rd -> readBean(rd, r.viewer()));
        });
        op("U0035", "requestReadGroupList", r -> {
            String team = r.s("org_group_ids");
            if (team.isEmpty()) { JSONObject me = db.get("users", r.viewer()); team = me == null || me.getString("team_id") == null ? "" : me.getString("team_id"); }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rd : reads("", "2")) {
                JSONObject a = db.get("users", rd.getString("user_id"));
                if (a != null && !team.isEmpty() && team.equals(a.getString("team_id"))) out.add(rd);
            }
            return page(r, out, rd -> readBean(rd, r.viewer()));
        });
        op("U0036", "requestReadOnesList", r -> {
            String user = r.s("user_id").isEmpty() ? r.viewer() : r.s("user_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rd : reads("", user.equals(r.viewer()) ? "" : "2")) if (user.equals(rd.getString("user_id"))) out.add(rd);
            return page(r, out, rd -> readBean(rd, r.viewer()));
        });
        op("U0037", "requestReadDetail", r -> {
            JSONObject rd = need("reads", r.s("id"), "荐读");
            if (!"2".equals(rd.getString("state")) && !rd.getString("user_id").equals(r.viewer())) throw fail("该荐读已下架");
            rd.put("browse_count", String.valueOf(num(rd.getString("browse_count"), 0) + 1));
            return readBean(rd, r.viewer());
        });
        op("U0038", "requestReadLike", r -> {
            loginUser(r.viewer());
            need("reads", r.s("rec_read_id"), "荐读");
            JSONObject l = db.first("read_likes", "read_id", r.s("rec_read_id"), "user_id", r.viewer());
            if (l == null) l = db.insert("read_likes", "read_id", r.s("rec_read_id"), "user_id", r.viewer(), "tj_user_id", r.s("tj_user_id"));
            return obj("id", l.getString("id"), "dz_id", l.getString("id"), "like_count", db.where("read_likes", "read_id", r.s("rec_read_id")).size());
        });
        op("U0039", "requestReadRecommend", r -> {
            loginUser(r.s("user_id"));
            need("reads", r.s("id"), "荐读");
            String[] g = r.s("user_groups").split(",");
            String res = g.length > 0 && "1".equals(g[0].trim()) ? "1" : g.length > 1 && "1".equals(g[1].trim()) ? "2" : "3";
            return obj("id", db.insert("read_recommends", "read_id", r.s("id"), "user_id", r.s("user_id"), "user_groups", r.s("user_groups"), "res", res).getString("id"));
        });
        op("U0040", "requestReadStateOption", r -> {
            JSONObject rd = need("reads", r.s("id"), "荐读");
            if (!r.s("state").equals("2") && !r.s("state").equals("3")) throw fail("参数错误");
            rd.put("state", r.s("state"));
            return obj("state", r.s("state"));
        });
        op("U0041", "requestReadCommentAdd", r -> {
            loginUser(r.s("p_user_id"));
            need("reads", r.s("fk_id"), "荐读");
            if (r.s("p_contents").isEmpty()) throw fail("请输入评论内容");
            if (r.s("level").equals("2")) need("read_comments", r.s("b_fk_id"), "评论");
            JSONObject c = db.insert("read_comments", kv(r, "fk_id,b_fk_id,type,b_user_id,p_user_id,p_contents"));
            c.put("level", r.s("level").equals("2") ? "2" : "1");
            return obj("id", c.getString("id"), "commentCount", db.where("read_comments", "fk_id", r.s("fk_id")).size());
        });
        op("U0042", "requestReadRecommendList", r -> {
            r.top.put("commentCount", String.valueOf(db.where("read_comments", "fk_id", r.s("fk_id")).size()));
            return page(r, sorted(db.where("read_comments", "fk_id", r.s("fk_id"), "level", "1"), "create_time", true), c -> {
                JSONObject b = withUser("id,name,head_img,create_time,p_contents,p_user_id,b_user_id,fk_id", c, "p_user_id");
                JSONArray replies = new JSONArray();
                for (JSONObject t : sorted(db.where("read_comments", "b_fk_id", c.getString("id"), "level", "2"), "create_time", false)) {
                    JSONObject u = db.get("users", t.getString("p_user_id"));
                    replies.add(obj("t_id", t.getString("id"), "t_fk_id", t.getString("fk_id"), "t_type", t.getString("type"), "t_name", u == null ? "" : u.getString("name"),
                            "t_p_contents", t.getString("p_contents"), "t_p_user_id", t.getString("p_user_id"), "t_level", "2",
                            "t_create_time", t.getString("create_time"), "t_b_fk_id", t.getString("b_fk_id"), "t_head_img", u == null ? "" : u.getString("head_img")));
                }
                b.put("t_list", replies);
                return b;
            });
        });
        op("U0043", "requestMineFavList", r -> {
            String user = r.viewer(), type = r.s("type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : sorted(db.where("collects", "user_id", user), "create_time", true)) {
                if (c.getString("type").equals("4") || (!type.isEmpty() && !type.equals(c.getString("type")))) continue;
                JSONObject l = db.get("lives", c.getString("bk_id"));
                if (l != null) out.add(l);
            }
            return page(r, out, l -> liveBean(l, user));
        });
        // 与我相关: others' likes, comments and recommendations of my reads, as "text|name,id,user|text|title,id|text".
        op("U0903", "requestReadMessageList", r -> {
            List<JSONObject> out = new ArrayList<>();
            String[][] kinds = {{"read_likes", "read_id", "user_id", "赞了您的荐读"}, {"read_comments", "fk_id", "p_user_id", "评论了您的荐读"},
                    {"read_recommends", "read_id", "user_id", "推荐了您的荐读"}};
            for (JSONObject rd : db.where("reads", "user_id", r.viewer())) {
                for (String[] k : kinds) {
                    for (JSONObject e : db.where(k[0], k[1], rd.getString("id"))) {
                        JSONObject u = db.get("users", e.getString(k[2]));
                        if (u == null || u.getString("id").equals(r.viewer())) continue;
                        out.add(obj("id", k[0] + e.getString("id"), "pk_id", rd.getString("id"), "create_time", e.getString("create_time"),
                                "content", "|" + u.getString("name") + "," + u.getString("id") + ",user|" + k[3] + "|" + rd.getString("title") + "," + rd.getString("id") + "| "));
                    }
                }
            }
            return page(r, sorted(out, "create_time", true), m -> m);
        });
    }

    String orderCode() {
        return "DV" + System.currentTimeMillis() + String.format("%03d", random.nextInt(1000));
    }

    JSONObject order(Req r) {
        JSONObject o = r.s("order_code").isEmpty() ? null : db.first("orders", "order_code", r.s("order_code"));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private void payAndCommonOps() {
        op("U0044", "requestQueryMoney", r -> {
            JSONObject u = loginUser(r.s("user_id"));
            return obj("assets", u.getString("assets") == null ? "0.00" : u.getString("assets"), "user_id", u.getString("id"));
        });
        // Orders are created unpaid and stay so: no request here marks an order paid.
        op("U0045", "requestOrderAdd", r -> {
            JSONObject u = loginUser(r.s("user_id"));
            String type = r.s("type"), money = r.s("money");
            if (type.equals("5")) {
                JSONObject s = need("series", r.s("theme_id"), "系列");
                if (!"1".equals(s.getString("is_free"))) {
                    if (db.first("series_subs", "series_id", s.getString("id"), "user_id", u.getString("id")) == null)
                        db.insert("series_subs", "series_id", s.getString("id"), "user_id", u.getString("id"));
                    return obj("code", "9", "msg", "订阅成功", "order_code", "");
                }
                money = s.getString("free_money");
            } else if (type.equals("2")) {
                money = need("vip_levels", r.s("bk_hydj_id"), "会员等级").getString("money");
            } else if (type.equals("1")) {
                JSONObject s = db.get("signups", r.s("bk_bm_id"));
                JSONObject l = db.get("lives", s == null ? r.s("live_id") : s.getString("live_id"));
                if (l != null) money = l.getString("free_money");
            }
            // Balance payment (pay_type 1) is always refused here with 余额不足, whatever the user's
            // assets hold. No balance is compared and no money is deducted.
            if (r.s("pay_type").equals("1")) throw fail("余额不足");
            JSONObject o = db.insert("orders", "order_code", orderCode(), "user_id", u.getString("id"), "type", type, "b_res", r.s("b_res"),
                    "pay_type", r.s("pay_type"), "money", money, "bk_bm_id", r.s("bk_bm_id"), "theme_id", r.s("theme_id"), "bk_hydj_id", r.s("bk_hydj_id"), "state", "0");
            return obj("code", "0", "msg", "订单已创建", "order_code", o.getString("order_code"), "money", money, "state", "0");
        });
        // The WeChat app-pay parameters come back with appid, partnerid, prepayid and paySign
        // empty, and only a random nonce and the current time filled in. WeChat Pay's app payment
        // needs a prepay id from the WeChat service and a signed parameter set, so no WeChat
        // payment can be opened from this reply.
        op("U0046", "requestPayWxParams", r -> {
            JSONObject o = order(r);
            return obj("order_code", o.getString("order_code"), "appid", "", "partnerid", "", "prepayid", "", "packageStr", "Sign=WXPay",
                    "nonceStr", Integer.toHexString(random.nextInt()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "");
        });
        // The reply is a plain, unsigned query string with a state=unpaid marker. An order string
        // for the Alipay app SDK carries the app id, the order content and a signature, so no
        // Alipay payment can start from it. Each of the two order(r) calls looks the order up
        // again and fails the same way when it is missing.
        op("U0047", "requestPayAliParams", r -> "out_trade_no=" + order(r).getString("order_code") + "&total_amount=" + order(r).getString("money") + "&state=unpaid");
        // The payment check always fails: the envelope gets code 1 and 支付未完成, and its object holds
        // the order's current state. An order therefore never reads as paid, even for a known
        // order_code.
        op("U0048", "requestChagePayStatus", r -> {
            JSONObject o = order(r);
            throw new Fail("支付未完成", obj("code", "0", "order_code", o.getString("order_code"), "state", o.getString("state")));
        });
        op("U0049", "requestVIPLevel", r -> map(db.all("vip_levels"), v -> bean("id,name,money,des", v)));
        op("U0050", "requestUserFeedBack", r -> {
            loginUser(r.s("user_id"));
            if (r.s("content").isEmpty()) throw fail("请输入反馈内容");
            return obj("id", db.insert("feedback", kv(r, "user_id,org_id,content,phone")).getString("id"));
        });
        op("U0051", "requestBillList", r -> page(r, sorted(db.where("bills", "user_id", loginUser(r.s("user_id")).getString("id")), "create_time", true),
                b -> bean("id,money,type,remark,create_time", b)));
        op("C0001", "requestNewsList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : db.all("adverts")) if (r.s("position").isEmpty() || r.s("position").equals(a.getString("position"))) out.add(a);
            return page(r, out, a -> bean("id,title,img_path,link_path,position", a));
        });
        op("C0002", "requestCheckVersion", r -> {
            List<JSONObject> v = sorted(db.where("versions", "type", r.s("type").isEmpty() ? "2" : r.s("type")), "version_no", true);
            if (v.isEmpty()) throw fail("暂无版本信息");
            return bean("id,version_no,state,is_force_update,content,path", v.get(0));
        });
        op("C0003", "requestAgreementStatus", r -> {
            JSONObject x = new JSONObject();
            String[] names = {"register", "dis", "play", "circle"};
            for (int i = 0; i < names.length; i++) {
                JSONObject a = db.first("agreement_reads", "user_id", r.s("user_id"), "type", String.valueOf(i + 1));
                x.put(names[i] + "_state", a == null ? "0" : "1");
                x.put(names[i] + "_time", a == null ? "" : a.getString("create_time"));
            }
            return x;
        });
        op("C0004", "requestChangeAgreement", r -> {
            loginUser(r.s("user_id"));
            if (num(r.s("type"), 0) < 1 || num(r.s("type"), 0) > 4) throw fail("参数错误");
            if (db.first("agreement_reads", "user_id", r.s("user_id"), "type", r.s("type")) == null) db.insert("agreement_reads", kv(r, "user_id,type"));
            return null;
        });
        op("C0005", "requestIndustryCategory", r -> map(db.where("industries", "pid", "0"), c -> {
            JSONObject b = bean("id,name,pid", c);
            b.put("indList", map(db.where("industries", "pid", c.getString("id")), i -> obj("ind_id", i.getString("id"), "ind_name", i.getString("name"), "ind_pid", i.getString("pid"))));
            return b;
        }));
        op("C0006", "requestSearch", r -> {
            String kw = r.s("search_content"), viewer = r.viewer();
            return obj("spList", map(liveRows("2", kw), l -> liveBean(l, viewer)), "mtList", map(liveRows("3", kw), l -> liveBean(l, viewer)),
                    "recReadList", map(reads(kw, "2"), rd -> readBean(rd, viewer)), "userList", map(users(kw, "", false), u -> userBean(u, viewer)));
        });
        op("C0007", "requestMessageUnRead", r -> {
            int n = db.where("messages", "user_id", r.s("user_id"), "state", "0").size();
            return obj("count", n, "unread", n > 0 ? "1" : "0");
        });
        op("C0011", "requestMessageList", r -> page(r, sorted(db.where("messages", "user_id", r.s("user_id")), "create_time", true), m -> bean(MESSAGE, m)));
        op("C0012", "requestMessageRead", r -> {
            int n = 0;
            for (JSONObject m : db.where("messages", "user_id", r.s("user_id")))
                if (r.s("id").isEmpty() || r.s("id").equals(m.getString("id"))) { m.put("state", "1"); n++; }
            if (n == 0) throw fail("消息不存在");
            return obj("count", n);
        });
        op("C0013", "requestReadMessageList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db.all("read_comments")) {
                JSONObject rd = db.get("reads", c.getString("fk_id"));
                boolean toMe = r.s("user_id").equals(c.getString("b_user_id")) || rd != null && r.s("user_id").equals(rd.getString("user_id"));
                if (toMe && !r.s("user_id").equals(c.getString("p_user_id"))) out.add(c);
            }
            return page(r, sorted(out, "create_time", true), c -> {
                JSONObject u = db.get("users", c.getString("p_user_id"));
                JSONObject rd = db.get("reads", c.getString("fk_id"));
                return obj("pk_id", c.getString("fk_id"), "id", c.getString("id"), "create_time", c.getString("create_time"),
                        "content", (u == null ? "" : u.getString("name")) + " 评论了《" + (rd == null ? "" : rd.getString("title")) + "》：" + c.getString("p_contents"));
            });
        });
    }

    /** The reply envelope for one form post. */
    JSONObject handle(Map<String, String> form) {
        Req r = new Req(form);
        String code = r.s("requestCode");
        JSONObject env = new JSONObject(true);
        Object object = null;
        H h = ops.get(code);
        synchronized (db) {
            try {
                if (h == null) throw fail("未知的requestCode: " + code);
                object = h.run(r);
                env.put("code", "0");
                env.put("msg", "ok");
            } catch (Fail f) {
                env.put("code", "1");
                env.put("msg", f.getMessage());
                object = f.object;
            }
        }
        env.put("object", object);
        JSONObject page = new JSONObject(true);
        page.put("page", r.page);
        page.put("limit", r.limit);
        page.put("totalCount", r.total >= 0 ? r.total : object == null ? 0 : 1);
        env.put("page", page);
        env.putAll(r.top);
        return env;
    }
}
