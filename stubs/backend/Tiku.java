// Backend stand-in (see Server), question banks: courses, bank detail and favourites, chapters and
// sections, practice by section and by type with resume positions, free trial questions, wrong-question
// book, question favourites, mock exams (random paper, English papers), submission with scoring, the
// answer card, and the question-bank learning records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Db.i;
import static backend.Db.obj;
import static backend.Db.s;
import static backend.Server.fail;
import static backend.Server.ok;

class Tiku {

    static void register() {
        Server.API.put("coursesApi/getData", Tiku::courses);
        Server.API.put("itembanksApi/getDetail", Tiku::bankDetail);
        Server.API.put("itembanksApi/addCollection", q -> collect(q, true));
        Server.API.put("itembanksApi/removeCollection", q -> collect(q, false));
        Server.API.put("itembanksApi/getWhetherFree", Tiku::free);
        Server.API.put("itembanksApi/getChapter", Tiku::chapters);
        Server.API.put("itembanksApi/getContent", Tiku::sectionContent);
        Server.API.put("itembanksApi/addTiKuLearningRecords", Tiku::sectionRecord);
        Server.API.put("itembankquestiontypesApi/getData", Tiku::typeOverview);
        Server.API.put("itembanksApi/getContentByType", Tiku::byType);
        Server.API.put("itembanksApi/addTiXingLearningRecords", Tiku::typeRecord);
        Server.API.put("itembankquestionwrongsApi/addItembankQuestionWrongs", Tiku::addWrong);
        Server.API.put("itembankquestionwrongsApi/getWrongCounts", q -> counts(q, wrongIds(q.uid())));
        Server.API.put("itembankquestionwrongsApi/getWrongByType", q -> listByType(q, wrongIds(q.uid())));
        Server.API.put("itembankquestionwrongsApi/removeItembankQuestionWrongs", Tiku::removeWrong);
        Server.API.put("questionCollectionsApi/collections", Tiku::toggleQuestion);
        Server.API.put("questionCollectionsApi/getCollectionCounts", q -> counts(q, Db.favIds("question", q.uid())));
        Server.API.put("questionCollectionsApi/getCollectionByType", q -> listByType(q, Db.favIds("question", q.uid())));
        Server.API.put("itembanksApi/getRandQuestions", Tiku::randomPaper);
        Server.API.put("itembanksApi/getEnglishItembankAndTestpaper", Tiku::englishPapers);
        Server.API.put("itembanksApi/getEnglishItembankDetail", Tiku::englishDetail);
        Server.API.put("itembanksApi/getEnglishQuestions", Tiku::englishQuestions);
        Server.API.put("itembanksApi/submit", Tiku::submit);
        Server.API.put("itembanksApi/getAnswerCard", Tiku::answerCard);
        Server.API.put("itembanksApi/getLearningRecords", Tiku::records);
    }

    static JsonObject bankOfCourse(int courseId) {
        for (JsonObject b : Db.list("itembanks")) {
            if (i(b, "courseId") == courseId) return b;
        }
        return null;
    }

    /** The bank a request names: bookId (bank id) if sent, else the course id in courseKey. */
    static JsonObject bank(Server.Req q, String courseKey) {
        if (q.has("bookId")) return Db.byId("itembanks", q.i("bookId", 0));
        return q.has(courseKey) ? bankOfCourse(q.i(courseKey, -1)) : null;
    }

    static JsonObject bankHead(JsonObject b) {
        JsonObject o = Db.pick(b, "name", "provinceName", "professionalName", "pic");
        o.addProperty("id", i(b, "id"));
        o.addProperty("readingTimes", i(b, "readingTimes"));
        return o;
    }

    static JsonObject courses(Server.Req q) {
        int major = q.i("professionalsId", 0);
        int nature = q.i("educationalnaturesId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.list("courses")) {
            if (!Db.allows(c, "professionalsIds", major) || !Db.allows(c, "natureIds", nature)) continue;
            List<JsonObject> qs = new ArrayList<>();
            if (i(c, "id") == 0) {
                for (JsonObject b : Db.list("englishBanks")) {
                    for (JsonObject p : Db.where("papers", "bankId", i(b, "id"))) qs.addAll(Db.paperQuestions(i(p, "id")));
                }
            } else {
                JsonObject b = bankOfCourse(i(c, "id"));
                if (b != null) qs = Db.bankQuestions(i(b, "id"));
            }
            int[] byType = new int[6];
            for (JsonObject x : qs) byType[Math.min(5, Math.max(0, i(x, "itembankquestiontypeId")))]++;
            out.add(obj("id", i(c, "id"), "name", s(c, "name"), "counts", qs.size(), "singleCounts", byType[1],
                    "manyCounts", byType[2], "fillInCounts", byType[3], "answerCounts", byType[4], "judgeCounts", byType[5]));
        }
        return ok(Db.arr(out));
    }

    static JsonObject bankDetail(Server.Req q) {
        JsonObject b = bank(q, "id");
        if (b == null) return fail(301, "暂无题库");
        int uid = q.uid();
        int id = i(b, "id");
        JsonObject o = bankHead(b);
        o.addProperty("courseId", i(b, "courseId"));
        o.addProperty("price", s(b, "price"));
        o.addProperty("detailed", s(b, "detailed"));
        o.addProperty("chaptersCount", Db.where("bankChapters", "bankId", id).size());
        o.addProperty("isPurchase", Db.bought(uid, 5, id));
        o.addProperty("isCollection", Db.fav("bank", uid, id) ? 1 : 0);
        return ok(obj("handouts", o, "combinationpackages", Db.packagesWith("packages", 6, uid, 5, id)));
    }

    static JsonObject collect(Server.Req q, boolean add) {
        int id = q.i("id", 0);
        if (Db.user(q.uid()) == null) return fail("请先登录");
        if (Db.byId("itembanks", id) == null && Db.byId("englishBanks", id) == null) return fail("题库不存在");
        String key = "bank:" + q.uid() + ":" + id;
        if (add) {
            Db.favs.remove(key);
            Db.favs.add(key);
            return ok("收藏成功", null);
        }
        Db.favs.remove(key);
        return ok("已取消收藏", null);
    }

    static JsonObject free(Server.Req q) {
        int bankId = q.i("bookId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : Db.bankQuestions(bankId)) {
            if (i(x, "whetherFree") == 1) out.add(Db.questionOut(x, q.uid()));
        }
        return ok(Db.arr(out));
    }

    /** Sections of the bank in reading order. */
    static List<JsonObject> sections(int bankId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : Db.where("bankChapters", "bankId", bankId)) out.addAll(Db.where("bankSections", "chapterId", i(ch, "id")));
        return out;
    }

    static JsonObject chapters(Server.Req q) {
        JsonObject b = bank(q, "courseId");
        if (b == null) b = Db.byId("itembanks", q.i("id", 0));
        if (b == null) return fail(301, "暂无题库");
        int uid = q.uid();
        JsonObject last = Db.findRecord("4:" + uid + ":" + i(b, "id"));
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonObject ch : Db.where("bankChapters", "bankId", i(b, "id"))) {
            List<JsonObject> secs = new ArrayList<>();
            for (JsonObject sec : Db.where("bankSections", "chapterId", i(ch, "id"))) {
                boolean isLast = last != null && i(last, "sectionId") == i(sec, "id");
                secs.add(obj("id", i(sec, "id"), "name", s(sec, "name"), "title", s(sec, "name"),
                        "isLastReading", isLast ? 1 : 0,
                        "questionType", isLast ? i(last, "itembankquestiontypeId") : 1,
                        "pageNumber", isLast ? i(last, "pageNumber") : 1,
                        "sizeNumber", isLast ? i(last, "sizeNumber") : 0,
                        "questionCount", Db.where("questions", "sectionId", i(sec, "id")).size()));
            }
            chapters.add(obj("id", i(ch, "id"), "name", s(ch, "name"), "title", s(ch, "name"), "itembanksections", Db.arr(secs)));
        }
        return ok(obj("itembank", bankHead(b), "chapter", Db.page(chapters, q)));
    }

    static List<JsonObject> ofType(List<JsonObject> qs, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : qs) {
            if (i(x, "itembankquestiontypeId") == type) out.add(x);
        }
        return out;
    }

    static List<JsonObject> out(List<JsonObject> qs, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : qs) out.add(Db.questionOut(x, uid));
        return out;
    }

    static JsonObject sectionContent(Server.Req q) {
        int secId = q.i("id", 0);
        JsonObject sec = Db.byId("bankSections", secId);
        if (sec == null) return fail("章节不存在");
        JsonObject b = Db.byId("itembanks", i(Db.byId("bankChapters", i(sec, "chapterId")), "bankId"));
        List<JsonObject> order = sections(i(b, "id"));
        int before = 0;
        int after = 0;
        for (int k = 0; k < order.size(); k++) {
            if (i(order.get(k), "id") == secId) {
                before = k > 0 ? i(order.get(k - 1), "id") : 0;
                after = k + 1 < order.size() ? i(order.get(k + 1), "id") : 0;
            }
        }
        List<JsonObject> qs = Db.where("questions", "sectionId", secId);
        JsonObject o = obj("afterId", after, "beforId", before,
                "singleCount", ofType(qs, 1).size(), "multipleCount", ofType(qs, 2).size(),
                "completionCount", ofType(qs, 3).size(), "answerCount", ofType(qs, 4).size(),
                "judgementCount", ofType(qs, 5).size());
        o.add("itembanks", Db.page(out(ofType(qs, q.i("questionType", 1)), q.uid()), q));
        return ok(o);
    }

    static JsonObject sectionRecord(Server.Req q) {
        int uid = q.uid();
        JsonObject x = Db.byId("questions", q.i("id", 0));
        if (Db.user(uid) == null || x == null) return ok("未记录", null);
        JsonObject b = Db.bankOf(x);
        JsonObject sec = Db.byId("bankSections", i(x, "sectionId"));
        int type = q.i("questionType", i(x, "itembankquestiontypeId"));
        Db.record("4:" + uid + ":" + i(b, "id"), obj("type", 4, "userId", uid, "bookId", i(b, "id"), "bookName", s(b, "name"),
                "bookPic", s(b, "pic"), "typeName", s(sec, "name") + " · " + Db.TYPE_NAMES[Math.max(0, Math.min(5, type))],
                "sectionId", i(sec, "id"), "chapterId", i(sec, "chapterId"), "itembankquestiontypeId", type,
                "pageNumber", q.i("pageNumber", 1), "sizeNumber", q.i("sizeNumber", 0)));
        return ok("记录成功", null);
    }

    static JsonObject typeOverview(Server.Req q) {
        JsonObject b = bank(q, "id");
        if (b == null) return fail(301, "暂无题库");
        int uid = q.uid();
        List<JsonObject> last = new ArrayList<>();
        for (int t = 1; t <= 5; t++) {
            JsonObject r = Db.findRecord("5:" + uid + ":" + i(b, "id") + ":" + t);
            last.add(obj("questionType", t, "sizeNumber", r == null ? 0 : i(r, "sizeNumber"),
                    "pageNumber", r == null ? 0 : i(r, "pageNumber"),
                    "count", ofType(Db.bankQuestions(i(b, "id")), t).size()));
        }
        return ok(obj("itembank", bankHead(b), "lastReading", Db.arr(last)));
    }

    static JsonObject byType(Server.Req q) {
        JsonObject b = bank(q, "courseId");
        if (b == null) return fail(301, "暂无题库");
        List<JsonObject> qs = ofType(Db.bankQuestions(i(b, "id")), q.i("itembankquestiontypeId", 1));
        return ok(Db.page(out(qs, q.uid()), q));
    }

    static JsonObject typeRecord(Server.Req q) {
        int uid = q.uid();
        JsonObject x = Db.byId("questions", q.i("id", 0));
        if (Db.user(uid) == null || x == null) return ok("未记录", null);
        JsonObject b = Db.bankOf(x);
        int type = i(x, "itembankquestiontypeId");
        Db.record("5:" + uid + ":" + i(b, "id") + ":" + type, obj("type", 5, "userId", uid, "bookId", i(b, "id"),
                "bookName", s(b, "name"), "bookPic", s(b, "pic"), "typeName", Db.TYPE_NAMES[type],
                "sectionId", i(x, "sectionId"), "itembankquestiontypeId", type,
                "pageNumber", q.i("pageNumber", 1), "sizeNumber", q.i("sizeNumber", 0)));
        return ok("记录成功", null);
    }

    // --- wrong questions, question favourites ----------------------------------------------------

    static List<Integer> wrongIds(int uid) {
        List<Integer> out = new ArrayList<>();
        for (String w : Db.wrongs) {
            if (w.startsWith(uid + ":")) out.add(Integer.parseInt(w.substring(w.indexOf(':') + 1)));
        }
        Collections.reverse(out);
        return out;
    }

    static JsonObject addWrong(Server.Req q) {
        if (Db.user(q.uid()) == null) return ok("未记录", null);
        if (Db.question(q.i("questionId", 0)) == null) return fail("试题不存在");
        Db.wrongs.add(q.uid() + ":" + q.i("questionId", 0));
        return ok("已加入错题本", null);
    }

    static JsonObject removeWrong(Server.Req q) {
        if (!Db.wrongs.remove(q.uid() + ":" + q.i("questionId", 0))) return fail("该题不在错题本中");
        return ok("移除成功", null);
    }

    /** Five entries, types 1..5, counts as strings. */
    static JsonObject counts(Server.Req q, List<Integer> ids) {
        int[] c = new int[6];
        for (int id : ids) {
            JsonObject x = Db.question(id);
            if (x != null) c[Math.max(1, Math.min(5, i(x, "itembankquestiontypeId")))]++;
        }
        List<JsonObject> out = new ArrayList<>();
        for (int t = 1; t <= 5; t++) out.add(obj("type", String.valueOf(t), "typeName", Db.TYPE_NAMES[t], "counts", String.valueOf(c[t])));
        return ok(Db.arr(out));
    }

    static JsonObject listByType(Server.Req q, List<Integer> ids) {
        int type = q.i("itembankquestiontypeId", 1);
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject x = Db.question(id);
            if (x != null && i(x, "itembankquestiontypeId") == type) out.add(Db.questionOut(x, q.uid()));
        }
        return ok(Db.page(out, q));
    }

    static JsonObject toggleQuestion(Server.Req q) {
        if (Db.user(q.uid()) == null) return fail("请先登录");
        int id = q.i("questionId", 0);
        if (Db.question(id) == null) return fail("试题不存在");
        String key = "question:" + q.uid() + ":" + id;
        if (Db.favs.remove(key)) return ok("已取消收藏", null);
        Db.favs.add(key);
        return ok("收藏成功", null);
    }

    // --- mock exams ------------------------------------------------------------------------------

    static JsonObject randomPaper(Server.Req q) {
        JsonObject b = bankOfCourse(q.i("courseId", -1));
        if (b == null) return fail("暂无考试题目");
        List<JsonObject> all = Db.bankQuestions(i(b, "id"));
        List<JsonObject> chosen = new ArrayList<>();
        for (int t = 1; t <= 5; t++) {
            List<JsonObject> ofT = ofType(all, t);
            Collections.shuffle(ofT, Users.RANDOM);
            chosen.addAll(ofT.subList(0, Math.min(5, ofT.size())));
        }
        if (chosen.isEmpty()) return fail("暂无考试题目");
        int id = Db.newId();
        JsonArray ids = new JsonArray();
        for (JsonObject x : chosen) ids.add(i(x, "id"));
        Db.papers.put(id, obj("id", id, "userId", q.uid(), "bankId", i(b, "id"), "name", s(b, "name") + " 模拟考试",
                "pic", s(b, "pic"), "questionIds", ids));
        return ok(obj("submitTime", i(b, "submitTime"), "zhentiexaminationId", id, "name", s(b, "name") + " 模拟考试",
                "zhentiquestions", Db.arr(out(chosen, q.uid()))));
    }

    static JsonObject englishBank(int id) {
        JsonObject b = Db.byId("englishBanks", id);
        return b != null ? b : Db.list("englishBanks").get(0);
    }

    static JsonObject englishPapers(Server.Req q) {
        JsonObject b = Db.list("englishBanks").get(0);
        int uid = q.uid();
        JsonObject head = Db.pick(b, "name", "pic", "type", "price");
        head.addProperty("id", i(b, "id"));
        head.addProperty("readingTimes", i(b, "readingTimes"));
        head.addProperty("isPurchase", Db.bought(uid, 7, i(b, "id")));
        List<JsonObject> papers = new ArrayList<>();
        for (JsonObject p : Db.where("papers", "bankId", i(b, "id"))) {
            papers.add(obj("id", i(p, "id"), "name", s(p, "name"), "counts", Db.paperQuestions(i(p, "id")).size()));
        }
        return ok(obj("englishitembank", head, "zhentiexaminations", Db.arr(papers)));
    }

    static JsonObject englishDetail(Server.Req q) {
        JsonObject b = englishBank(q.has("bookId") ? q.i("bookId", 0) : q.i("id", 0));
        int uid = q.uid();
        int id = i(b, "id");
        JsonObject o = Db.pick(b, "name", "price", "pic", "introduce", "type");
        o.addProperty("id", id);
        o.addProperty("readingTimes", i(b, "readingTimes"));
        o.addProperty("chaptersCount", Db.where("papers", "bankId", id).size());
        o.addProperty("isPurchase", Db.bought(uid, 7, id));
        o.addProperty("isCollection", Db.fav("bank", uid, id) ? 1 : 0);
        return ok(obj("englishitembanks", o, "englishcombinationpackages", Db.packagesWith("englishPackages", 8, uid, 7, id)));
    }

    static JsonObject englishQuestions(Server.Req q) {
        JsonObject p = Db.byId("papers", q.i("id", 0));
        if (p == null) return fail("试卷不存在");
        return ok(obj("submitTime", i(p, "submitTime"), "zhentiexaminationId", i(p, "id"), "name", s(p, "name"),
                "zhentiquestions", Db.arr(out(Db.paperQuestions(i(p, "id")), q.uid()))));
    }

    /** Questions of a paper in paper order: a generated Chinese paper (type 6) or an English paper (7). */
    static List<JsonObject> paper(int type, int id) {
        List<JsonObject> out = new ArrayList<>();
        if (type == 7) return Db.paperQuestions(id);
        JsonObject p = Db.papers.get(id);
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("questionIds")) out.add(Db.question(e.getAsInt()));
        }
        return out;
    }

    static String norm(String s) {
        return s.replaceAll("\\s+", "").toLowerCase();
    }

    static JsonObject submit(Server.Req q) {
        int type = q.i("type", 6) == 7 ? 7 : 6;
        int paperId = q.i("zhentiexaminationId", 0);
        int uid = q.uid();
        JsonArray result;
        try {
            JsonElement e = JsonParser.parseString(q.s("result"));
            result = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return fail("答题结果格式错误");
        }
        JsonObject given = new JsonObject();
        for (JsonElement e : result) {
            JsonObject r = e.getAsJsonObject();
            JsonElement a = r.get("answers");
            given.add(String.valueOf(i(r, "id")), a != null && a.isJsonArray() ? a : new JsonArray());
        }
        List<JsonObject> qs = paper(type, paperId);
        if (qs.isEmpty()) {
            for (JsonElement e : result) {
                JsonObject x = Db.question(i(e.getAsJsonObject(), "id"));
                if (x != null) qs.add(x);
            }
        }
        if (qs.isEmpty()) return fail("试卷不存在");
        JsonObject answers = new JsonObject();
        int right = 0;
        for (JsonObject x : qs) {
            String qid = String.valueOf(i(x, "id"));
            JsonArray a = given.has(qid) ? given.getAsJsonArray(qid) : new JsonArray();
            if (a.size() == 0) a.add("");
            boolean correct = grade(x, a);
            if (correct) right++;
            answers.add(qid, obj("userAnswers", a.toString(), "isCorrect", correct ? 1 : 0));
            if (!correct && type == 6 && Db.objective(x) && uid > 0) Db.wrongs.add(uid + ":" + qid);
        }
        int score = Math.round(100f * right / qs.size());
        if (Db.user(uid) != null) {
            JsonArray ids = new JsonArray();
            for (JsonObject x : qs) ids.add(i(x, "id"));
            String name;
            String pic;
            if (type == 7) {
                JsonObject p = Db.byId("papers", paperId);
                name = s(p, "name");
                pic = s(englishBank(i(p, "bankId")), "pic");
            } else {
                JsonObject p = Db.papers.get(paperId);
                name = p == null ? "模拟考试" : s(p, "name");
                pic = s(p, "pic");
            }
            Db.attempts.put(type + ":" + uid + ":" + paperId, obj("questionIds", ids, "answers", answers, "score", score,
                    "name", name, "date", Db.now()));
            Db.record(type + ":" + uid + ":" + paperId, obj("type", type, "userId", uid, "bookId", paperId, "bookName", name,
                    "bookPic", pic, "typeName", (type == 7 ? "英语真题 " : "模拟考试 ") + score + "分",
                    "sectionId", 0, "itembankquestiontypeId", 0, "pageNumber", 0, "sizeNumber", 0, "score", score));
        }
        return ok("提交成功", obj("score", score, "correctCount", right, "count", qs.size()));
    }

    static boolean grade(JsonObject x, JsonArray given) {
        JsonArray want = Db.answers(x);
        if (Db.objective(x)) {
            List<String> givenKeys = new ArrayList<>();
            List<String> wantedKeys = new ArrayList<>();
            for (JsonElement e : given) {
                if (!e.getAsString().trim().isEmpty()) givenKeys.add(e.getAsString().trim().toUpperCase());
            }
            for (JsonElement e : want) wantedKeys.add(e.getAsString().trim().toUpperCase());
            Collections.sort(givenKeys);
            Collections.sort(wantedKeys);
            return !givenKeys.isEmpty() && givenKeys.equals(wantedKeys);
        }
        StringBuilder givenText = new StringBuilder();
        for (JsonElement e : given) givenText.append(e.getAsString());
        StringBuilder wantedText = new StringBuilder();
        for (JsonElement e : want) wantedText.append(e.getAsString());
        return !norm(givenText.toString()).isEmpty() && norm(givenText.toString()).equals(norm(wantedText.toString()));
    }

    static JsonObject answerCard(Server.Req q) {
        int type = "2".equals(q.s("type")) ? 7 : 6;
        int uid = q.uid();
        int paperId = q.i("id", 0);
        JsonObject attempt = Db.attempts.get(type + ":" + uid + ":" + paperId);
        List<JsonObject> qs = new ArrayList<>();
        if (attempt != null) {
            for (JsonElement e : attempt.getAsJsonArray("questionIds")) qs.add(Db.question(e.getAsInt()));
        } else {
            qs = paper(type, paperId);
        }
        List<List<JsonObject>> groups = new ArrayList<>();
        for (int k = 0; k <= 7; k++) groups.add(new ArrayList<>());
        for (JsonObject x : qs) {
            JsonObject o = Db.questionOut(x, uid);
            JsonObject a = attempt == null ? null : attempt.getAsJsonObject("answers").getAsJsonObject(String.valueOf(i(x, "id")));
            o.addProperty("userAnswers", a == null ? "[\"\"]" : s(a, "userAnswers"));
            o.addProperty("isCorrect", a == null ? 0 : i(a, "isCorrect"));
            o.addProperty("zhentiexaminationId", paperId);
            o.addProperty("userId", uid);
            o.addProperty("date", attempt == null ? "" : s(attempt, "date"));
            o.addProperty("submitDate", attempt == null ? "" : s(attempt, "date"));
            o.addProperty("itembankInfo", attempt == null ? "" : s(attempt, "name"));
            int g = type == 7 ? i(x, "questionclass") : i(x, "itembankquestiontypeId");
            groups.get(Math.max(1, Math.min(7, g))).add(o);
        }
        JsonObject data = new JsonObject();
        for (int k = 1; k <= 7; k++) data.add("simulatedtestresults" + k, Db.arr(groups.get(k)));
        if (attempt != null) data.addProperty("score", i(attempt, "score"));
        return ok(data);
    }

    static JsonObject records(Server.Req q) {
        return ok(Db.page(Db.recordsOf(q.uid(), 4, 5, 6, 7), q));
    }
}
