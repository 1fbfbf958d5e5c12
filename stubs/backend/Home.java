// Backend stand-in (see Server), home area: banners and recommendations, news, student FAQ with
// comments, the user's own questions, customer service, agreements, and the share pages.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.Db.i;
import static backend.Db.obj;
import static backend.Db.s;
import static backend.Server.fail;
import static backend.Server.ok;

class Home {

    static void register() {
        Server.API.put("bannersApi/getData", q -> ok(Db.arr(Db.list("banners"))));
        Server.API.put("itembanksApi/recommendation", q -> recommend(q, "itembanks", 5));
        Server.API.put("itembanksApi/examinationRecommendation", q -> recommend(q, "englishBanks", 7));
        Server.API.put("handoutsApi/handoutRecommendation", q -> recommend(q, "handouts", 1));
        Server.API.put("examinationpointsApi/recommendation", q -> recommend(q, "pointBooks", 2));
        Server.API.put("englishebooksApi/recommendation", q -> recommend(q, "englishBooks", 3));
        Server.API.put("informationtypesApi/getData", q -> ok(Db.arr(Db.list("newsTypes"))));
        Server.API.put("informationsApi/getData", Home::news);
        Server.API.put("informationsApi/getDetail", Home::newsDetail);
        Server.API.put("oftenasktypesApi/getData", q -> ok(Db.arr(Db.list("faqTypes"))));
        Server.API.put("oftenasksApi/getData", Home::faqs);
        Server.API.put("oftenasksApi/getDetail", Home::faqDetail);
        Server.API.put("oftenaskquestionsApi/getData", Home::comments);
        Server.API.put("oftenaskquestionsApi/add", Home::addComment);
        Server.API.put("questionrecordsApi/add", Home::ask);
        Server.API.put("questionrecordsApi/getDataApi", Home::myQuestions);
        Server.API.put("questionrecordsApi/getDetail", Home::questionDetail);
        Server.API.put("provincesApi/getProvinceByName", Home::serviceContact);
        Server.API.put("onlineservicegreetingsApi/getData", q -> ok(Db.seed.getAsJsonObject("greetings")));
        Server.API.put("onlineservicesApi/getData", Home::service);
        Server.API.put("documentsApi/getDocuments", q -> ok(Db.seed.getAsJsonObject("documents")));
        Server.RAW.put("/app/share/toShareVideoJsp", Home::sharePage);
        Server.RAW.put("/app/share/toShareVipJsp", Home::sharePage);
    }

    /**
     * Home recommendations of one product kind: {id, courseId, courseName, name, type, provinceName, professionalName,
     * price, pic, isPurchase}; those of the major in professionalId first, all when that major has none.
     */
    static JsonObject recommend(Server.Req q, String coll, int productType) {
        int uid = q.uid();
        int major = q.i("professionalId", q.i("professionalsId", 0));
        List<JsonObject> out = new ArrayList<>();
        for (int pass = 0; pass < 2 && out.isEmpty(); pass++) {
            for (JsonObject b : Db.list(coll)) {
                if (pass == 0 && !Db.allows(b, "professionalsIds", major)) continue;
                JsonObject o = Db.pick(b, "name", "type", "provinceName", "professionalName", "courseName", "price", "pic");
                o.addProperty("id", i(b, "id"));
                o.addProperty("courseId", i(b, "courseId"));
                if (s(o, "courseName").isEmpty()) o.addProperty("courseName", Db.name("courses", i(b, "courseId")));
                o.addProperty("readingTimes", i(b, "readingTimes"));
                o.addProperty("isPurchase", Db.bought(uid, productType, i(b, "id")));
                out.add(o);
            }
        }
        return ok(Db.arr(out));
    }

    static JsonObject newsOut(JsonObject n) {
        JsonObject o = Db.pick(n, "title", "introduce", "pic", "date", "detail", "audioTitle", "audioTime", "audioUrl");
        o.addProperty("id", i(n, "id"));
        o.addProperty("informationtypeId", i(n, "informationtypeId"));
        o.addProperty("readingTimes", i(n, "readingTimes"));
        return o;
    }

    static JsonObject news(Server.Req q) {
        int type = q.i("informationtypeId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : Db.list("news")) {
            if (type <= 0 || i(n, "informationtypeId") == type) out.add(newsOut(n));
        }
        return ok(Db.page(out, q));
    }

    static JsonObject newsDetail(Server.Req q) {
        JsonObject n = Db.byId("news", q.i("id", 0));
        if (n == null) return fail("资讯不存在");
        n.addProperty("readingTimes", i(n, "readingTimes") + 1);
        return ok(newsOut(n));
    }

    static int commentCount(int faqId) {
        int c = 0;
        for (JsonObject m : Db.comments) {
            if (i(m, "oftenaskId") == faqId) c++;
        }
        return c;
    }

    static JsonObject faqs(Server.Req q) {
        int type = q.i("oftenAskTypeId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Db.list("faqs")) {
            if (type > 0 && i(f, "oftenAskTypeId") != type) continue;
            JsonObject o = Db.pick(f, "title", "introduce", "pic", "date");
            o.addProperty("id", i(f, "id"));
            o.addProperty("oftenAskTypeId", i(f, "oftenAskTypeId"));
            o.addProperty("oftenAskTypeName", Db.name("faqTypes", i(f, "oftenAskTypeId")));
            o.addProperty("evaluateCount", commentCount(i(f, "id")));
            out.add(o);
        }
        return ok(Db.page(out, q));
    }

    static JsonObject faqDetail(Server.Req q) {
        JsonObject f = Db.byId("faqs", q.i("id", 0));
        if (f == null) return fail("问题不存在");
        JsonObject o = Db.pick(f, "title", "detail", "date", "introduce", "pic");
        o.addProperty("id", i(f, "id"));
        o.addProperty("evaluateCount", commentCount(i(f, "id")));
        return ok(o);
    }

    static JsonObject comments(Server.Req q) {
        int faq = q.i("oftenaskId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (int k = Db.comments.size() - 1; k >= 0; k--) {
            JsonObject c = Db.comments.get(k);
            if (i(c, "oftenaskId") == faq) out.add(Db.pick(c, "id", "nickName", "headPortrait", "content", "date"));
        }
        return ok(Db.page(out, q));
    }

    static String shownName(JsonObject u) {
        if (!s(u, "nickName").isEmpty()) return s(u, "nickName");
        String tel = s(u, "tel");
        return "学员" + (tel.length() >= 4 ? tel.substring(tel.length() - 4) : tel);
    }

    static JsonObject addComment(Server.Req q) {
        JsonObject u = Db.user(q.uid());
        if (u == null) return fail("请先登录");
        if (Db.byId("faqs", q.i("oftenaskId", 0)) == null) return fail("问题不存在");
        if (!q.has("content")) return fail("评论内容不能为空");
        Db.comments.add(obj("id", Db.newId(), "oftenaskId", q.i("oftenaskId", 0), "userId", q.uid(),
                "nickName", shownName(u), "headPortrait", s(u, "headPortrait"), "content", q.s("content"), "date", Db.now()));
        return ok("评论成功", null);
    }

    static JsonObject ask(Server.Req q) {
        if (Db.user(q.uid()) == null) return fail("请先登录");
        if (!q.has("title")) return fail("请输入问题标题");
        if (!q.has("problem")) return fail("请输入问题内容");
        Db.userQuestions.add(obj("id", Db.newId(), "userId", q.uid(), "title", q.s("title"), "problem", q.s("problem"),
                "answer", "", "proposeDate", Db.now()));
        return ok("提问成功，请耐心等待老师解答", null);
    }

    static JsonObject myQuestions(Server.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = Db.userQuestions.size() - 1; k >= 0; k--) {
            JsonObject r = Db.userQuestions.get(k);
            if (i(r, "userId") == q.uid()) out.add(Db.pick(r, "id", "title", "problem", "proposeDate"));
        }
        return ok(Db.page(out, q));
    }

    static JsonObject questionDetail(Server.Req q) {
        for (JsonObject r : Db.userQuestions) {
            if (i(r, "id") == q.i("id", 0)) return ok(Db.pick(r, "id", "title", "problem", "answer", "proposeDate"));
        }
        return fail("提问不存在");
    }

    static JsonObject serviceContact(Server.Req q) {
        JsonObject found = null;
        String name = q.s("provinceName");
        for (JsonObject p : Db.list("provinces")) {
            if (!name.isEmpty() && (s(p, "name").equals(name) || s(p, "name").startsWith(name) || name.startsWith(s(p, "name")))) {
                found = p;
            }
        }
        if (found == null) found = Db.list("provinces").get(0);
        return ok(Db.pick(found, "name", "tel", "weChat", "qq"));
    }

    /** Without problem: the suggested questions; with it: the entries whose question or keywords match. */
    static JsonObject service(Server.Req q) {
        String text = q.s("problem");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Db.list("onlineServices")) {
            boolean match = text.isEmpty() || s(e, "problem").contains(text) || text.contains(s(e, "problem"));
            if (!match && e.has("keywords")) {
                for (JsonElement k : e.getAsJsonArray("keywords")) {
                    if (text.contains(k.getAsString())) match = true;
                }
            }
            if (match) out.add(Db.pick(e, "problem", "answer"));
        }
        return ok(Db.arr(out));
    }

    /** The web page a shared link opens: the shared item's title and summary. */
    static Server.Reply sharePage(Server.Req q) {
        int id = q.i("id", 0);
        String[] colls = {"", "news", "handouts", "pointBooks", "englishBooks", "itembanks", "vips"};
        int type = q.i("type", 0);
        JsonObject item = type > 0 && type < colls.length ? Db.byId(colls[type], id) : null;
        if (item == null && type == 5) item = Db.byId("englishBanks", id);
        String title = item == null ? "分享" : (item.has("title") ? s(item, "title") : s(item, "name"));
        String text = item == null ? "" : Db.stripHtml(item.has("introduce") ? s(item, "introduce") : s(item, "brief"));
        String pic = item == null ? "" : s(item, "pic");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + (pic.isEmpty() ? "" : "<img src=\"" + pic + "\"/>") + "<p>" + text
                + "</p><p>下载App，随时随地学习。</p></body></html>";
        return new Server.Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
