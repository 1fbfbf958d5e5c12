// State of the backend stand-in (see Server): the seed (stubs/backend/seed.json) and everything the app
// changes at run time (users, codes, favourites, records, orders, ...), kept in memory. All access
// happens under the Db.class lock (Server takes it around each request).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Db {

    static JsonObject seed;
    static String host;
    static int nextId;

    static List<JsonObject> users;
    static List<JsonObject> messages;
    static List<JsonObject> comments;
    static List<JsonObject> userQuestions;
    static List<JsonObject> errorReports;
    static List<JsonObject> orders;
    static List<JsonObject> records;
    static List<JsonObject> outbox;
    static Map<String, String> captchas;
    static String lastCaptcha;
    static Map<String, String> smsCodes;
    static Set<String> verified;
    static Set<String> favs;
    static Set<String> wrongs;
    static Set<String> purchases;
    static Map<String, Integer> mastery;
    static Map<Integer, JsonObject> papers;
    static Map<String, JsonObject> attempts;
    static Map<String, byte[]> uploads;
    static Set<String> upTokens;
    static Map<String, String> wxTokens;

    static void load(String base) {
        host = base;
        String text;
        try {
            text = readSeed();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found: " + e.getMessage(), e);
        }
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        nextId = 10000;
        users = new ArrayList<>();
        for (JsonObject u : list("users")) {
            JsonObject c = u.deepCopy();
            c.addProperty("password", hash(s(u, "password")));
            users.add(c);
        }
        messages = copies("messages");
        comments = copies("faqComments");
        userQuestions = copies("userQuestions");
        errorReports = copies("errorReports");
        orders = new ArrayList<>();
        records = new ArrayList<>();
        outbox = new ArrayList<>();
        captchas = new HashMap<>();
        lastCaptcha = null;
        smsCodes = new HashMap<>();
        verified = new HashSet<>();
        favs = new LinkedHashSet<>();
        wrongs = new LinkedHashSet<>();
        purchases = new HashSet<>();
        mastery = new LinkedHashMap<>();
        papers = new HashMap<>();
        attempts = new HashMap<>();
        uploads = new HashMap<>();
        upTokens = new HashSet<>();
        wxTokens = new HashMap<>();
    }

    /** System property tuohui.seed, else stubs/backend/seed.json under the working dir, else the classpath. */
    private static String readSeed() throws IOException {
        String path = System.getProperty("tuohui.seed", "stubs/backend/seed.json");
        File f = new File(path);
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        InputStream in = Db.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IOException(f.getAbsolutePath());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        in.close();
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    // --- plain JSON helpers ----------------------------------------------------------------------

    static List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = seed.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> copies(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) out.add(o.deepCopy());
        return out;
    }

    static JsonObject byId(String name, int id) {
        for (JsonObject o : list(name)) {
            if (i(o, "id") == id) return o;
        }
        return null;
    }

    static List<JsonObject> where(String name, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (i(o, key) == value) out.add(o);
        }
        return out;
    }

    static int i(JsonObject o, String k) {
        if (o == null) return 0;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    /** A new object with these keys copied from o (strings default to "", so no key is ever missing). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            out.add(k, e == null || e.isJsonNull() ? str("") : e.deepCopy());
        }
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else o.addProperty(key, v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** True when o has no such list, or the list holds the value (value 0 = no filter). */
    static boolean allows(JsonObject o, String listKey, int value) {
        if (value <= 0) return true;
        JsonElement e = o.get(listKey);
        if (e == null || !e.isJsonArray()) return true;
        for (JsonElement x : e.getAsJsonArray()) {
            if (x.getAsInt() == value) return true;
        }
        return false;
    }

    /** {count, page, data} for the page asked by page/limit (page <= 0 is 1; no limit = everything). */
    static JsonObject page(List<? extends JsonElement> all, Server.Req q) {
        int page = Math.max(1, q.i("page", 1));
        int limit = q.i("limit", 0);
        if (limit <= 0) {
            limit = Math.max(1, all.size());
            page = 1;
        }
        List<JsonElement> part = new ArrayList<>();
        for (int k = (page - 1) * limit; k < all.size() && k < page * limit; k++) part.add(all.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.addProperty("page", page);
        o.add("data", arr(part));
        return o;
    }

    static int newId() {
        return ++nextId;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest(("backend-salt:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String stripHtml(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }

    // --- users -----------------------------------------------------------------------------------

    static JsonObject user(int id) {
        if (id <= 0) return null;
        for (JsonObject u : users) {
            if (i(u, "id") == id) return u;
        }
        return null;
    }

    static JsonObject userBy(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users) {
            if (value.equals(s(u, key))) return u;
        }
        return null;
    }

    static boolean vipActive(JsonObject u) {
        String until = s(u, "vipExpirationDate");
        return !until.isEmpty() && until.compareTo(today()) >= 0;
    }

    static String name(String coll, int id) {
        return s(byId(coll, id), "name");
    }

    /** The USER object the app stores after a login. */
    static JsonObject userOut(JsonObject u) {
        JsonObject o = new JsonObject();
        int id = i(u, "id");
        o.addProperty("id", id);
        o.addProperty("tel", s(u, "tel"));
        o.addProperty("name", s(u, "name"));
        o.addProperty("nickName", s(u, "nickName"));
        o.addProperty("headPortrait", s(u, "headPortrait"));
        o.addProperty("whetherVip", vipActive(u) ? 1 : 0);
        o.addProperty("vipExpirationDate", s(u, "vipExpirationDate"));
        o.addProperty("whetherSelectDirection", i(u, "whetherSelectDirection"));
        o.addProperty("loginId", String.format("TH%06d", id));
        o.addProperty("pushid", s(u, "pushid"));
        o.addProperty("educationsId", i(u, "educationsId"));
        direction(u, o);
        return o;
    }

    static void direction(JsonObject u, JsonObject o) {
        o.addProperty("provincesId", i(u, "provincesId"));
        o.addProperty("provincesName", name("provinces", i(u, "provincesId")));
        o.addProperty("professionalsId", i(u, "professionalsId"));
        o.addProperty("professionalsName", name("professionals", i(u, "professionalsId")));
        o.addProperty("educationalNaturesId", i(u, "educationalNaturesId"));
        o.addProperty("educationalNaturesName", name("natures", i(u, "educationalNaturesId")));
        o.addProperty("levelsId", i(u, "levelsId"));
        o.addProperty("levelsName", name("levels", i(u, "levelsId")));
        o.addProperty("personalIdentitysId", i(u, "personalIdentitysId"));
        o.addProperty("personalIdentitysName", name("identities", i(u, "personalIdentitysId")));
    }

    static void message(int uid, int type, String title) {
        messages.add(obj("id", newId(), "usersId", uid, "type", type, "title", title, "date", now(), "read", 0));
    }

    // --- favourites, purchases -------------------------------------------------------------------

    static boolean fav(String kind, int uid, int id) {
        return favs.contains(kind + ":" + uid + ":" + id);
    }

    /** Favourite ids of this kind for the user, newest first. */
    static List<Integer> favIds(String kind, int uid) {
        List<Integer> out = new ArrayList<>();
        String prefix = kind + ":" + uid + ":";
        for (String f : favs) {
            if (f.startsWith(prefix)) out.add(Integer.parseInt(f.substring(prefix.length())));
        }
        Collections.reverse(out);
        return out;
    }

    /**
     * isPurchase of a product for a user (product types: 1 handout, 2 exam-point book, 3 English book,
     * 4 VIP, 5 question bank, 6 package, 7 English bank, 8 English package): bought directly, or inside a
     * bought package, or covered by an active VIP membership (content types only).
     */
    static int bought(int uid, int type, int id) {
        JsonObject u = user(uid);
        if (u == null) return 0;
        if (type == 4) return purchases.contains("4:" + uid + ":" + id) && vipActive(u) ? 1 : 0;
        if (purchases.contains(type + ":" + uid + ":" + id)) return 1;
        if (type == 6 || type == 8) return 0;
        for (JsonObject p : list("packages")) {
            if (purchases.contains("6:" + uid + ":" + i(p, "id")) && contains(p, type, id)) return 1;
        }
        for (JsonObject p : list("englishPackages")) {
            if (purchases.contains("8:" + uid + ":" + i(p, "id")) && contains(p, type, id)) return 1;
        }
        return vipActive(u) ? 1 : 0;
    }

    static boolean contains(JsonObject pack, int type, int id) {
        for (JsonElement e : pack.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            if (i(it, "type") == type && i(it, "id") == id) return true;
        }
        return false;
    }

    /** PACKAGE items (of "packages" or "englishPackages") containing the product. */
    static JsonArray packagesWith(String coll, int packType, int uid, int type, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(coll)) {
            if (contains(p, type, id)) out.add(packageOut(p, packType, uid));
        }
        return arr(out);
    }

    static JsonObject packageOut(JsonObject p, int packType, int uid) {
        JsonObject o = pick(p, "id", "name", "pic", "introduce", "originalPrice", "price", "favorablePrice", "date");
        o.addProperty("isPurchase", bought(uid, packType, i(p, "id")));
        return o;
    }

    // --- questions -------------------------------------------------------------------------------

    static final String[] TYPE_NAMES = {"", "单选题", "多选题", "填空题", "解答题", "判断题"};
    static final String[] CLASS_NAMES = {"", "阅读判断", "阅读理解", "概括大意", "补全短文", "阅读填空", "完形填空", "写作"};

    static JsonObject question(int id) {
        JsonObject q = byId("questions", id);
        return q != null ? q : byId("englishQuestions", id);
    }

    /** Bank of a Chinese question (via section and chapter), or null. */
    static JsonObject bankOf(JsonObject q) {
        JsonObject sec = byId("bankSections", i(q, "sectionId"));
        JsonObject ch = sec == null ? null : byId("bankChapters", i(sec, "chapterId"));
        return ch == null ? null : byId("itembanks", i(ch, "bankId"));
    }

    static List<JsonObject> bankQuestions(int bankId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : where("bankChapters", "bankId", bankId)) {
            for (JsonObject sec : where("bankSections", "chapterId", i(ch, "id"))) {
                out.addAll(where("questions", "sectionId", i(sec, "id")));
            }
        }
        return out;
    }

    static List<JsonObject> paperQuestions(int paperId) {
        return where("englishQuestions", "paperId", paperId);
    }

    /** The QUESTION object: every option/pic key present ("" when absent), answers as JSON text. */
    static JsonObject questionOut(JsonObject q, int uid) {
        JsonObject o = pick(q, "id", "question", "pic", "analysis", "analysisPic", "answersPic", "article");
        o.addProperty("itembankquestiontypeId", i(q, "itembankquestiontypeId"));
        o.addProperty("questionclass", i(q, "questionclass"));
        o.addProperty("itembanksectionId", i(q, "sectionId"));
        o.addProperty("whetherFree", i(q, "whetherFree"));
        for (int k = 1; k <= 15; k++) {
            o.addProperty("option" + k, s(q, "option" + k));
            o.addProperty("pic" + k, s(q, "pic" + k));
        }
        o.addProperty("answers", answers(q).toString());
        o.addProperty("isCollection", fav("question", uid, i(q, "id")) ? 1 : 0);
        return o;
    }

    static JsonArray answers(JsonObject q) {
        JsonElement a = q.get("answers");
        return a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray();
    }

    static boolean objective(JsonObject q) {
        int c = i(q, "questionclass");
        if (c > 0) return c <= 5;
        int t = i(q, "itembankquestiontypeId");
        return t == 1 || t == 2 || t == 5;
    }

    // --- learning records ------------------------------------------------------------------------

    /** Inserts or replaces the record with this key and moves it to the front (newest). */
    static JsonObject record(String key, JsonObject r) {
        for (int k = 0; k < records.size(); k++) {
            if (key.equals(s(records.get(k), "_key"))) {
                records.remove(k);
                break;
            }
        }
        r.addProperty("_key", key);
        r.addProperty("date", now());
        records.add(0, r);
        return r;
    }

    static JsonObject findRecord(String key) {
        for (JsonObject r : records) {
            if (key.equals(s(r, "_key"))) return r;
        }
        return null;
    }

    static List<JsonObject> recordsOf(int uid, int... types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (i(r, "userId") != uid) continue;
            for (int t : types) {
                if (i(r, "type") == t) {
                    JsonObject c = r.deepCopy();
                    c.remove("_key");
                    if (t == 2) c.addProperty("isMaster", masteryOf(uid, i(r, "pointId")));
                    out.add(c);
                }
            }
        }
        return out;
    }

    static int masteryOf(int uid, int pointId) {
        Integer m = mastery.get(uid + ":" + pointId);
        return m == null ? 2 : m;
    }

    static String addMonths(String from, int months) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(from));
            c.add(Calendar.MONTH, months);
            return f.format(c.getTime());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
