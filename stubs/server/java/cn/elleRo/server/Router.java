// Replacement for the app's backend, which can't be had here: the small router. Paths are
// relative to the base URL (the part after the first "/"), e.g. "airport/works/index"; a prefix
// route serves everything below a folder (e.g. "files/").
package cn.elleRo.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Router {
    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    public Router on(String path, Handler h) {
        exact.put(path, h);
        return this;
    }

    public Router prefix(String path, Handler h) {
        prefixes.put(path, h);
        return this;
    }

    Handler find(String path) {
        Handler h = exact.get(path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            if (path.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }
}
