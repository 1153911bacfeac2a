package com.znz.compass.znzlibray.network.znzhttp;

import com.alibaba.fastjson.JSONObject;
import com.znz.compass.znzlibray.utils.ZnzLog;

/**
 * Callback of one request (BaseModel.request). Both callbacks run on the main thread.
 * <p>
 * The reply is the envelope {"code","msg","object","page"}: code "0" calls
 * {@link #onSuccess(JSONObject)} with the whole envelope; any other code calls
 * {@link #onFail(String)} with "msg". In both cases {@link #responseObject} is "object" when that is
 * a JSON object, else the whole envelope; after a transport or parse error it is an empty object.
 */
public class ZnzHttpListener {
    protected JSONObject responseObject;

    /** Subclasses call super first; it fills {@link #responseObject}. */
    public void onSuccess(JSONObject responseOriginal) {
        responseObject = objectOf(responseOriginal);
    }

    /** Default: log. BaseModel has already shown the message as a toast. */
    public void onFail(String error) {
        ZnzLog.e("request failed: " + error);
    }

    /**
     * Dispatches a parsed reply envelope: onSuccess for code "0", else onFail("msg"). Returns the
     * failure message, or null when onSuccess was called.
     */
    public final String deliver(JSONObject envelope) {
        responseObject = objectOf(envelope);
        if (isSuccess(envelope)) {
            onSuccess(envelope);
            return null;
        }
        String msg = failMessage(envelope);
        onFail(msg);
        return msg;
    }

    /** Dispatches a transport or parse failure. */
    public final void deliverError(String message) {
        responseObject = new JSONObject();
        onFail(message);
    }

    public static boolean isSuccess(JSONObject envelope) {
        return "0".equals(envelope.getString("code"));
    }

    public static String failMessage(JSONObject envelope) {
        String msg = envelope.getString("msg");
        return msg == null || msg.length() == 0 ? "请求失败(" + envelope.getString("code") + ")" : msg;
    }

    /** "object" when it is a JSON object, else the envelope itself. */
    public static JSONObject objectOf(JSONObject envelope) {
        if (envelope == null) {
            return new JSONObject();
        }
        Object object = envelope.get("object");
        return object instanceof JSONObject ? (JSONObject) object : envelope;
    }
}
