// Backend stand-in (see Server), e-books: handouts, exam-point books and English e-books (lists,
// details, favourites, free parts, chapters, reader pages with table of contents, reading positions,
// mastered / not-mastered exam points), their learning records, and the error reports (纠错).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Db.i;
import static backend.Db.obj;
import static backend.Db.s;
import static backend.Server.fail;
import static backend.Server.ok;

class Ebook {

    static void register() {
        Server.API.put("handoutsApi/getData", q -> books(q, "handouts", 1, true));
        Server.API.put("examinationpointsApi/getData", q -> books(q, "pointBooks", 2, true));
        Server.API.put("englishebooksApi/getData", q -> books(q, "englishBooks", 3, false));
        Server.API.put("handoutsApi/getDetail", q -> detail(q, "handouts", 1));
        Server.API.put("examinationpointsApi/getDetail", q -> detail(q, "pointBooks", 2));
        Server.API.put("englishebooksApi/getDetail", q -> detail(q, "englishBooks", 3));
        Server.API.put("englishebooksApi/isPurchase", q -> ok(new com.google.gson.JsonPrimitive(Db.bought(q.uid(), 3, q.i("id", 0)))));
        Server.API.put("handoutsApi/addCollection", q -> collect(q, "handouts", "handout", 1));
        Server.API.put("handoutsApi/removeCollection", q -> collect(q, "handouts", "handout", 0));
        Server.API.put("examinationpointsApi/addCollection", q -> collect(q, "pointBooks", "point", 1));
        Server.API.put("examinationpointsApi/removeCollection", q -> collect(q, "pointBooks", "point", 0));
        Server.API.put("englishebooksApi/collection", q -> collect(q, "englishBooks", "ebook", -1));
        Server.API.put("handoutsApi/getWhetherFree", Ebook::freeSections);
        Server.API.put("examinationpointsApi/getWhetherFree", Ebook::freePoints);
        Server.API.put("englishebooksApi/getWhetherFree", Ebook::freeArticles);
        Server.API.put("handoutsApi/getChapter", q -> chapters(q, false));
        Server.API.put("examinationpointsApi/getChapter", q -> chapters(q, true));
        Server.API.put("handoutsApi/getContent", q -> content(q, false));
        Server.API.put("examinationpointsApi/getContent", q -> content(q, true));
        Server.API.put("handoutsApi/addLearningRecords", Ebook::handoutRecord);
        Server.API.put("examinationpointsApi/addLearningRecords", Ebook::pointRecord);
        Server.API.put("examinationpointsApi/mastered", q -> master(q, 1));
        Server.API.put("examinationpointsApi/notMastered", q -> master(q, 0));
        Server.API.put("usersApi/getNotMastered", Ebook::notMastered);
        Server.API.put("englishebooksApi/getWord", q -> englishItems(q, "words"));
        Server.API.put("englishebooksApi/getPhrase", q -> englishItems(q, "phrases"));
        Server.API.put("englishebooksApi/getArticle", q -> englishItems(q, "articles"));
        Server.API.put("englishebooksApi/wordLearning", q -> englishRecord(q, "words", 1));
        Server.API.put("englishebooksApi/phraseLearning", q -> englishRecord(q, "phrases", 2));
        Server.API.put("englishebooksApi/articleLearning", q -> englishRecord(q, "articles", 3));
        Server.API.put("englishebooksApi/getLastRecordings", Ebook::lastRecordings);
        Server.API.put("handoutsApi/getLearningRecords", q -> ok(Db.page(Db.recordsOf(q.uid(), 1, 3), q)));
        Server.API.put("examinationpointsApi/getLearningRecords", q -> ok(Db.page(Db.recordsOf(q.uid(), 2), q)));
        Server.API.put("handoutsApi/saveErrorCorrections", q -> report(q, "handoutSections"));
        Server.API.put("examinationpointsApi/saveErrorCorrections", q -> report(q, "points"));
        Server.API.put("englishebooksApi/saveWordErrorCorrections", q -> report(q, "words"));
        Server.API.put("englishebooksApi/savePhraseErrorCorrections", q -> report(q, "phrases"));
        Server.API.put("englishebooksApi/saveArticleErrorCorrections", q -> report(q, "articles"));
        Server.API.put("itembanksApi/saveErrorCorrections", q -> report(q, "questions"));
        Server.API.put("itembanksApi/saveZhentiErrorCorrections", q -> report(q, "zhenti"));
        Server.API.put("itembanksApi/saveEnglishErrorCorrections", q -> report(q, "englishQuestions"));
        Server.API.put("errorcorrectionsApi/getErrorCorrections", Ebook::reports);
        Server.API.put("errorcorrectionsApi/getDetail", Ebook::reportDetail);
    }

    static final String[] KINDS = {"", "handout", "point", "ebook"};

    static JsonObject bookOut(JsonObject b, int type, int uid) {
        JsonObject o = Db.pick(b, "name", "pic", "provinceName", "professionalName", "courseName", "price", "type", "introduce");
        o.addProperty("id", i(b, "id"));
        o.addProperty("readingTimes", i(b, "readingTimes"));
        o.addProperty("isPurchase", Db.bought(uid, type, i(b, "id")));
        o.addProperty("isCollection", Db.fav(KINDS[type], uid, i(b, "id")) ? 1 : 0);
        return o;
    }

    static JsonObject books(Server.Req q, String coll, int type, boolean byMajor) {
        int major = q.i("professionalId", 0);
        int nature = q.i("educationalnaturesId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Db.list(coll)) {
            if (byMajor && (!Db.allows(b, "professionalsIds", major) || !Db.allows(b, "natureIds", nature))) continue;
            JsonObject o = bookOut(b, type, q.uid());
            o.remove("introduce");
            out.add(o);
        }
        return ok(Db.page(out, q));
    }

    static JsonObject detail(Server.Req q, String coll, int type) {
        JsonObject b = Db.byId(coll, q.i("id", 0));
        if (b == null) return fail("书籍不存在");
        JsonObject o = bookOut(b, type, q.uid());
        if (type == 3) {
            return ok(obj("englishebooks", o, "englishcombinationpackages",
                    Db.packagesWith("englishPackages", 8, q.uid(), 3, i(b, "id"))));
        }
        return ok(obj("handouts", o, "combinationpackages", Db.packagesWith("packages", 6, q.uid(), type, i(b, "id"))));
    }

    /** add 1 = add, 0 = remove, -1 = toggle. */
    static JsonObject collect(Server.Req q, String coll, String kind, int add) {
        int id = q.i("id", 0);
        if (Db.user(q.uid()) == null) return fail("请先登录");
        if (Db.byId(coll, id) == null) return fail("书籍不存在");
        String key = kind + ":" + q.uid() + ":" + id;
        if (add == 1 || (add == -1 && !Db.favs.contains(key))) {
            Db.favs.remove(key);
            Db.favs.add(key);
            return ok("收藏成功", null);
        }
        Db.favs.remove(key);
        return ok("已取消收藏", null);
    }

    // --- structure -------------------------------------------------------------------------------

    static String chapterColl(boolean points) {
        return points ? "pointChapters" : "handoutChapters";
    }

    static String itemColl(boolean points) {
        return points ? "points" : "handoutSections";
    }

    static List<JsonObject> chaptersOf(boolean points, int bookId) {
        return Db.where(chapterColl(points), points ? "bookId" : "handoutId", bookId);
    }

    static int bookOfChapter(boolean points, JsonObject ch) {
        return i(ch, points ? "bookId" : "handoutId");
    }

    static JsonObject freeSections(Server.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : chaptersOf(false, q.i("bookId", 0))) {
            for (JsonObject sec : Db.where("handoutSections", "chapterId", i(ch, "id"))) {
                if (i(sec, "whetherFree") == 1) out.add(Db.pick(sec, "id", "name", "content"));
            }
        }
        return ok(Db.arr(out));
    }

    static JsonObject pointOut(JsonObject p, int uid) {
        JsonObject o = Db.pick(p, "id", "name", "content", "keyMemory", "examinationRank");
        o.addProperty("title", s(p, "name"));
        o.addProperty("isMaster", Db.masteryOf(uid, i(p, "id")));
        return o;
    }

    static JsonObject freePoints(Server.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : chaptersOf(true, q.i("bookId", 0))) {
            for (JsonObject p : Db.where("points", "chapterId", i(ch, "id"))) {
                if (i(p, "whetherFree") == 1) out.add(pointOut(p, q.uid()));
            }
        }
        return ok(Db.arr(out));
    }

    static JsonObject freeArticles(Server.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Db.where("articles", "bookId", q.i("bookId", 0))) {
            if (i(a, "whetherFree") == 1) out.add(Db.pick(a, "id", "word", "chinese"));
        }
        return ok(Db.arr(out));
    }

    static JsonObject chapters(Server.Req q, boolean points) {
        int bookId = q.i("id", 0);
        JsonObject b = Db.byId(points ? "pointBooks" : "handouts", bookId);
        if (b == null) return fail("书籍不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : chaptersOf(points, bookId)) {
            List<JsonObject> items = Db.where(itemColl(points), "chapterId", i(ch, "id"));
            List<JsonObject> secs = new ArrayList<>();
            for (int n = 0; n < items.size(); n++) {
                JsonObject it = items.get(n);
                JsonObject o = obj("id", i(it, "id"), "name", s(it, "name"), "title", s(it, "name"),
                        "whetherFree", i(it, "whetherFree"), "pageNumber", n / 10 + 1, "sizeNumber", n % 10);
                if (points) o.addProperty("jieid", i(it, "id"));
                secs.add(o);
            }
            out.add(obj("id", i(ch, "id"), "name", s(ch, "name"), "title", s(ch, "name"),
                    points ? "examinationpointsections" : "handoutsections", Db.arr(secs)));
        }
        JsonObject head = Db.pick(b, "name", "provinceName", "professionalName", "courseName", "pic");
        head.addProperty("id", bookId);
        head.addProperty("readingTimes", i(b, "readingTimes"));
        return ok(obj(points ? "examinationpoints" : "handouts", head, "chapter", Db.page(out, q)));
    }

    static JsonObject content(Server.Req q, boolean points) {
        int chapterId = q.i("chapterId", 0);
        JsonObject ch = Db.byId(chapterColl(points), chapterId);
        if (ch == null) return fail("章节不存在");
        int uid = q.uid();
        List<JsonObject> chapters = chaptersOf(points, bookOfChapter(points, ch));
        int before = 0;
        int after = 0;
        for (int k = 0; k < chapters.size(); k++) {
            if (i(chapters.get(k), "id") == chapterId) {
                before = k > 0 ? i(chapters.get(k - 1), "id") : 0;
                after = k + 1 < chapters.size() ? i(chapters.get(k + 1), "id") : 0;
            }
        }
        int limit = Math.max(1, q.i("limit", 10));
        int beforeCount = before == 0 ? 0 : Db.where(itemColl(points), "chapterId", before).size();
        int lastPage = Math.max(1, (beforeCount + limit - 1) / limit);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject it : Db.where(itemColl(points), "chapterId", chapterId)) {
            if (points) {
                items.add(pointOut(it, uid));
            } else {
                JsonObject o = Db.pick(it, "id", "name", "content");
                o.addProperty("title", s(it, "name"));
                o.addProperty("whetherFree", i(it, "whetherFree"));
                items.add(o);
            }
        }
        List<JsonObject> menus = new ArrayList<>();
        for (JsonObject c : chapters) {
            List<JsonObject> secs = Db.where(itemColl(points), "chapterId", i(c, "id"));
            for (int n = 0; n < secs.size(); n++) {
                menus.add(obj("sectionId", i(secs.get(n), "id"), "chapterId", i(c, "id"), "sectionNo", String.valueOf(n + 1),
                        "title", s(secs.get(n), "name"), "name", s(secs.get(n), "name"), "chapterName", s(c, "name")));
            }
        }
        return ok(obj("afterId", after, "beforId", before, "pageNumber", lastPage,
                "sections", Db.page(items, q), "menus", Db.arr(menus)));
    }

    // --- reading positions -----------------------------------------------------------------------

    static JsonObject handoutRecord(Server.Req q) {
        int uid = q.uid();
        JsonObject sec = Db.byId("handoutSections", q.i("id", 0));
        if (Db.user(uid) == null || sec == null) return ok("未记录", null);
        JsonObject ch = Db.byId("handoutChapters", i(sec, "chapterId"));
        JsonObject b = Db.byId("handouts", i(ch, "handoutId"));
        Db.record("1:" + uid + ":" + i(b, "id"), obj("type", 1, "userId", uid, "bookId", i(b, "id"), "bookName", s(b, "name"),
                "bookPic", s(b, "pic"), "chapterId", i(ch, "id"), "chapterName", s(ch, "name"), "sectionId", i(sec, "id"),
                "sectionName", s(sec, "name"), "pageNumber", q.i("pageNumber", 1), "sizeNumber", q.i("sizeNumber", 0),
                "isMaster", 0));
        return ok("记录成功", null);
    }

    static JsonObject pointRecord(Server.Req q) {
        int uid = q.uid();
        JsonObject p = Db.byId("points", q.i("id", 0));
        if (Db.user(uid) == null || p == null) return ok("未记录", null);
        JsonObject ch = Db.byId("pointChapters", i(p, "chapterId"));
        JsonObject b = Db.byId("pointBooks", i(ch, "bookId"));
        Db.record("2:" + uid + ":" + i(b, "id"), obj("type", 2, "userId", uid, "bookId", i(b, "id"), "bookName", s(b, "name"),
                "bookPic", s(b, "pic"), "chapterId", i(ch, "id"), "chapterName", s(ch, "name"), "pointId", i(p, "id"),
                "sectionName", s(p, "name"), "pageNumber", q.i("pageNumber", 1), "sizeNumber", q.i("sizeNumber", 0)));
        return ok("记录成功", null);
    }

    static JsonObject master(Server.Req q, int value) {
        int uid = q.uid();
        int id = q.i("id", 0);
        if (Db.user(uid) == null) return fail("请先登录");
        if (Db.byId("points", id) == null) return fail("考点不存在");
        Db.mastery.remove(uid + ":" + id);
        Db.mastery.put(uid + ":" + id, value);
        return ok(value == 1 ? "已标记为已掌握" : "已标记为未掌握", null);
    }

    static JsonObject notMastered(Server.Req q) {
        int uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        List<String> keys = new ArrayList<>(Db.mastery.keySet());
        for (int k = keys.size() - 1; k >= 0; k--) {
            String key = keys.get(k);
            if (key.startsWith(uid + ":") && Db.mastery.get(key) == 0) {
                JsonObject p = Db.byId("points", Integer.parseInt(key.substring(key.indexOf(':') + 1)));
                if (p != null) out.add(pointOut(p, uid));
            }
        }
        return ok(Db.page(out, q));
    }

    static JsonObject englishItems(Server.Req q, String coll) {
        List<JsonObject> out = new ArrayList<>();
        String[] keys = {"id", "word", "chinese", "phoneticSymbol1", "phoneticSymbol2", "nature", "example1", "example2", "example3",
                "chineseExample1", "chineseExample2", "chineseExample3"};
        for (JsonObject it : Db.where(coll, "bookId", q.i("id", 0))) out.add(Db.pick(it, keys));
        return ok(Db.page(out, q));
    }

    static final String[] ENGLISH_KINDS = {"", "单词", "短语", "文章"};

    static JsonObject englishRecord(Server.Req q, String coll, int kind) {
        int uid = q.uid();
        JsonObject it = Db.byId(coll, q.i("id", 0));
        if (Db.user(uid) == null || it == null) return ok("未记录", null);
        JsonObject b = Db.byId("englishBooks", i(it, "bookId"));
        Db.record("3:" + uid + ":" + i(b, "id") + ":" + kind, obj("type", 3, "userId", uid, "bookId", i(b, "id"),
                "bookName", s(b, "name"), "bookPic", s(b, "pic"), "chapterId", kind, "chapterName", ENGLISH_KINDS[kind],
                "sectionId", i(it, "id"), "sectionName", s(it, "word"), "pageNumber", q.i("pageNumber", 1),
                "sizeNumber", q.i("sizeNumber", 0), "isMaster", 0));
        return ok("记录成功", null);
    }

    static JsonObject lastRecordings(Server.Req q) {
        int uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        for (int kind = 1; kind <= 3; kind++) {
            JsonObject r = Db.findRecord("3:" + uid + ":" + q.i("bookId", 0) + ":" + kind);
            if (r != null) out.add(obj("id", kind, "pageNumber", i(r, "pageNumber"), "sizeNumber", i(r, "sizeNumber")));
        }
        return ok(Db.arr(out));
    }

    // --- error reports ---------------------------------------------------------------------------

    /** Title of the reported item, or null when there is no such item. */
    static String reportTitle(String kind, int id) {
        switch (kind) {
            case "handoutSections": {
                JsonObject sec = Db.byId(kind, id);
                if (sec == null) return null;
                JsonObject ch = Db.byId("handoutChapters", i(sec, "chapterId"));
                return "讲义《" + s(Db.byId("handouts", i(ch, "handoutId")), "name") + "》" + s(ch, "name") + " " + s(sec, "name");
            }
            case "points": {
                JsonObject p = Db.byId(kind, id);
                if (p == null) return null;
                JsonObject ch = Db.byId("pointChapters", i(p, "chapterId"));
                return "考点《" + s(Db.byId("pointBooks", i(ch, "bookId")), "name") + "》" + s(ch, "name") + " " + s(p, "name");
            }
            case "words":
            case "phrases":
            case "articles": {
                JsonObject it = Db.byId(kind, id);
                if (it == null) return null;
                String what = kind.equals("words") ? "单词" : kind.equals("phrases") ? "短语" : "文章";
                String word = s(it, "word");
                if (word.length() > 20) word = word.substring(0, 20) + "…";
                return "英语电子书《" + s(Db.byId("englishBooks", i(it, "bookId")), "name") + "》" + what + " " + word;
            }
            case "questions":
            case "zhenti": {
                JsonObject x = Db.byId("questions", id);
                if (x == null) return null;
                return (kind.equals("zhenti") ? "模拟考试《" : "题库《") + s(Db.bankOf(x), "name") + "》"
                        + Db.TYPE_NAMES[i(x, "itembankquestiontypeId")] + " 第" + id + "题";
            }
            default: {
                JsonObject x = Db.byId("englishQuestions", id);
                if (x == null) return null;
                return "英语真题《" + s(Db.byId("papers", i(x, "paperId")), "name") + "》" + Db.CLASS_NAMES[i(x, "questionclass")]
                        + " 第" + id + "题";
            }
        }
    }

    static JsonObject report(Server.Req q, String kind) {
        if (Db.user(q.uid()) == null) return fail("请先登录");
        if (!q.has("content")) return fail("请填写纠错内容");
        if (!q.has("pic")) return fail("请上传图片");
        String title = reportTitle(kind, q.i("id", 0));
        if (title == null) return fail("纠错内容不存在");
        Db.errorReports.add(obj("id", Db.newId(), "userId", q.uid(), "kind", kind, "itemId", q.i("id", 0), "title", title,
                "content", q.s("content"), "pic", q.s("pic"), "date", Db.now()));
        return ok("提交成功，感谢您的反馈", null);
    }

    static JsonObject reports(Server.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = Db.errorReports.size() - 1; k >= 0; k--) {
            JsonObject r = Db.errorReports.get(k);
            if (i(r, "userId") == q.uid()) out.add(Db.pick(r, "id", "title", "content", "date"));
        }
        return ok(Db.page(out, q));
    }

    static JsonObject reportDetail(Server.Req q) {
        for (JsonObject r : Db.errorReports) {
            if (i(r, "id") == q.i("id", 0)) return ok(Db.pick(r, "id", "title", "content", "pic", "date"));
        }
        return fail("纠错记录不存在");
    }
}
