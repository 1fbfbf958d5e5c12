// Backend stand-in (see Server), accounts: captcha and SMS codes (kept in the outbox), register, login,
// QQ/WeChat openid lookup and binding, password reset and change, profile and study-direction edits,
// the direction option lists, messages, the Mine-tab counters and the favourites lists.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.Db.i;
import static backend.Db.obj;
import static backend.Db.s;
import static backend.Server.fail;
import static backend.Server.ok;

class Users {

    static final Random RANDOM = new Random();

    static void register() {
        Server.API.put("authCodesApi/generatorCaptcha", Users::captcha);
        Server.API.put("authCodesApi/sendCode", q -> sendCode(q, "reg"));
        Server.API.put("authCodesApi/retrievePwdSendCode", q -> sendCode(q, "pwd"));
        Server.API.put("authCodesApi/verificationCode", Users::verify);
        Server.API.put("usersApi/register", Users::registerUser);
        Server.API.put("usersApi/login", Users::login);
        Server.API.put("usersApi/getUsersByOpenId", Users::byOpenId);
        Server.API.put("usersApi/thirdPartyLogin", Users::thirdPartyLogin);
        Server.API.put("usersApi/retrievePwd", Users::retrievePwd);
        Server.API.put("usersApi/editUsersPwd", Users::editPwd);
        Server.API.put("usersApi/getUserInfo", Users::userInfo);
        Server.API.put("usersApi/editUsersNickname", q -> edit(q, "nickname", "nickName", "昵称"));
        Server.API.put("usersApi/editUsersName", q -> edit(q, "name", "name", "姓名"));
        Server.API.put("usersApi/editUsersPic", q -> edit(q, "pic", "headPortrait", "头像"));
        Server.API.put("personalidentitysApi/getData", q -> idNames("identities"));
        Server.API.put("levelsApi/getData", q -> idNames("levels"));
        Server.API.put("educationalNaturesApi/getData", q -> idNames("natures"));
        Server.API.put("provincesApi/getData", q -> ok(Db.arr(Db.list("provinces"))));
        Server.API.put("professionalsApi/getDataPage", Users::majors);
        Server.API.put("usersApi/editDirectionInfo", Users::editDirection);
        Server.API.put("messagesApi/getDataPage", Users::messages);
        Server.API.put("messagesApi/del", Users::delMessage);
        Server.API.put("usersApi/getPersonalCenter", Users::personalCenter);
        Server.API.put("usersApi/getHandoutCollection", Users::handoutFavs);
        Server.API.put("usersApi/getExaminationpointsCollection", q -> bookFavs(q, "point", "pointBooks", 2));
        Server.API.put("usersApi/getItembanksCollection", q -> bookFavs(q, "bank", "itembanks", 5));
        Server.RAW.put("/sns/oauth2/access_token", Users::wxAccessToken);
        Server.RAW.put("/sns/userinfo", Users::wxUserInfo);
    }

    // --- WeChat OAuth (the host of tuohui.wxApiHost) ---------------------------------------------

    static Server.Reply json(JsonObject o) {
        return new Server.Reply("application/json; charset=utf-8", o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Exchanges an auth code of the WeChat stand-in for a token. The WeChat identity is fixed by the code:
     * openid "wx_" + code, so the same code always names the same WeChat user (seed user 1 is "wx_known").
     */
    static Server.Reply wxAccessToken(Server.Req q) {
        String code = q.s("code");
        // Only code and grant_type are checked here. WeChat also requires and checks appid and
        // secret, which this stub never reads, so any or no app credentials pass.
        if (code.isEmpty() || !q.s("grant_type").equals("authorization_code")) {
            return json(obj("errcode", 40029, "errmsg", "invalid code"));
        }
        // The openid here is derived from the code, and a code can be exchanged any number of
        // times. WeChat's codes are opaque and single-use, and the openid they map to is unrelated
        // to the code's text.
        String openid = "wx_" + code.replaceAll("[^A-Za-z0-9_-]", "");
        String token = "wxat-" + UUID.randomUUID().toString().replace("-", "");
        // The stored token stays valid for as long as the process runs. WeChat expires an access
        // token after the advertised 7200 seconds.
        Db.wxTokens.put(token, openid);
        return json(obj("access_token", token, "expires_in", 7200, "refresh_token", "wxrt-" + token.substring(5),
                "openid", openid, "scope", "snsapi_userinfo", "unionid", "un_" + openid));
    }

    static Server.Reply wxUserInfo(Server.Req q) {
        String openid = Db.wxTokens.get(q.s("access_token"));
        if (openid == null || !openid.equals(q.s("openid"))) {
            return json(obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest"));
        }
        String tail = openid.length() > 4 ? openid.substring(openid.length() - 4) : openid;
        // Sex, province, city and country are the same for every user here, and the nickname and
        // picture come from the openid's last four characters. WeChat returns the profile the user
        // actually has.
        return json(obj("openid", openid, "nickname", "微信用户" + tail, "sex", 1, "province", "Jiangsu", "city", "Nanjing",
                "country", "CN", "headimgurl", Db.host + "/files/img/wx_" + tail + ".png", "privilege", new com.google.gson.JsonArray(),
                "unionid", "un_" + openid));
    }

    // --- codes -----------------------------------------------------------------------------------

    static JsonObject captcha(Server.Req q) {
        String key = UUID.randomUUID().toString().replace("-", "");
        StringBuilder code = new StringBuilder();
        for (int k = 0; k < 4; k++) code.append(RANDOM.nextInt(10));
        Db.captchas.put(key, code.toString());
        Db.lastCaptcha = code.toString();
        JsonObject o = Server.ok("获取成功", null);
        o.addProperty("key", key);
        o.addProperty("url", Db.host + "/files/captcha/" + key + ".png");
        return o;
    }

    static boolean captchaOk(Server.Req q) {
        String code = Db.captchas.remove(q.s("captchaKey"));
        return code != null && code.equalsIgnoreCase(q.s("captchaCode"));
    }

    static boolean phone(String tel) {
        return tel.matches("1\\d{10}");
    }

    /** kind "reg": registration / binding code; "pwd": password reset code (phone must be registered). */
    static JsonObject sendCode(Server.Req q, String kind) {
        String tel = q.s("tel");
        if (!phone(tel)) return fail("请输入正确的手机号");
        if (!captchaOk(q)) return fail("图形验证码错误");
        if (kind.equals("pwd") && Db.userBy("tel", tel) == null) return fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Db.smsCodes.put(kind + ":" + tel, code);
        String text = "【学习平台】您的验证码是" + code + "，5分钟内有效，请勿泄露给他人。";
        Db.outbox.add(obj("tel", tel, "code", code, "text", text, "date", Db.now()));
        System.out.println("[backend sms] " + tel + " " + text);
        return ok("验证码已发送", null);
    }

    static boolean codeOk(String kind, String tel, String code) {
        String want = Db.smsCodes.get(kind + ":" + tel);
        if (want == null || !want.equals(code)) return false;
        Db.smsCodes.remove(kind + ":" + tel);
        return true;
    }

    static JsonObject verify(Server.Req q) {
        String tel = q.s("tel");
        if (!codeOk("reg", tel, q.s("code"))) return fail("验证码错误");
        Db.verified.add(tel);
        return ok("验证成功", null);
    }

    // --- accounts --------------------------------------------------------------------------------

    static boolean pwdOk(String p) {
        return p.length() >= 6 && p.length() <= 12;
    }

    static JsonObject registerUser(Server.Req q) {
        String tel = q.s("tel");
        String pwd = q.s("repwd");
        if (!phone(tel)) return fail("请输入正确的手机号");
        if (q.has("code")) {
            if (!codeOk("reg", tel, q.s("code"))) return fail("验证码错误");
        } else if (!Db.verified.contains(tel)) {
            return fail("请先验证手机号");
        }
        String qq = q.s("qqOpenId");
        String wx = q.s("wxOpenId");
        JsonObject u = Db.userBy("tel", tel);
        if (u != null) {
            if (qq.isEmpty() && wx.isEmpty()) return fail("该手机号已注册");
            // Binding a QQ/WeChat identity to the existing account of this phone.
            if (!qq.isEmpty()) u.addProperty("qqOpenId", qq);
            if (!wx.isEmpty()) u.addProperty("wxOpenId", wx);
            if (q.has("pushid")) u.addProperty("pushid", q.s("pushid"));
            Db.verified.remove(tel);
            return ok("绑定成功", Db.userOut(u));
        }
        if (!pwdOk(pwd)) return fail("密码长度为6-12位");
        u = obj("id", Db.newId(), "tel", tel, "password", Db.hash(pwd), "name", "", "nickName", q.s("nickName"),
                "headPortrait", q.s("headPortrait"), "pushid", q.s("pushid"), "qqOpenId", qq, "wxOpenId", wx,
                "whetherSelectDirection", 0);
        Db.users.add(u);
        Db.verified.remove(tel);
        Db.message(i(u, "id"), 1, "欢迎注册，祝您学习顺利、逢考必过！");
        return ok("注册成功", Db.userOut(u));
    }

    static JsonObject login(Server.Req q) {
        JsonObject u = Db.userBy("tel", q.s("tel"));
        if (u == null) return fail("该手机号未注册");
        if (!Db.hash(q.s("repwd")).equals(s(u, "password"))) return fail("账号或密码错误");
        if (q.has("pushid")) u.addProperty("pushid", q.s("pushid"));
        return ok("登录成功", Db.userOut(u));
    }

    static JsonObject byOpenId(Server.Req q) {
        JsonObject u = q.has("qqOpenId") ? Db.userBy("qqOpenId", q.s("qqOpenId")) : Db.userBy("wxOpenId", q.s("wxOpenId"));
        if (u == null) return fail(301, "该账号未绑定手机号");
        return ok("已绑定", null);
    }

    static JsonObject thirdPartyLogin(Server.Req q) {
        JsonObject u = q.has("qqOpenId") ? Db.userBy("qqOpenId", q.s("qqOpenId")) : Db.userBy("wxOpenId", q.s("wxOpenId"));
        if (u == null) return fail(301, "该账号未绑定手机号");
        if (q.has("pushid")) u.addProperty("pushid", q.s("pushid"));
        return ok("登录成功", Db.userOut(u));
    }

    static JsonObject retrievePwd(Server.Req q) {
        String tel = q.s("tel");
        JsonObject u = Db.userBy("tel", tel);
        if (u == null) return fail("该手机号未注册");
        if (!pwdOk(q.s("repwd"))) return fail("密码长度为6-12位");
        if (!codeOk("pwd", tel, q.s("code"))) return fail("验证码错误");
        u.addProperty("password", Db.hash(q.s("repwd")));
        return ok("密码重置成功", null);
    }

    static JsonObject editPwd(Server.Req q) {
        JsonObject u = Db.user(q.i("id", 0));
        if (u == null) return fail("用户不存在");
        if (!Db.hash(q.s("oldPwd")).equals(s(u, "password"))) return fail("原密码错误");
        if (!pwdOk(q.s("newPwd"))) return fail("密码长度为6-12位");
        u.addProperty("password", Db.hash(q.s("newPwd")));
        return ok("密码修改成功", null);
    }

    static JsonObject userInfo(Server.Req q) {
        JsonObject u = Db.user(q.i("id", 0));
        if (u == null) return fail(301, "用户不存在");
        return ok(Db.userOut(u));
    }

    static JsonObject edit(Server.Req q, String param, String field, String what) {
        JsonObject u = Db.user(q.i("id", 0));
        if (u == null) return fail("用户不存在");
        if (!q.has(param)) return fail(what + "不能为空");
        u.addProperty(field, q.s(param));
        return ok(what + "修改成功", null);
    }

    // --- study direction -------------------------------------------------------------------------

    static JsonObject idNames(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Db.list(coll)) out.add(Db.pick(o, "id", "name"));
        return ok(Db.arr(out));
    }

    static JsonObject majors(Server.Req q) {
        int province = q.i("provincesId", 0);
        int education = q.i("educationsId", 0);
        int nature = q.i("educationalnaturesId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Db.list("professionals")) {
            if (education > 0 && i(m, "educationsId") != education) continue;
            if (!Db.allows(m, "provincesIds", province) || !Db.allows(m, "natureIds", nature)) continue;
            out.add(Db.pick(m, "id", "name", "educationsId"));
        }
        return ok(Db.page(out, q));
    }

    static JsonObject editDirection(Server.Req q) {
        JsonObject u = Db.user(q.i("id", 0));
        if (u == null) return fail("用户不存在");
        String[] keys = {"provincesId", "professionalsId", "educationsId", "personalIdentitysId", "levelsId", "educationalNaturesId"};
        for (String k : keys) u.addProperty(k, q.i(k, 0));
        u.addProperty("whetherSelectDirection", 1);
        JsonObject o = new JsonObject();
        Db.direction(u, o);
        o.addProperty("educationsId", i(u, "educationsId"));
        return ok("保存成功", o);
    }

    // --- messages, counters ----------------------------------------------------------------------

    static JsonObject messages(Server.Req q) {
        int uid = q.i("usersId", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (int k = Db.messages.size() - 1; k >= 0; k--) {
            JsonObject m = Db.messages.get(k);
            if (i(m, "usersId") == uid) mine.add(m);
        }
        JsonObject page = Db.page(mine, q);
        List<JsonObject> shown = new ArrayList<>();
        for (com.google.gson.JsonElement e : page.getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("read", 1);
            shown.add(Db.pick(m, "id", "type", "title", "date"));
        }
        page.add("data", Db.arr(shown));
        return ok(page);
    }

    static JsonObject delMessage(Server.Req q) {
        int uid = q.i("usersId", 0);
        int id = q.i("id", 0);
        for (Iterator<JsonObject> it = Db.messages.iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (i(m, "id") == id && i(m, "usersId") == uid) {
                it.remove();
                return ok("删除成功", null);
            }
        }
        return fail("消息不存在");
    }

    static JsonObject personalCenter(Server.Req q) {
        int uid = q.uid();
        JsonObject u = Db.user(uid);
        int favCount = 0;
        String[] kinds = {"handout", "ebook", "point", "bank"};
        for (String k : kinds) favCount += Db.favIds(k, uid).size();
        int wrong = 0;
        for (String w : Db.wrongs) {
            if (w.startsWith(uid + ":")) wrong++;
        }
        int unread = 0;
        for (JsonObject m : Db.messages) {
            if (i(m, "usersId") == uid && i(m, "read") == 0) unread++;
        }
        return ok(obj("loginId", u == null ? "" : String.format("TH%06d", uid), "collectionCount", favCount,
                "errorBankCount", wrong, "notReadCount", unread));
    }

    // --- favourites lists ------------------------------------------------------------------------

    static JsonObject favRow(JsonObject book, int type) {
        return obj("bookId", i(book, "id"), "bookName", s(book, "name"), "bookPic", s(book, "pic"),
                "professionalName", s(book, "professionalName").isEmpty() ? s(book, "courseName") : s(book, "professionalName"),
                "readingTimes", i(book, "readingTimes"), "type", type);
    }

    /** Handout favourites (type 1) and English e-book favourites (type 4), newest first. */
    static JsonObject handoutFavs(Server.Req q) {
        int uid = q.uid();
        List<JsonObject> out = new ArrayList<>();
        String prefixH = "handout:" + uid + ":";
        String prefixE = "ebook:" + uid + ":";
        List<String> all = new ArrayList<>(Db.favs);
        for (int k = all.size() - 1; k >= 0; k--) {
            String f = all.get(k);
            if (f.startsWith(prefixH)) {
                out.add(favRow(Db.byId("handouts", Integer.parseInt(f.substring(prefixH.length()))), 1));
            } else if (f.startsWith(prefixE)) {
                out.add(favRow(Db.byId("englishBooks", Integer.parseInt(f.substring(prefixE.length()))), 4));
            }
        }
        return ok(Db.page(out, q));
    }

    static JsonObject bookFavs(Server.Req q, String kind, String coll, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : Db.favIds(kind, q.uid())) {
            JsonObject b = Db.byId(coll, id);
            if (b == null && kind.equals("bank")) b = Db.byId("englishBanks", id);
            if (b != null) out.add(favRow(b, type));
        }
        return ok(Db.page(out, q));
    }
}
