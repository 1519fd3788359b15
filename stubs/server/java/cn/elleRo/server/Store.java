// Replacement for the app's backend, which can't be had here: its in-memory store. Records are
// kept per kind in tables (users, works, topics, meetings, follows, ...), each record a map with a
// string "id"; uploaded files are kept by name. A seed file may fill it at start.
package cn.elleRo.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public synchronized List<Map<String, Object>> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> p) {
        return all(table).stream().filter(p).collect(Collectors.toList());
    }

    public synchronized Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : all(table)) {
            if (p.test(r)) return r;
        }
        return null;
    }

    public synchronized Map<String, Object> get(String table, String id) {
        if (id == null) return null;
        return first(table, r -> id.equals(str(r, "id")));
    }

    public synchronized int count(String table, Predicate<Map<String, Object>> p) {
        return (int) all(table).stream().filter(p).count();
    }

    /** Adds the record, giving it the next id of its table unless it has one. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> rec) {
        long next = ids.getOrDefault(table, 0L) + 1;
        String id = str(rec, "id");
        if (id.isEmpty()) {
            rec.put("id", String.valueOf(next));
            ids.put(table, next);
        } else {
            try {
                ids.put(table, Math.max(ids.getOrDefault(table, 0L), Long.parseLong(id)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers leave the counter alone
            }
        }
        all(table).add(rec);
        return rec;
    }

    public synchronized int delete(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> list = all(table);
        int before = list.size();
        list.removeIf(p);
        return before - list.size();
    }

    public synchronized void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Reads the seed: {"table": [{...}, ...], ...}; integral numbers become longs. */
    public void loadSeed(File seed) throws IOException {
        String json = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        Map<String, List<Map<String, Object>>> data = new Gson().fromJson(json,
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
            for (Map<String, Object> rec : e.getValue()) {
                insert(e.getKey(), fixNumbers(rec));
            }
        }
    }

    /** Loads every file under dir, named by its path below dir (e.g. "seed/avatar_1.png"). */
    public void loadFiles(File dir) throws IOException {
        if (!dir.isDirectory()) return;
        Path root = dir.toPath();
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path p : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                putFile(root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fixNumbers(Map<String, Object> rec) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            out.put(e.getKey(), fixValue(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object fixValue(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return ((Double) v).longValue();
        if (v instanceof Map) return fixNumbers((Map<String, Object>) v);
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) out.add(fixValue(o));
            return out;
        }
        return v;
    }

    // ---- helpers for records ----

    public static String str(Map<String, Object> rec, String key) {
        if (rec == null) return "";
        Object v = rec.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    @SuppressWarnings("unchecked")
    public static List<String> strList(Map<String, Object> rec, String key) {
        List<String> out = new ArrayList<>();
        Object v = rec == null ? null : rec.get(key);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) out.add(String.valueOf(o));
        } else if (v != null && !String.valueOf(v).isEmpty()) {
            for (String s : String.valueOf(v).split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    public static long num(Map<String, Object> rec, String key) {
        try {
            return Long.parseLong(str(rec, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The 1-based page of a list; past the end gives an empty list. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    public static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
