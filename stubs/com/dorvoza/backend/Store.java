// Stand-in: the in-memory store of the backend replacement (not the real Dorvoza server). Tables of
// string rows loaded from seed.json; ids are assigned per table.
package com.dorvoza.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();

    /** Seed values "@+N HH:mm:ss" become the date N days from today at that time. */
    Store(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        JSONObject seed = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        for (String table : seed.keySet()) {
            JSONArray rows = seed.getJSONArray(table);
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = new JSONObject(true);
                for (Map.Entry<String, Object> e : rows.getJSONObject(i).entrySet()) {
                    String v = String.valueOf(e.getValue());
                    row.put(e.getKey(), v.startsWith("@") ? relative(v) : v);
                }
                all(table).add(row);
                seq.put(table, Math.max(seq.containsKey(table) ? seq.get(table) : 0, Api.num(row.getString("id"), 0)));
            }
        }
    }

    private static String relative(String v) {
        String[] p = v.substring(1).split(" ", 2);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(p[0].replace("+", "")));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + (p.length > 1 ? p[1] : "00:00:00");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    List<JSONObject> all(String table) {
        List<JSONObject> rows = tables.get(table);
        if (rows == null) tables.put(table, rows = new ArrayList<>());
        return rows;
    }

    /** Rows whose fields equal the given field/value pairs. */
    List<JSONObject> where(String table, String... kv) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : all(table)) {
            boolean ok = true;
            for (int i = 0; i < kv.length && ok; i += 2) ok = kv[i + 1].equals(row.getString(kv[i]));
            if (ok) out.add(row);
        }
        return out;
    }

    JSONObject first(String table, String... kv) {
        List<JSONObject> rows = where(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    JSONObject get(String table, String id) {
        return id == null || id.isEmpty() ? null : first(table, "id", id);
    }

    /** Adds a row with a new id and create_time, from field/value pairs. */
    JSONObject insert(String table, String... kv) {
        int id = (seq.containsKey(table) ? seq.get(table) : 0) + 1;
        seq.put(table, id);
        JSONObject row = new JSONObject(true);
        row.put("id", String.valueOf(id));
        row.put("create_time", now());
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        all(table).add(row);
        return row;
    }

    boolean delete(String table, String id) {
        return all(table).remove(get(table, id));
    }
}
