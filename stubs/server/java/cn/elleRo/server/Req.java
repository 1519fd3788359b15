// Replacement for the app's backend, which can't be had here: one parsed request. Query
// parameters, form-urlencoded fields and multipart parts (text fields and files), the cookies,
// and the signed-in user found from the "token" header the app's net code sends.
package cn.elleRo.server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    /** A multipart part that carried a file. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** Thrown by {@link #user()} when the request carries no valid token; answered with "201". */
    public static class NotSignedIn extends RuntimeException {
        NotSignedIn() {
            super("not signed in");
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method;
    /** The path after the first "/", e.g. "airport/works/index". */
    public final String path;
    public final HttpExchange exchange;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();
    private final Map<String, String> cookies = new LinkedHashMap<>();
    private Map<String, Object> user;

    Req(HttpExchange ex, String path) throws IOException {
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseUrlEncoded(query);
        String type = header("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1));
        }
        for (String c : header("Cookie").split(";")) {
            int eq = c.indexOf('=');
            if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
        }
    }

    public String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    public String cookie(String name) {
        return cookies.getOrDefault(name, "");
    }

    /** A query, form or multipart text field; "" when absent. */
    public String param(String name) {
        return params.getOrDefault(name, "");
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** A field that holds an id or filter: "" and "0" both mean none. */
    public String filter(String name) {
        String v = param(name).trim();
        return v.equals("0") ? "" : v;
    }

    public int intParam(String name, int dflt) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public int page() {
        return Math.max(1, intParam("page", 1));
    }

    public List<Part> files() {
        return files;
    }

    public String token() {
        return header("token");
    }

    void setUser(Map<String, Object> user) {
        this.user = user;
    }

    /** The signed-in user; throws NotSignedIn (answered "201") when there is none. */
    public Map<String, Object> user() {
        if (user == null) throw new NotSignedIn();
        return user;
    }

    /** The signed-in user or null. */
    public Map<String, Object> userOrNull() {
        return user;
    }

    public String uid() {
        return user == null ? "" : Store.str(user, "id");
    }

    private void parseUrlEncoded(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        if (h < 0 || h > end) return;
        String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
        byte[] data = new byte[end - (h + 4)];
        System.arraycopy(body, h + 4, data, 0, data.length);
        String name = "", filename = null, type = "";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                Matcher n = NAME.matcher(line);
                if (n.find()) name = n.group(1);
                Matcher f = FILENAME.matcher(line);
                if (f.find()) filename = f.group(1);
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (filename != null) {
            files.add(new Part(name, filename, type, data));
        } else {
            params.put(name, textValue(new String(data, StandardCharsets.UTF_8)));
        }
    }

    /** Retrofit's Gson converter sends a String @Part as a JSON string ("\"head_img\""). */
    private static String textValue(String v) {
        String t = v.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            try {
                return JsonParser.parseString(t).getAsString();
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        }
        return v;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
