// Replacement for the app's backend and its image cloud, which can't be had here: uploads. The
// app's own multipart upload (cApi/assetApi/fileupload), the image-cloud upload token
// (commonApi/qiniu/get_token: "AK:sign:policy", HMAC-SHA1 signed here) and the image cloud's form
// upload (POST on "/" with token, key, file; answers {"key","hash"}). Every file is kept in the
// store and served back at files/<name> on this server, so images load.
package cn.elleRo.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static cn.elleRo.server.Store.rec;

public class UploadRoutes {
    private static final String ACCESS_KEY = "stub-access-key";
    private static final String BUCKET = "stub-bucket";
    private static final int BLOCK = 4 * 1024 * 1024;
    private final byte[] secretKey = new byte[20];
    private final StubServer server;
    private final Store store;

    UploadRoutes(StubServer server) {
        this.server = server;
        this.store = server.store();
        new SecureRandom().nextBytes(secretKey);
    }

    void register(Router r) {
        r.on("cApi/assetApi/fileupload", this::fileUpload);
        r.on("commonApi/qiniu/get_token", this::cloudToken);
        r.on("", this::cloudUpload);
        r.prefix("files/", this::serveFile);
    }

    /**
     * MainService.upPhotot/upPhotots: file parts (uploadfiles, or file0, file1, ...) + file_type.
     * data maps each part name to {url, filepath} (the first file of a name).
     */
    private Reply fileUpload(Req r) {
        String uid = Store.str(r.user(), "id");
        if (r.files().isEmpty()) return Reply.error("请选择文件");
        String type = r.param("file_type").replaceAll("[^A-Za-z0-9_]", "");
        Map<String, Object> data = rec();
        for (Req.Part p : r.files()) {
            Map<String, Object> up = store.insert("uploads", rec("uid", uid, "file_type", type, "name", p.filename));
            String path = "upload/" + (type.isEmpty() ? "file" : type) + "/" + Store.str(up, "id") + "_" + safeName(p.filename);
            up.put("filepath", path);
            store.putFile(path, p.data);
            data.putIfAbsent(p.name, rec("url", server.views().url(path), "filepath", path));
        }
        return Reply.ok("上传成功", data);
    }

    /** CloudMeetServer.upQiniu: an upload token for the image cloud. */
    private Reply cloudToken(Req r) throws Exception {
        r.user();
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = b64(("{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        return Reply.ok(rec("token", ACCESS_KEY + ":" + b64(sign(policy)) + ":" + policy));
    }

    /** The image cloud's form upload: token, key, file. GET "/" just names the server. */
    private Reply cloudUpload(Req r) throws Exception {
        if (!r.method.equals("POST")) return Reply.html("<html><body>stub server</body></html>");
        String[] t = r.param("token").split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY)
                || !MessageDigest.isEqual(b64(sign(t[2])).getBytes(StandardCharsets.UTF_8), t[1].getBytes(StandardCharsets.UTF_8))) {
            return Reply.json(401, rec("error", "bad token"), "401");
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return Reply.json(401, rec("error", "expired token"), "401");
        }
        Req.Part file = null;
        for (Req.Part p : r.files()) {
            if (file == null || p.name.equals("file")) file = p;
        }
        if (file == null) return Reply.json(400, rec("error", "file is empty"), "400");
        String hash = etag(file.data);
        String key = r.has("key") ? r.param("key") : hash;
        store.putFile(key, file.data);
        store.insert("cloud_files", rec("key", key, "hash", hash, "size", file.data.length));
        return Reply.json(200, rec("key", key, "hash", hash), "200");
    }

    private Reply serveFile(Req r) {
        String name = r.path.substring("files/".length());
        byte[] data = store.file(name);
        if (data == null) return Reply.notFound();
        return Reply.bytes(contentType(name), data);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".svg")) return "image/svg+xml";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static String safeName(String name) {
        String n = name.replace('\\', '/');
        n = n.substring(n.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        return n.isEmpty() ? "file" : n;
    }

    private byte[] sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** The content hash the image cloud answers: SHA-1 of the file, or of its 4 MB blocks' SHA-1s. */
    static String etag(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (data.length <= BLOCK) {
            out.write(0x16);
            out.write(MessageDigest.getInstance("SHA-1").digest(data));
        } else {
            ByteArrayOutputStream blocks = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += BLOCK) {
                MessageDigest d = MessageDigest.getInstance("SHA-1");
                d.update(data, off, Math.min(BLOCK, data.length - off));
                blocks.write(d.digest());
            }
            out.write(0x96);
            out.write(MessageDigest.getInstance("SHA-1").digest(blocks.toByteArray()));
        }
        return b64(out.toByteArray());
    }
}
