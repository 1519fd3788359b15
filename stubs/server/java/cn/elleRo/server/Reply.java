// Replacement for the app's backend, which can't be had here: one answer. Mostly the envelope the
// app's result beans read, {"code":"200","msg":"...","data":...} with code a string ("201" = not
// signed in, "204" = nothing more); intCode() gives {"code":200,"message":...,"data":...} for the
// beans that declare an int getCode(). Also raw JSON, HTML and file bytes.
package cn.elleRo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The envelope's code, for the log. */
    final String code;

    private Reply(int status, String contentType, byte[] body, String code) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.code = code;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static Reply envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return json(200, m, code);
    }

    public static Reply ok(String msg, Object data) {
        return envelope("200", msg, data);
    }

    public static Reply ok(Object data) {
        return envelope("200", "success", data);
    }

    /** A list, or "204" when it is empty (callers read 204 as "nothing (more)"). */
    public static Reply list(List<?> data) {
        return data.isEmpty() ? none() : ok(data);
    }

    public static Reply none() {
        return envelope("204", "暂无数据", null);
    }

    public static Reply notSignedIn() {
        return envelope("201", "请先登录", null);
    }

    public static Reply error(String msg) {
        return envelope("400", msg, null);
    }

    /** For beans with an int getCode() and getMessage(). */
    public static Reply intCode(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return json(200, m, String.valueOf(code));
    }

    public static Reply json(int status, Object o, String code) {
        return new Reply(status, "application/json; charset=utf-8",
                GSON.toJson(o).getBytes(StandardCharsets.UTF_8), code);
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), "-");
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, data, "-");
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), "404");
    }
}
