/* Stand-in for the app's backend (the real note server can't be had): an HTTPS server on
 * 127.0.0.1:443 (com.sun.net.httpserver + Gson) answering every http.Api method and every URL the app
 * calls by hand, doing the work from the requests: accounts, SMS codes (printed here), tokens, pens,
 * notebooks made from the forms in stubs/forms.json, uploaded strokes and their SVG/PDF, filings, tags,
 * favourites, shares, recordings, recognition, versions, feedback. The same routes answer plain HTTP
 * on 127.0.0.1:8050, where the recording lists open playAudio.html?id=N.
 * Start: java -cp <classes>:<gson> backend.Server   (or backend.Server.start() from a test). */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Server {
    static final String HOST = "https://www.pennotes.example";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PAGE_IMAGE = Pattern.compile("(\\d+)@(\\d+)@(Small|Medium|Large)\\.jpg");
    private static final Pattern TONE = Pattern.compile("tone-(\\d{2,4})\\.wav");

    private static HttpsServer server;
    private static Store store;
    private static Forms forms;
    private static File filesDir;
    private static final Map<String, byte[]> imageCache = new HashMap<>();

    private Server() {
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("backend.state") == null) {
            System.setProperty("backend.state", "target/backend-state.json");
        }
        start();
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM (later calls, also from other class loaders, return at once).
     * Paths are relative to the working directory, the project root.
     */
    public static synchronized void start() {
        if (server != null || "true".equals(System.getProperty("backend.running"))) {
            return;
        }
        try {
            System.setProperty("java.awt.headless", "true");
            forms = Forms.load(new File(System.getProperty("backend.forms", "stubs/forms.json")));
            store = Store.open(System.getProperty("backend.state"));
            filesDir = new File(System.getProperty("backend.files", "target/backend-files"));
            KeyStore ks = KeyStore.getInstance("PKCS12");
            char[] pw = "changeit".toCharArray();
            try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "stubs/server.p12"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            int port = Integer.getInteger("backend.port", 443);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", Server::handle);
            int audioPort = Integer.getInteger("backend.audioPort", 8050);
            HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), audioPort), 0);
            plain.setExecutor(s.getExecutor());
            plain.createContext("/", Server::handle);
            // The dispatcher threads inherit daemon status from the thread that starts them, so a
            // test JVM can end while the server runs; main() keeps its own JVM alive.
            Thread starter = new Thread(() -> {
                s.start();
                plain.start();
            }, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.setProperty("backend.running", "true");
            System.out.println("[backend] listening on https://127.0.0.1:" + port + " and http://127.0.0.1:" + audioPort
                    + " (forms: " + forms.forms.size()
                    + ", state: " + (System.getProperty("backend.state") == null ? "memory" : System.getProperty("backend.state")) + ")");
        } catch (BindException e) {
            System.setProperty("backend.running", "true");
            System.out.println("[backend] port in use, assuming the server already runs: " + e.getMessage());
        } catch (Exception e) {
            throw new IllegalStateException("backend could not start", e);
        }
    }

    // ------------------------------------------------------------------ plumbing

    /** What a handler answers. */
    static final class Reply {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
    }

    private static void handle(HttpExchange ex) {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = new Req(ex);
            synchronized (Server.class) {
                reply = route(r);
                if (!"GET".equals(r.method)) {
                    store.save();
                }
            }
        } catch (Req.Unauthorized e) {
            reply = json(401, m("code", "401", "msg", "用户凭证已过期，请重新登录"));
        } catch (Req.NotFound e) {
            System.out.println("[backend] 404 " + ex.getRequestMethod() + " " + ex.getRequestURI() + " (" + e.getMessage() + ")");
            reply = json(404, m("code", "404", "msg", "not found: " + e.getMessage()));
        } catch (Req.Fail e) {
            reply = json(200, m("code", "1", "msg", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            reply = json(500, m("code", "500", "msg", String.valueOf(e)));
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + reply.status);
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            System.out.println("[backend] reply failed: " + e);
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Reply json(int status, Object o) {
        Reply r = new Reply();
        r.status = status;
        r.body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Reply ok(Object data) {
        return okMsg("成功", data);
    }

    private static Reply okMsg(String msg, Object data) {
        return json(200, m("code", "0", "msg", msg, "data", data));
    }

    private static Reply raw(String type, byte[] body) {
        Reply r = new Reply();
        r.type = type;
        r.body = body;
        return r;
    }

    private static Reply html(String title, String body) {
        return raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, Object> paged(List<?> all, Req r) {
        int current = Math.max(1, r.i("current", 1));
        int size = Math.max(1, r.i("size", 10));
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        return m("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "current", current, "size", size,
                "pages", (all.size() + size - 1) / size);
    }

    private static String fmt(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(time));
    }

    // ------------------------------------------------------------------ routing

    private static Reply route(Req r) throws Exception {
        String p = r.path;
        switch (p) {
            // public: web pages the views open
            case "":
                return html("智能笔记", "<p>" + esc(r.q("page_id") == null ? "" : "页面 " + r.q("page_id")) + "</p>");
            case "redirect.html":
                return playbackPage(r);
            case "playAudio.html":
                return playAudioPage(r.q("id"));
            // public: accounts
            case "admin/mobile/checkPhone":
                return json(200, m("code", "0", "msg", "成功", "data", store.userByPhone(r.q("phone")) != null));
            case "admin/mobile/sendCode":
                return sendCode(r);
            case "auth/mobile/token/password":
                return loginPwd(r);
            case "auth/mobile/token/sms":
                return loginSms(r);
            case "auth/mobile/token/social":
                return loginWx(r);
            case "admin/mobile/register":
                return register(r);
            case "admin/mobile/resetPwd":
                return resetPwd(r);
            case "admin/mobile/bindPhone":
                return bindPhone(r);
            case "admin/mobile/version":
                return version(r);
            // public: the operator's release (no app call), for tests and demos
            case "admin/app/release":
                return release(r);
            // user
            case "admin/user/info":
                return ok(userJson(me(r)));
            case "admin/user/edit":
                return updateInfo(r);
            case "admin/sys-file/upload":
                return upload(r);
            case "admin/user/bindWx":
                return bindWx(r);
            case "admin/user/unbindWx":
                return unbindWx(r);
            // pens
            case "admin/mobile/queryPenInfo":
                return queryPenInfo(r);
            case "admin/mobile/addPenRelation":
                return addPenRelation(r);
            case "admin/mobile/updatePenRelation":
                return updatePenRelation(r);
            case "admin/mobile/addPenUsageDetails":
                return addPenUsage(r);
            // notebooks
            case "note/mobile/writingRecord/add":
                return addNote(r);
            case "note/mobile/writingRecord/list":
                return coverList(r);
            case "note/mobile/zbform/list":
                return formList(r);
            case "note/mobile/writingRecord/filing":
                return setFiling(r, "1");
            case "note/mobile/writingRecord/cancelFiling":
                return setFiling(r, "0");
            case "note/mobile/writingRecord/filingList":
                return filingList(r);
            case "note/mobile/writingRecord/rename":
                return renameNote(r);
            case "note/mobile/writingRecord/delete":
                return deleteNotes(r);
            // pages and strokes
            case "note/mobile/pageStroke/uploadWritingStrokeBatch":
                return uploadStrokes(r);
            case "note/mobile/pageRecord/page":
                return history(r);
            case "note/mobile/pageRecord/dateList":
                return dateList(r);
            case "note/mobile/pageRecord/monthList":
                return monthList(r);
            case "note/mobile/pageRecord/addTag":
                return addTag(r);
            case "note/mobile/pageRecord/tagList":
                return tagList(r);
            case "note/mobile/pageStroke/download":
                return downloadPage(r);
            case "note/mobile/zbform/pageButtons":
            case "note/mobile/zbform/findDesign":
                return findDesign(r);
            case "note/mobile/findColorPageDesign":
                return colorPageDesign(r);
            case "note/mobile/recognize":
                return recognize(r);
            case "note/mobile/recognize/query":
                return recognition(r);
            // favourites
            case "note/mobile/fav/list":
                return favList(r);
            case "note/mobile/fav/add":
                return addFav(r);
            case "note/mobile/fav/rename":
                return renameFav(r);
            case "note/mobile/fav/delete":
                return deleteFavs(r);
            case "note/mobile/fav/addPage":
                return addFavPage(r);
            case "note/mobile/fav/favPages":
                return favPagesOfNote(r);
            case "note/mobile/fav/cancelPages":
                return cancelFavPages(r);
            case "note/mobile/fav/pageList":
                return favPageList(r);
            // shares
            case "note/mobile/share/add":
                return addShare(r);
            case "note/mobile/share/list":
                return shareList(r);
            case "note/mobile/share/cancel":
                return cancelShares(owned(store.shares, r));
            case "note/mobile/share/delete":
                return deleteShares(store.shares, r);
            case "note/mobile/audioShare/add":
                return addAudioShare(r);
            case "note/mobile/audioShare/list":
                return audioShareList(r);
            case "note/mobile/audioShare/cancel":
                return cancelShares(owned(store.audioShares, r));
            case "note/mobile/audioShare/delete":
                return deleteShares(store.audioShares, r);
            // recordings
            case "note/mobile/audio/list":
                return audioList(r);
            case "note/mobile/audio/rename":
                return renameAudio(r);
            case "note/mobile/audio/delete":
                return deleteAudios(r);
            case "note/mobile/audio/upload":
                return uploadAudio(r);
            // videos, feedback
            case "note/mobile/video/buttonList":
                return videoButtons(r);
            case "note/mobile/video/share":
                return videoShare(r, false);
            case "note/mobile/video/share1":
                return videoShare(r, true);
            case "admin/mobile/feedback":
                return feedback(r);
            default:
                break;
        }
        if (p.startsWith("admin/sys-file/assets/")) {
            return asset(p.substring("admin/sys-file/assets/".length()));
        }
        if (p.startsWith("note/mobile/pageStroke/getCompressSvg/")) {
            return svg(p.substring("note/mobile/pageStroke/getCompressSvg/".length()));
        }
        if (p.startsWith("note/mobile/strokePdf/")) {
            return strokePdf(p.substring("note/mobile/strokePdf/".length()));
        }
        if (p.startsWith("note/mobile/writingRecord/detail/")) {
            Store.User u = me(r);
            return ok(noteJson(ownNote(u, Req.id(new com.google.gson.JsonPrimitive(p.substring(p.lastIndexOf('/') + 1))))));
        }
        if (p.startsWith("admin/mobile/deletePen/")) {
            return deletePen(r, p.substring("admin/mobile/deletePen/".length()));
        }
        if (p.startsWith("note/mobile/share/view/")) {
            return shareView(p.substring("note/mobile/share/view/".length()));
        }
        if (p.startsWith("note/mobile/audioShare/view/")) {
            return audioShareView(p.substring("note/mobile/audioShare/view/".length()));
        }
        if (p.startsWith("note/mobile/video/view/")) {
            return videoView(p.substring("note/mobile/video/view/".length()));
        }
        if (p.startsWith("note/mobile/audio/strokes/")) {
            return audioStrokes(p.substring("note/mobile/audio/strokes/".length()));
        }
        if (p.startsWith("admin/app/download/")) {
            return raw("application/vnd.android.package-archive", Render.apk(forms.app.versionName, forms.app.content));
        }
        throw new Req.NotFound("unknown path " + p);
    }

    // ------------------------------------------------------------------ accounts

    private static Store.User me(Req r) {
        String h = r.header("Authorization");
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            Long id = store.tokens.get(h.substring(7).trim());
            Store.User u = id == null ? null : store.user(id);
            if (u != null) {
                return u;
            }
        }
        throw new Req.Unauthorized();
    }

    private static Map<String, Object> loginBean(Store.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.id);
        return m("code", "0", "msg", "登录成功", "data", m("access_token", token, "token_type", "bearer", "bindPhone", false,
                "user_info", m("userId", u.id, "username", u.phone, "nickName", u.nickName)));
    }

    private static Store.User newUser(String phone) {
        Store.User u = new Store.User();
        u.id = store.id();
        u.phone = phone;
        u.nickName = phone == null ? "微信用户" : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        store.users.add(u);
        return u;
    }

    private static String phone(String s) {
        if (s == null || !s.trim().matches("\\d{5,15}")) {
            throw new Req.Fail("请输入正确的手机号");
        }
        return s.trim();
    }

    private static void checkCode(String phone, String code) {
        Store.SmsCode c = store.codes.get(phone);
        if (c == null || c.expires < System.currentTimeMillis() || code == null || !c.code.equals(code.trim())) {
            throw new Req.Fail("验证码错误或已过期");
        }
        store.codes.remove(phone);
    }

    private static Reply sendCode(Req r) {
        String phone = phone(r.s("mobile"));
        String type = r.s("type");
        boolean exists = store.userByPhone(phone) != null;
        if ("register".equals(type) && exists) {
            throw new Req.Fail("该手机号已注册");
        }
        if (("login".equals(type) || "reset".equals(type)) && !exists) {
            throw new Req.Fail("该手机号尚未注册");
        }
        Store.SmsCode c = new Store.SmsCode();
        c.code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        c.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        store.codes.put(phone, c);
        System.out.println("[backend] SMS code for " + phone + ": " + c.code);
        return okMsg("验证码已发送", null);
    }

    private static Reply loginPwd(Req r) {
        Store.User u = store.userByPhone(r.q("username"));
        if (u == null || u.password == null || !u.password.equals(r.q("password"))) {
            throw new Req.Fail("账号或密码错误");
        }
        return json(200, loginBean(u));
    }

    private static Reply loginSms(Req r) {
        String mobile = r.q("mobile");   // SMS@<phone>@SignIn
        String[] parts = mobile == null ? new String[0] : mobile.split("@");
        if (parts.length < 2 || !"SMS".equals(parts[0])) {
            throw new Req.Fail("参数错误");
        }
        String phone = phone(parts[1]);
        checkCode(phone, r.q("code"));
        Store.User u = store.userByPhone(phone);
        return json(200, loginBean(u != null ? u : newUser(phone)));
    }

    private static Reply loginWx(Req r) {
        String mobile = r.q("mobile");   // WXM@<code>@<appid>
        String[] parts = mobile == null ? new String[0] : mobile.split("@");
        if (parts.length < 2 || !"WXM".equals(parts[0]) || parts[1].isEmpty()) {
            throw new Req.Fail("微信授权失败");
        }
        Store.User u = store.userByWx(parts[1]);
        if (u == null) {
            u = newUser(null);
            u.wxId = parts[1];
            u.nickName = "微信用户" + parts[1].substring(Math.max(0, parts[1].length() - 4));
        }
        if (u.phone == null) {
            return json(200, m("code", "0", "msg", "请绑定手机号", "data", m("access_token", null, "bindPhone", true,
                    "user_info", m("userId", u.id, "username", null, "nickName", u.nickName))));
        }
        return json(200, loginBean(u));
    }

    private static Reply register(Req r) {
        String phone = phone(r.s("mobile"));
        if (store.userByPhone(phone) != null) {
            throw new Req.Fail("该手机号已注册");
        }
        String pwd = r.need("password");
        checkCode(phone, r.s("code"));
        Store.User u = newUser(phone);
        u.password = pwd;
        return json(200, loginBean(u));
    }

    private static Reply resetPwd(Req r) {
        String phone = phone(r.s("mobile"));
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            throw new Req.Fail("该手机号尚未注册");
        }
        String pwd = r.need("password");
        checkCode(phone, r.s("code"));
        u.password = pwd;
        return okMsg("密码已重置", null);
    }

    private static Reply bindPhone(Req r) {
        String phone = phone(r.s("mobile"));
        String wx = r.need("wxcode");
        checkCode(phone, r.s("code"));
        Store.User wxUser = store.userByWx(wx);
        Store.User phoneUser = store.userByPhone(phone);
        if (phoneUser == null && wxUser != null && wxUser.phone == null) {
            wxUser.phone = phone;
            wxUser.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            return json(200, loginBean(wxUser));
        }
        if (phoneUser == null) {
            phoneUser = newUser(phone);
        }
        if (wxUser != null && wxUser != phoneUser) {
            if (wxUser.phone == null) {
                store.users.remove(wxUser);
            } else {
                wxUser.wxId = null;
            }
        }
        phoneUser.wxId = wx;
        return json(200, loginBean(phoneUser));
    }

    private static Map<String, Object> penJson(Store.Pen p) {
        return m("penName", p.penName, "tdSerial", p.tdSerial, "zbSerial", p.zbSerial, "penSerial", p.penSerial, "penState", 0,
                "isWatch", p.isWatch, "relationDeviceNo", p.relationDeviceNo);
    }

    private static Map<String, Object> userJson(Store.User u) {
        List<Object> pens = new ArrayList<>();
        for (Store.Pen p : u.pens) {
            pens.add(penJson(p));
        }
        return m("userId", u.id, "username", u.phone, "phone", u.phone, "nickName", u.nickName, "sign", u.sign,
                "avatar", u.avatar, "wxBind", u.wxId == null ? "0" : "1", "penInfos", pens);
    }

    private static Reply updateInfo(Req r) {
        Store.User u = me(r);
        JsonObject j = r.json();
        if (j.has("nickName")) {
            String n = r.s("nickName");
            if (n == null || n.trim().isEmpty()) {
                throw new Req.Fail("昵称不能为空");
            }
            u.nickName = n.trim();
        }
        if (j.has("sign")) {
            u.sign = r.s("sign");
        }
        if (j.has("avatar")) {
            u.avatar = r.s("avatar");
        }
        if (j.has("password")) {
            u.password = r.need("password");
        }
        return okMsg("修改成功", null);
    }

    private static Reply upload(Req r) throws Exception {
        me(r);
        Req.Part part = r.parts().get("file");
        if (part == null) {
            for (Req.Part x : r.parts().values()) {
                if (x.filename != null) {
                    part = x;
                }
            }
        }
        if (part == null || part.data.length == 0) {
            throw new Req.Fail("没有收到文件");
        }
        String name = store.id() + ext(part.filename, ".jpg");
        saveFile(name, part.data);
        return okMsg("上传成功", m("fileName", name, "url", "/admin/sys-file/assets/" + name));
    }

    private static String ext(String filename, String def) {
        Matcher mm = Pattern.compile("(\\.[A-Za-z0-9]{1,5})$").matcher(filename == null ? "" : filename);
        return mm.find() ? mm.group(1).toLowerCase(Locale.ROOT) : def;
    }

    private static void saveFile(String name, byte[] data) throws Exception {
        filesDir.mkdirs();
        Files.write(new File(filesDir, name).toPath(), data);
    }

    private static Reply bindWx(Req r) {
        Store.User u = me(r);
        String wx = r.need("wxcode");
        Store.User other = store.userByWx(wx);
        if (other != null && other != u) {
            if (other.phone != null) {
                throw new Req.Fail("该微信已绑定其他账号");
            }
            store.users.remove(other);
        }
        u.wxId = wx;
        return okMsg("绑定成功", null);
    }

    private static Reply unbindWx(Req r) {
        Store.User u = me(r);
        if (u.wxId == null) {
            throw new Req.Fail("尚未绑定微信");
        }
        u.wxId = null;
        return okMsg("解绑成功", null);
    }

    // ------------------------------------------------------------------ pens

    private static Reply queryPenInfo(Req r) {
        me(r);
        List<Object> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : r.array("tdSerials")) {
            Forms.Pen pen = forms.penByTd(Req.text(e));
            if (pen != null && seen.add(pen.tdSerial)) {
                out.add(m("tdSerial", pen.tdSerial, "zbSerial", pen.zbSerial));
            }
        }
        return ok(out);
    }

    private static Store.Pen ownPen(Store.User u, String zbSerial) {
        for (Store.Pen p : u.pens) {
            if (p.zbSerial.equals(zbSerial)) {
                return p;
            }
        }
        return null;
    }

    private static Reply addPenRelation(Req r) {
        Store.User u = me(r);
        Forms.Pen known = forms.penByZb(r.need("zbSerial"));
        if (known == null) {
            throw new Req.Fail("未授权的智能笔");
        }
        Store.User owner = store.penOwner(known.zbSerial);
        if (owner != null && owner != u) {
            throw new Req.Fail("该笔已被其他账号绑定");
        }
        Store.Pen pen = ownPen(u, known.zbSerial);
        if (pen == null) {
            pen = new Store.Pen();
            pen.tdSerial = known.tdSerial;
            pen.zbSerial = known.zbSerial;
            u.pens.add(pen);
        }
        String name = r.s("penName");
        pen.penName = name == null || name.trim().isEmpty() ? known.tdSerial : name.trim();
        return okMsg("绑定成功", penJson(pen));
    }

    private static Reply updatePenRelation(Req r) {
        Store.User u = me(r);
        Store.Pen pen = ownPen(u, r.need("zbSerial"));
        if (pen == null) {
            throw new Req.Fail("未绑定该笔");
        }
        JsonObject j = r.json();
        if (j.has("penName") && r.s("penName") != null && !r.s("penName").trim().isEmpty()) {
            pen.penName = r.s("penName").trim();
        }
        if (j.has("isWatch")) {
            pen.isWatch = r.s("isWatch");
        }
        if (j.has("relationDeviceNo")) {
            pen.relationDeviceNo = r.s("relationDeviceNo");
        }
        return okMsg("修改成功", null);
    }

    private static Reply deletePen(Req r, String zbSerial) {
        Store.User u = me(r);
        Store.Pen pen = ownPen(u, zbSerial);
        if (pen == null) {
            throw new Req.Fail("未绑定该笔");
        }
        u.pens.remove(pen);
        return okMsg("解绑成功", null);
    }

    private static Reply addPenUsage(Req r) {
        Store.User u = me(r);
        String zb = r.need("zbSerial");
        Store.Pen pen = ownPen(u, zb);
        if (pen == null) {
            throw new Req.Fail("未绑定该笔");
        }
        pen.penSerial = r.s("penSerial");
        store.penUsage.add(m("userId", u.id, "zbSerial", zb, "penSerial", pen.penSerial, "time", System.currentTimeMillis()));
        return okMsg("已记录", null);
    }

    // ------------------------------------------------------------------ notebooks

    private static Store.Note ownNote(Store.User u, long sfid) {
        Store.Note n = store.note(sfid);
        if (n == null || n.userId != u.id) {
            throw new Req.Fail("智能本不存在");
        }
        return n;
    }

    private static Forms.Form form(Store.Note n) {
        return forms.form(n.formSfid);
    }

    private static String pageUrl(long formSfid, int page) {
        return "/admin/sys-file/assets/" + formSfid + "@" + page + "@Medium.jpg";
    }

    private static boolean isFav(long recordSfid, String address) {
        for (Store.FavPage fp : store.favPages) {
            if (fp.recordSfid == recordSfid && fp.pageAddress.equals(address)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> pageJson(Store.Note n, Forms.Form f, int page) {
        String address = f.address(page);
        Store.Page pg = n.pages.get(address);
        return m("pageAddress", address, "page", page, "pageName", String.valueOf(page), "pageUrl", pageUrl(f.formSfid, page),
                "tag", pg == null ? null : pg.tag, "fav", isFav(n.sfid, address) ? "1" : "0",
                "strokeNum", pg == null ? 0 : pg.strokes.size(), "recognized", pg != null && pg.recognition != null ? "1" : "0",
                "updateTime", pg == null ? null : pg.updateTime);
    }

    /** The notebook fields shared by every notebook-shaped item. */
    private static Map<String, Object> noteHead(Store.Note n, Forms.Form f) {
        return m("sfid", String.valueOf(n.sfid), "title", n.title, "formSfid", f.formSfid, "formName", f.formName,
                "authFormSfid", f.formSfid, "coverUrl", pageUrl(f.formSfid, 1), "filing", n.filing,
                "requireRegonize", f.requireRegonize, "printWidth", f.printWidth, "printHeight", f.printHeight,
                "pageWidth", f.pageWidth, "pageHeight", f.pageHeight, "totalPage", f.pageCount,
                "createTime", n.createTime, "updateTime", n.updateTime);
    }

    private static Map<String, Object> noteJson(Store.Note n) {
        Forms.Form f = form(n);
        List<Object> pages = new ArrayList<>();
        for (int i = 1; i <= f.pageCount; i++) {
            pages.add(pageJson(n, f, i));
        }
        Map<String, Object> j = noteHead(n, f);
        j.put("pages", pages);
        return j;
    }

    private static List<Store.Note> notesOf(Store.User u) {
        List<Store.Note> out = new ArrayList<>();
        for (Store.Note n : store.notes) {
            if (n.userId == u.id) {
                out.add(n);
            }
        }
        out.sort(Comparator.comparingLong((Store.Note n) -> n.updateTime).reversed());
        return out;
    }

    private static Reply addNote(Req r) {
        Store.User u = me(r);
        String address = r.need("pageAddress");
        Forms.Form f = forms.formOfAddress(address);
        if (f == null) {
            throw new Req.Fail("该页码不属于任何智能本");
        }
        int same = 0;
        for (Store.Note n : store.notes) {
            if (n.userId == u.id && n.formSfid == f.formSfid) {
                same++;
            }
        }
        Store.Note n = new Store.Note();
        n.sfid = store.id();
        n.userId = u.id;
        n.formSfid = f.formSfid;
        String title = r.s("title");
        n.title = title != null && !title.trim().isEmpty() ? title.trim() : same == 0 ? f.formName : f.formName + " (" + (same + 1) + ")";
        n.createTime = n.updateTime = System.currentTimeMillis();
        store.notes.add(n);
        return okMsg("添加成功", noteJson(n));
    }

    private static Reply coverList(Req r) {
        Store.User u = me(r);
        String filing = r.s("filing");
        List<Object> out = new ArrayList<>();
        for (Store.Note n : notesOf(u)) {
            if (filing == null || filing.isEmpty() || filing.equals(n.filing)) {
                out.add(noteJson(n));
            }
        }
        return ok(out);
    }

    private static Reply formList(Req r) {
        me(r);
        List<Object> out = new ArrayList<>();
        for (Forms.Form f : forms.forms) {
            out.add(m("formSfid", f.formSfid, "formName", f.formName, "pageCount", f.pageCount, "startAddress", f.startAddress));
        }
        return ok(out);
    }

    private static Reply setFiling(Req r, String filing) {
        Store.User u = me(r);
        List<Long> ids = r.ids("sfids");
        if (ids.isEmpty()) {
            ids = r.ids("sfid");
        }
        if (ids.isEmpty()) {
            throw new Req.Fail("缺少参数 sfids");
        }
        for (long id : ids) {
            ownNote(u, id);
        }
        for (long id : ids) {
            Store.Note n = store.note(id);
            n.filing = filing;
            n.updateTime = System.currentTimeMillis();
        }
        return okMsg("1".equals(filing) ? "归档成功" : "已取消归档", null);
    }

    private static Reply filingList(Req r) {
        Store.User u = me(r);
        Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Store.Note n : notesOf(u)) {
            if (!"1".equals(n.filing)) {
                continue;
            }
            Forms.Form f = form(n);
            Map<String, Object> g = groups.get(f.formSfid);
            if (g == null) {
                g = m("title", f.formName, "formName", f.formName, "formSfid", f.formSfid, "authFormSfid", f.formSfid,
                        "writingRecordList", new ArrayList<Object>());
                groups.put(f.formSfid, g);
            }
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) g.get("writingRecordList");
            list.add(noteJson(n));
        }
        return ok(new ArrayList<>(groups.values()));
    }

    private static Reply renameNote(Req r) {
        Store.User u = me(r);
        Store.Note n = ownNote(u, r.needId("sfid"));
        n.title = r.need("title");
        n.updateTime = System.currentTimeMillis();
        return okMsg("修改成功", null);
    }

    private static Reply deleteNotes(Req r) {
        Store.User u = me(r);
        List<Long> ids = r.ids("sfids");
        if (ids.isEmpty()) {
            ids = r.ids("sfid");
        }
        if (ids.isEmpty()) {
            throw new Req.Fail("缺少参数 sfids");
        }
        for (long id : ids) {
            ownNote(u, id);
        }
        for (long id : ids) {
            store.notes.remove(store.note(id));
            store.favPages.removeIf(fp -> fp.recordSfid == id);
            for (Iterator<Store.Share> it = store.shares.iterator(); it.hasNext(); ) {
                Store.Share s = it.next();
                s.items.removeIf(i -> i.recordSfid == id);
                if (s.items.isEmpty()) {
                    it.remove();
                }
            }
            for (Iterator<Store.Audio> it = store.audios.iterator(); it.hasNext(); ) {
                Store.Audio a = it.next();
                if (a.recordSfid == id) {
                    store.audioShares.removeIf(s -> s.audioSfid == a.sfid);
                    it.remove();
                }
            }
        }
        return okMsg("删除成功", null);
    }

    // ------------------------------------------------------------------ pages and strokes

    private static Store.Page page(Store.Note n, String address) {
        Store.Page pg = n.pages.get(address);
        if (pg == null) {
            pg = new Store.Page();
            n.pages.put(address, pg);
        }
        return pg;
    }

    /** The page number of address in n's form; fails when the address is not in it. */
    private static int pageNo(Store.Note n, String address) {
        int page = address == null ? -1 : form(n).pageOf(address);
        if (page < 1) {
            throw new Req.Fail("该页不属于此智能本");
        }
        return page;
    }

    private static int num(JsonElement e, int def) {
        String t = Req.text(e);
        try {
            return t == null || t.isEmpty() ? def : (int) Math.round(Double.parseDouble(t));
        } catch (NumberFormatException bad) {
            return def;
        }
    }

    /** A millisecond value (time or duration); def when absent or not a number. */
    private static long time(JsonElement e, long def) {
        try {
            long v = Req.id(e);
            return v == 0 ? def : v;
        } catch (Req.Fail notANumber) {
            return def;
        }
    }

    private static Reply uploadStrokes(Req r) {
        Store.User u = me(r);
        List<Object[]> batches = new ArrayList<>();
        for (JsonElement e : r.array("pageStrokeList")) {
            JsonObject item = e.getAsJsonObject();
            Store.Note n = ownNote(u, Req.id(item.get("recordSfid")));
            String address = Req.text(item.get("pageAddress"));
            pageNo(n, address);
            batches.add(new Object[]{n, address, item.get("strokes")});
        }
        long now = System.currentTimeMillis();
        int stored = 0;
        for (Object[] b : batches) {
            Store.Note n = (Store.Note) b[0];
            Store.Page pg = page(n, (String) b[1]);
            JsonElement strokes = (JsonElement) b[2];
            if (strokes == null || !strokes.isJsonArray()) {
                continue;
            }
            for (JsonElement se : strokes.getAsJsonArray()) {
                JsonObject so = se.getAsJsonObject();
                Store.Stroke s = new Store.Stroke();
                s.c = Req.text(so.get("c"));
                s.tn = num(so.get("tn"), 1);
                s.t = time(so.get("t"), now);
                s.d = time(so.get("d"), 0);
                s.de = Req.text(so.get("de"));
                JsonElement pts = so.get("p");
                if (pts != null && pts.isJsonArray()) {
                    for (JsonElement pe : pts.getAsJsonArray()) {
                        JsonObject po = pe.getAsJsonObject();
                        s.p.add(new int[]{num(po.get("x"), 0), num(po.get("y"), 0), num(po.get("f"), 0)});
                    }
                }
                pg.strokes.add(s);
                stored++;
            }
            pg.updateTime = now;
            n.updateTime = now;
        }
        return okMsg("上传成功", stored);
    }

    /** A written page as the history/date/search items carry it. */
    private static final class Written {
        Store.Note note;
        Forms.Form form;
        int page;
        Store.Page pg;

        long time() {
            return pg.updateTime == null ? 0 : pg.updateTime;
        }
    }

    private static List<Written> writtenPages(Store.User u, boolean withTagged) {
        List<Written> out = new ArrayList<>();
        for (Store.Note n : notesOf(u)) {
            Forms.Form f = form(n);
            for (Map.Entry<String, Store.Page> e : n.pages.entrySet()) {
                Store.Page pg = e.getValue();
                boolean tagged = pg.tag != null && !pg.tag.isEmpty();
                if (pg.updateTime != null || (withTagged && tagged)) {
                    Written w = new Written();
                    w.note = n;
                    w.form = f;
                    w.page = f.pageOf(e.getKey());
                    w.pg = pg;
                    out.add(w);
                }
            }
        }
        out.sort(Comparator.comparingLong(Written::time).reversed());
        return out;
    }

    private static Map<String, Object> writtenJson(Written w) {
        Map<String, Object> j = noteHead(w.note, w.form);
        j.put("sfid", w.note.sfid);
        j.put("page", pageJson(w.note, w.form, w.page));
        return j;
    }

    private static Reply history(Req r) {
        List<Object> all = new ArrayList<>();
        for (Written w : writtenPages(me(r), false)) {
            all.add(writtenJson(w));
        }
        return ok(paged(all, r));
    }

    private static Reply dateList(Req r) {
        Store.User u = me(r);
        String date = r.need("date");
        List<Object> out = new ArrayList<>();
        for (Written w : writtenPages(u, false)) {
            if (fmt("yyyy-MM-dd", w.time()).equals(date)) {
                out.add(writtenJson(w));
            }
        }
        return ok(out);
    }

    private static Reply monthList(Req r) {
        Store.User u = me(r);
        String month = r.need("month");
        Map<String, Integer> days = new java.util.TreeMap<>();
        for (Written w : writtenPages(u, false)) {
            String day = fmt("yyyy-MM-dd", w.time());
            if (day.startsWith(month)) {
                days.merge(day, 1, Integer::sum);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : days.entrySet()) {
            out.add(m("date", e.getKey(), "count", e.getValue()));
        }
        return ok(out);
    }

    private static Reply addTag(Req r) {
        Store.User u = me(r);
        Store.Note n = ownNote(u, r.needId("recordSfid"));
        String address = r.need("pageAddress");
        pageNo(n, address);
        String tag = r.s("tag");
        page(n, address).tag = tag == null || tag.trim().isEmpty() ? null : tag.trim();
        return okMsg("标签已保存", null);
    }

    private static Reply tagList(Req r) {
        Store.User u = me(r);
        String text = r.s("tag") == null ? "" : r.s("tag").trim().toLowerCase(Locale.ROOT);
        List<Object> all = new ArrayList<>();
        for (Written w : writtenPages(u, true)) {
            String pageName = "第" + w.page + "页";
            String hay = ((w.pg.tag == null ? "" : w.pg.tag) + "\n" + w.note.title + "\n" + w.form.formName + "\n" + pageName)
                    .toLowerCase(Locale.ROOT);
            if (text.isEmpty() || hay.contains(text)) {
                all.add(m("sfid", String.valueOf(w.note.sfid), "title", w.note.title, "formName", w.form.formName,
                        "filing", w.note.filing, "pageAddress", w.form.address(w.page), "pageName", String.valueOf(w.page),
                        "pageUrl", pageUrl(w.form.formSfid, w.page), "tag", w.pg.tag, "updateTime", w.time()));
            }
        }
        return ok(paged(all, r));
    }

    private static Reply downloadPage(Req r) {
        Store.User u = me(r);
        Store.Note n = ownNote(u, r.needId("recordSfid"));
        String address = r.need("pageAddress");
        pageNo(n, address);
        Store.Page pg = n.pages.get(address);
        return ok(m("recordSfid", String.valueOf(n.sfid), "pageAddress", address,
                "svgUrl", HOST + "/note/mobile/pageStroke/getCompressSvg/" + n.sfid + "@" + address + ".svg",
                "strokeNum", pg == null ? 0 : pg.strokes.size()));
    }

    private static Reply findDesign(Req r) {
        me(r);
        Forms.Form f;
        int page;
        String address = r.s("pageAddress");
        if (address != null) {
            f = forms.formOfAddress(address);
            page = f == null ? -1 : f.pageOf(address);
        } else {
            f = forms.form(r.id("formSfid"));
            page = r.i("page", -1);
        }
        List<Object> pages = new ArrayList<>();
        if (f != null && page >= 1 && page <= f.pageCount) {
            pages.add(m("page", page, "pageAddress", f.address(page), "buttons", f.buttonsOf(page)));
        }
        return ok(m("formSfid", f == null ? null : f.formSfid, "zbFormPages", pages));
    }

    private static Reply colorPageDesign(Req r) {
        me(r);
        Forms.ColorPage c = forms.colorPage(r.q("pageAddress") == null ? "" : r.q("pageAddress"));
        return ok(c == null ? new ArrayList<>() : c.buttons);
    }

    private static Reply recognize(Req r) {
        Store.User u = me(r);
        Store.Note n = ownNote(u, r.needId("recordSfid"));
        String address = r.need("pageAddress");
        int page = pageNo(n, address);
        Store.Page pg = n.pages.get(address);
        if (pg == null || pg.strokes.isEmpty()) {
            throw new Req.Fail("该页还没有笔迹");
        }
        int points = 0;
        long duration = 0;
        long last = 0;
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        Set<String> colors = new LinkedHashSet<>();
        for (Store.Stroke s : pg.strokes) {
            colors.add(Render.color(s.c));
            duration += s.d;
            last = Math.max(last, s.t);
            for (int[] p : s.p) {
                points++;
                minX = Math.min(minX, p[0]);
                minY = Math.min(minY, p[1]);
                maxX = Math.max(maxX, p[0]);
                maxY = Math.max(maxY, p[1]);
            }
        }
        Map<String, String> items = new LinkedHashMap<>();
        items.put("智能本", n.title);
        items.put("页码", "第" + page + "页");
        items.put("笔画数", String.valueOf(pg.strokes.size()));
        items.put("点数", String.valueOf(points));
        items.put("颜色", String.join(" ", colors));
        if (points > 0) {
            items.put("书写区域", String.format(Locale.ROOT, "%.0f,%.0f - %.0f,%.0f mm", minX / Forms.DOTS_PER_MM, minY / Forms.DOTS_PER_MM,
                    maxX / Forms.DOTS_PER_MM, maxY / Forms.DOTS_PER_MM));
        }
        items.put("书写时长", String.format(Locale.ROOT, "%.1f 秒", duration / 1000.0));
        items.put("最后书写", fmt("yyyy-MM-dd HH:mm:ss", last));
        pg.recognition = items;
        return okMsg("识别完成", recognitionJson(n, address, items));
    }

    private static Map<String, Object> recognitionJson(Store.Note n, String address, Map<String, String> items) {
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, String> e : items.entrySet()) {
            data.add(m("itemName", e.getKey(), "itemData", e.getValue()));
        }
        return m("recordSfid", String.valueOf(n.sfid), "pageAddress", address, "baseDatas", data);
    }

    private static Reply recognition(Req r) {
        Store.User u = me(r);
        Store.Note n = ownNote(u, r.needId("recordSfid"));
        String address = r.need("pageAddress");
        Store.Page pg = n.pages.get(address);
        if (pg == null || pg.recognition == null) {
            throw new Req.Fail("该页尚未识别");
        }
        return ok(recognitionJson(n, address, pg.recognition));
    }

    private static Reply svg(String name) {
        Matcher mm = Pattern.compile("(\\d+)@(.+)\\.svg").matcher(name);
        if (!mm.matches()) {
            throw new Req.NotFound(name);
        }
        Store.Note n = store.note(Long.parseLong(mm.group(1)));
        if (n == null) {
            throw new Req.NotFound("notebook " + mm.group(1));
        }
        Forms.Form f = form(n);
        Store.Page pg = n.pages.get(mm.group(2));
        List<Store.Stroke> strokes = pg == null ? Collections.<Store.Stroke>emptyList() : pg.strokes;
        return raw("image/svg+xml;charset=utf-8", Render.svg(f.widthDots(), f.heightDots(), strokes).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply strokePdf(String rest) {
        String[] parts = rest.split("/");
        Store.Note n;
        try {
            n = parts.length >= 2 ? store.note(Long.parseLong(parts[1])) : null;
        } catch (NumberFormatException e) {
            n = null;
        }
        if (n == null) {
            throw new Req.NotFound("notebook " + rest);
        }
        Forms.Form f = form(n);
        List<Render.PdfPage> pages = new ArrayList<>();
        for (int i = 1; i <= f.pageCount; i++) {
            Store.Page pg = n.pages.get(f.address(i));
            if (pg != null && !pg.strokes.isEmpty()) {
                pages.add(pdfPage(f, i, pg.strokes));
            }
        }
        if (pages.isEmpty()) {
            pages.add(pdfPage(f, 1, Collections.<Store.Stroke>emptyList()));
        }
        return raw("application/pdf", Render.pdf("notebook " + n.sfid, pages));
    }

    private static Render.PdfPage pdfPage(Forms.Form f, int page, List<Store.Stroke> strokes) {
        Render.PdfPage p = new Render.PdfPage();
        p.widthMm = f.pageWidth;
        p.heightMm = f.pageHeight;
        p.label = "Form " + f.formSfid + "  page " + page;
        p.strokes.addAll(strokes);
        return p;
    }

    private static Reply asset(String name) throws Exception {
        Matcher mm = PAGE_IMAGE.matcher(name);
        if (mm.matches()) {
            Forms.Form f = forms.form(Long.parseLong(mm.group(1)));
            int page = Integer.parseInt(mm.group(2));
            if (f == null || page < 1 || page > f.pageCount) {
                throw new Req.NotFound(name);
            }
            byte[] img = imageCache.get(name);
            if (img == null) {
                int width = "Small".equals(mm.group(3)) ? 200 : "Large".equals(mm.group(3)) ? 1200 : 600;
                img = Render.pageJpeg(f, page, width);
                imageCache.put(name, img);
            }
            return raw("image/jpeg", img);
        }
        mm = TONE.matcher(name);
        if (mm.matches()) {
            return raw("audio/wav", Render.wav(Integer.parseInt(mm.group(1)), 2.0));
        }
        File file = new File(filesDir, name);
        if (name.contains("/") || name.contains("\\") || !file.isFile()) {
            throw new Req.NotFound(name);
        }
        String type = Files.probeContentType(file.toPath());
        return raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static Reply playbackPage(Req r) {
        Store.Note n = null;
        try {
            n = store.note(Long.parseLong(r.q("recordSfid") == null ? "" : r.q("recordSfid")));
        } catch (NumberFormatException ignored) {
            // no notebook: a plain page
        }
        if (n == null) {
            return html("回放", "<p>没有可回放的笔迹</p>");
        }
        Forms.Form f = form(n);
        int page = 1;
        try {
            page = Integer.parseInt(r.q("page"));
        } catch (NumberFormatException ignored) {
            // first page
        }
        String address = f.address(Math.max(1, Math.min(f.pageCount, page)));
        return html(n.title + " 第" + page + "页", pageFigure(f, n.sfid, address, page));
    }

    private static String pageFigure(Forms.Form f, long recordSfid, String address, int page) {
        return "<div style=\"position:relative;width:100%;max-width:600px\"><img style=\"width:100%\" src=\"" + pageUrl(f.formSfid, page)
                + "\"><img style=\"position:absolute;left:0;top:0;width:100%\" src=\"/note/mobile/pageStroke/getCompressSvg/"
                + recordSfid + "@" + esc(address) + ".svg\"></div><p>第" + page + "页</p>";
    }

    // ------------------------------------------------------------------ favourites

    private static Store.Fav ownFav(Store.User u, long sfid) {
        Store.Fav f = store.fav(sfid);
        if (f == null || f.userId != u.id) {
            throw new Req.Fail("收藏夹不存在");
        }
        return f;
    }

    private static Map<String, Object> favJson(Store.Fav f) {
        int count = 0;
        for (Store.FavPage fp : store.favPages) {
            if (fp.favSfid == f.sfid) {
                count++;
            }
        }
        // Every folder is the user's own (the server keeps no default folder), so all may be changed.
        return m("sfid", f.sfid, "favName", f.favName, "favPagesCount", count, "createTime", f.createTime, "mofidyFlag", true);
    }

    private static Reply favList(Req r) {
        Store.User u = me(r);
        List<Object> out = new ArrayList<>();
        for (Store.Fav f : store.favs) {
            if (f.userId == u.id) {
                out.add(favJson(f));
            }
        }
        return ok(out);
    }

    private static void uniqueFavName(Store.User u, String name, Store.Fav except) {
        for (Store.Fav f : store.favs) {
            if (f.userId == u.id && f != except && f.favName.equals(name)) {
                throw new Req.Fail("已有同名收藏夹");
            }
        }
    }

    private static Reply addFav(Req r) {
        Store.User u = me(r);
        String name = r.need("favName");
        uniqueFavName(u, name, null);
        Store.Fav f = new Store.Fav();
        f.sfid = store.id();
        f.userId = u.id;
        f.favName = name;
        f.createTime = System.currentTimeMillis();
        store.favs.add(f);
        return okMsg("创建成功", favJson(f));
    }

    private static Reply renameFav(Req r) {
        Store.User u = me(r);
        Store.Fav f = ownFav(u, r.needId("sfid"));
        String name = r.need("favName");
        uniqueFavName(u, name, f);
        f.favName = name;
        return okMsg("修改成功", null);
    }

    private static Reply deleteFavs(Req r) {
        Store.User u = me(r);
        List<Long> ids = r.ids("sfids");
        if (ids.isEmpty()) {
            throw new Req.Fail("缺少参数 sfids");
        }
        for (long id : ids) {
            ownFav(u, id);
        }
        for (long id : ids) {
            store.favs.remove(store.fav(id));
            store.favPages.removeIf(fp -> fp.favSfid == id);
        }
        return okMsg("删除成功", null);
    }

    private static Reply addFavPage(Req r) {
        Store.User u = me(r);
        Store.Fav f = ownFav(u, r.needId("favSfid"));
        Store.Note n = ownNote(u, r.needId("recordSfid"));
        String address = r.need("pageAddress");
        pageNo(n, address);
        for (Store.FavPage fp : store.favPages) {
            if (fp.favSfid == f.sfid && fp.recordSfid == n.sfid && fp.pageAddress.equals(address)) {
                throw new Req.Fail("该页已在此收藏夹中");
            }
        }
        Store.FavPage fp = new Store.FavPage();
        fp.sfid = store.id();
        fp.favSfid = f.sfid;
        fp.recordSfid = n.sfid;
        fp.pageAddress = address;
        fp.time = System.currentTimeMillis();
        store.favPages.add(fp);
        return okMsg("收藏成功", null);
    }

    private static boolean mine(Store.User u, Store.FavPage fp) {
        Store.Fav f = store.fav(fp.favSfid);
        return f != null && f.userId == u.id;
    }

    private static Reply favPagesOfNote(Req r) {
        Store.User u = me(r);
        String rec = r.q("recordSfid");
        long recordSfid = rec == null || rec.trim().isEmpty() ? 0 : ownNote(u, Req.id(new com.google.gson.JsonPrimitive(rec))).sfid;
        List<Object> out = new ArrayList<>();
        for (Store.FavPage fp : store.favPages) {
            if (mine(u, fp) && (recordSfid == 0 || fp.recordSfid == recordSfid)) {
                out.add(m("sfid", fp.sfid, "favSfid", fp.favSfid, "favName", store.fav(fp.favSfid).favName,
                        "recordSfid", String.valueOf(fp.recordSfid), "pageAddress", fp.pageAddress));
            }
        }
        return ok(out);
    }

    private static Reply cancelFavPages(Req r) {
        Store.User u = me(r);
        long favSfid = r.id("favSfid");
        if (favSfid != 0) {
            ownFav(u, favSfid);
        }
        int removed = 0;
        for (JsonElement e : r.array("pages")) {
            JsonObject o = e.getAsJsonObject();
            long rec = Req.id(o.get("recordSfid"));
            String address = Req.text(o.get("pageAddress"));
            for (Iterator<Store.FavPage> it = store.favPages.iterator(); it.hasNext(); ) {
                Store.FavPage fp = it.next();
                if (mine(u, fp) && (favSfid == 0 || fp.favSfid == favSfid) && fp.recordSfid == rec && fp.pageAddress.equals(address)) {
                    it.remove();
                    removed++;
                }
            }
        }
        if (removed == 0) {
            throw new Req.Fail("没有可取消的收藏");
        }
        return okMsg("已取消收藏", null);
    }

    private static Reply favPageList(Req r) {
        Store.User u = me(r);
        long favSfid = r.id("favSfid");
        if (favSfid != 0) {
            ownFav(u, favSfid);
        }
        List<Store.FavPage> entries = new ArrayList<>();
        for (Store.FavPage fp : store.favPages) {
            if (mine(u, fp) && (favSfid == 0 || fp.favSfid == favSfid)) {
                entries.add(fp);
            }
        }
        entries.sort(Comparator.comparingLong((Store.FavPage fp) -> fp.time).reversed());
        Set<String> seen = new LinkedHashSet<>();
        List<Object> all = new ArrayList<>();
        for (Store.FavPage fp : entries) {
            Store.Note n = store.note(fp.recordSfid);
            if (n == null || !seen.add(fp.recordSfid + "@" + fp.pageAddress)) {
                continue;
            }
            Forms.Form f = form(n);
            int page = f.pageOf(fp.pageAddress);
            all.add(m("sfid", fp.sfid, "favSfid", fp.favSfid, "recordSfid", n.sfid, "recordTitle", n.title,
                    "formName", f.formName, "filing", n.filing, "pageAddress", fp.pageAddress, "pageName", String.valueOf(page),
                    "pageUrl", pageUrl(f.formSfid, page), "page", page, "updateTime", fp.time));
        }
        return ok(paged(all, r));
    }

    // ------------------------------------------------------------------ shares

    private static Reply addShare(Req r) {
        Store.User u = me(r);
        Store.Share s = new Store.Share();
        Store.Note first = null;
        for (JsonElement e : r.array("pages")) {
            JsonObject o = e.getAsJsonObject();
            Store.Note n = ownNote(u, Req.id(o.get("recordSfid")));
            first = first == null ? n : first;
            String address = Req.text(o.get("pageAddress"));
            if (address != null && !address.isEmpty()) {
                pageNo(n, address);
                s.items.add(item(n.sfid, address));
            } else {
                Forms.Form f = form(n);
                for (int i = 1; i <= f.pageCount; i++) {
                    Store.Page pg = n.pages.get(f.address(i));
                    if (pg != null && !pg.strokes.isEmpty()) {
                        s.items.add(item(n.sfid, f.address(i)));
                    }
                }
                if (s.items.isEmpty()) {
                    s.items.add(item(n.sfid, f.address(1)));
                }
            }
        }
        if (first == null) {
            throw new Req.Fail("请选择要分享的内容");
        }
        String title = r.s("title");
        s.title = title != null && !title.trim().isEmpty() ? title.trim() : first.title;
        s.sfid = store.id();
        s.userId = u.id;
        s.createTime = System.currentTimeMillis();
        store.shares.add(s);
        return okMsg("分享成功", m("sfid", String.valueOf(s.sfid), "url", HOST + "/note/mobile/share/view/" + s.sfid, "title", s.title,
                "description", "共" + s.items.size() + "页笔记"));
    }

    private static Store.ShareItem item(long recordSfid, String address) {
        Store.ShareItem i = new Store.ShareItem();
        i.recordSfid = recordSfid;
        i.pageAddress = address;
        return i;
    }

    private static Reply shareList(Req r) {
        Store.User u = me(r);
        List<Object> all = new ArrayList<>();
        for (int k = store.shares.size() - 1; k >= 0; k--) {
            Store.Share s = store.shares.get(k);
            if (s.userId != u.id) {
                continue;
            }
            List<Object> items = new ArrayList<>();
            for (Store.ShareItem i : s.items) {
                Store.Note n = store.note(i.recordSfid);
                items.add(m("recordSfid", String.valueOf(i.recordSfid), "pageAddress", i.pageAddress,
                        "pageName", n == null ? null : String.valueOf(form(n).pageOf(i.pageAddress))));
            }
            all.add(m("sfid", String.valueOf(s.sfid), "subTitle", s.title, "createTime", s.createTime, "expireFlag", s.expireFlag,
                    "webUrl", HOST + "/note/mobile/share/view/" + s.sfid, "shareItemList", items));
        }
        return ok(paged(all, r));
    }

    /** The caller's shares among the given ones, named by {"sfids": [...]}. */
    private static <T extends Store.Shared> List<T> owned(List<T> shares, Req r) {
        long userId = me(r).id;
        List<T> out = new ArrayList<>();
        for (long id : r.ids("sfids")) {
            T found = null;
            for (T s : shares) {
                if (s.sfid == id && s.userId == userId) {
                    found = s;
                }
            }
            if (found == null) {
                throw new Req.Fail("分享不存在");
            }
            out.add(found);
        }
        if (out.isEmpty()) {
            throw new Req.Fail("缺少参数 sfids");
        }
        return out;
    }

    /** Cancel and restore are one call: each share's expireFlag flips "0" <-> "1". */
    private static Reply cancelShares(List<? extends Store.Shared> shares) {
        boolean restored = false;
        for (Store.Shared s : shares) {
            restored = "1".equals(s.expireFlag);
            s.expireFlag = restored ? "0" : "1";
        }
        return okMsg(restored ? "已恢复分享" : "已取消分享", null);
    }

    private static Reply deleteShares(List<? extends Store.Shared> shares, Req r) {
        shares.removeAll(owned(shares, r));
        return okMsg("删除成功", null);
    }

    private static Reply shareView(String id) {
        Store.Share s = null;
        for (Store.Share x : store.shares) {
            if (String.valueOf(x.sfid).equals(id)) {
                s = x;
            }
        }
        if (s == null) {
            throw new Req.NotFound("share " + id);
        }
        if ("1".equals(s.expireFlag)) {
            return html(s.title, "<p>分享已取消</p>");
        }
        StringBuilder body = new StringBuilder();
        for (Store.ShareItem i : s.items) {
            Store.Note n = store.note(i.recordSfid);
            if (n != null) {
                Forms.Form f = form(n);
                body.append(pageFigure(f, n.sfid, i.pageAddress, f.pageOf(i.pageAddress)));
            }
        }
        return html(s.title, body.toString());
    }

    // ------------------------------------------------------------------ recordings and their shares

    private static Store.Audio ownAudio(Store.User u, long sfid) {
        for (Store.Audio a : store.audios) {
            if (a.sfid == sfid && a.userId == u.id) {
                return a;
            }
        }
        throw new Req.Fail("录音不存在");
    }

    private static Reply uploadAudio(Req r) {
        try {
            Store.User u = me(r);
            Map<String, Req.Part> parts = r.parts();
            Req.Part file = parts.get("file");
            if (file == null || file.data.length == 0) {
                throw new Req.Fail("没有收到录音文件");
            }
            Req.Part rec = parts.get("recordSfid");
            Store.Note n = ownNote(u, Req.id(new com.google.gson.JsonPrimitive(rec == null ? "" : rec.text().trim())));
            Store.Audio a = new Store.Audio();
            a.sfid = store.id();
            a.userId = u.id;
            a.recordSfid = n.sfid;
            int count = 0;
            for (Store.Audio x : store.audios) {
                if (x.recordSfid == n.sfid) {
                    count++;
                }
            }
            Req.Part title = parts.get("title");
            a.title = title != null && !title.text().trim().isEmpty() ? title.text().trim() : n.title + " 录音" + (count + 1);
            Req.Part pages = parts.get("pages");
            if (pages != null) {
                for (String p : pages.text().split("[,\\s]+")) {
                    if (p.matches("\\d+")) {
                        a.pages.add(Integer.parseInt(p));
                    }
                }
            }
            Req.Part duration = parts.get("duration");
            a.duration = duration == null ? 0 : Double.parseDouble(duration.text().trim());
            Req.Part strokes = parts.get("strokeData");
            a.strokeData = strokes == null ? null : strokes.text();
            a.file = "audio-" + a.sfid + ext(file.filename, ".mp3");
            saveFile(a.file, file.data);
            a.createTime = System.currentTimeMillis();
            store.audios.add(a);
            return json(200, m("ReturnStatus", 0, "Message", "上传成功", "Value", audioJson(a)));
        } catch (Req.Fail f) {
            return json(200, m("ReturnStatus", 1, "Message", f.getMessage()));
        } catch (Req.Unauthorized e) {
            throw e;
        } catch (Exception e) {
            return json(200, m("ReturnStatus", 1, "Message", "上传失败: " + e.getMessage()));
        }
    }

    private static Map<String, Object> audioJson(Store.Audio a) {
        Store.Note n = store.note(a.recordSfid);
        return m("sfid", String.valueOf(a.sfid), "title", a.title, "recordSfid", String.valueOf(a.recordSfid),
                "recordTitle", n == null ? "" : n.title, "filing", n == null ? "0" : n.filing, "pages", a.pages,
                "playUrl", String.valueOf(a.sfid), "audioUrl", "/admin/sys-file/assets/" + a.file, "duration", a.duration,
                "createTime", String.valueOf(a.createTime), "delFlag", "0",
                "strokeUrl", a.strokeData == null ? null : "/note/mobile/audio/strokes/" + a.sfid);
    }

    private static Reply audioList(Req r) {
        Store.User u = me(r);
        long rec = r.id("recordSfid");
        int page = r.i("page", 0);
        String address = r.s("pageAddress");
        if (rec != 0 && address != null && !address.isEmpty()) {
            page = pageNo(ownNote(u, rec), address);
        }
        List<Object> all = new ArrayList<>();
        for (int k = store.audios.size() - 1; k >= 0; k--) {
            Store.Audio a = store.audios.get(k);
            if (a.userId == u.id && (rec == 0 || a.recordSfid == rec) && (page <= 0 || a.pages.contains(page))) {
                all.add(audioJson(a));
            }
        }
        return ok(paged(all, r));
    }

    private static Reply renameAudio(Req r) {
        Store.User u = me(r);
        String sfid = r.q("sfid") != null ? r.q("sfid") : r.s("sfid");
        String title = r.q("title") != null ? r.q("title") : r.s("title");
        Store.Audio a = ownAudio(u, Req.id(new com.google.gson.JsonPrimitive(sfid == null ? "" : sfid)));
        if (title == null || title.trim().isEmpty()) {
            throw new Req.Fail("名称不能为空");
        }
        a.title = title.trim();
        return okMsg("修改成功", null);
    }

    private static Reply deleteAudios(Req r) {
        Store.User u = me(r);
        List<Store.Audio> gone = new ArrayList<>();
        for (long id : r.ids("sfids")) {
            gone.add(ownAudio(u, id));
        }
        if (gone.isEmpty()) {
            throw new Req.Fail("缺少参数 sfids");
        }
        for (Store.Audio a : gone) {
            store.audios.remove(a);
            store.audioShares.removeIf(s -> s.audioSfid == a.sfid);
            new File(filesDir, a.file).delete();
        }
        return okMsg("删除成功", null);
    }

    private static Reply audioStrokes(String id) {
        for (Store.Audio a : store.audios) {
            if (String.valueOf(a.sfid).equals(id) && a.strokeData != null) {
                return raw("application/json;charset=utf-8", a.strokeData.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new Req.NotFound("audio strokes " + id);
    }

    private static Reply addAudioShare(Req r) {
        Store.User u = me(r);
        Store.Audio a = ownAudio(u, r.needId("sfid"));
        Store.AudioShare s = new Store.AudioShare();
        s.sfid = store.id();
        s.userId = u.id;
        s.audioSfid = a.sfid;
        String title = r.s("title");
        s.title = title != null && !title.trim().isEmpty() ? title.trim() : a.title;
        s.createTime = System.currentTimeMillis();
        store.audioShares.add(s);
        return okMsg("分享成功", m("sfid", String.valueOf(s.sfid), "url", HOST + "/note/mobile/audioShare/view/" + s.sfid,
                "title", s.title, "description", "有声笔迹 · 共" + a.pages.size() + "页"));
    }

    private static Reply audioShareList(Req r) {
        Store.User u = me(r);
        List<Object> all = new ArrayList<>();
        for (int k = store.audioShares.size() - 1; k >= 0; k--) {
            Store.AudioShare s = store.audioShares.get(k);
            if (s.userId != u.id) {
                continue;
            }
            Store.Audio a = null;
            for (Store.Audio x : store.audios) {
                if (x.sfid == s.audioSfid) {
                    a = x;
                }
            }
            all.add(m("sfid", String.valueOf(s.sfid), "subTitle", s.title, "totalPage", a == null ? 0 : a.pages.size(),
                    "createTime", String.valueOf(s.createTime), "expireFlag", s.expireFlag,
                    "webUrl", HOST + "/note/mobile/audioShare/view/" + s.sfid, "audioSfid", String.valueOf(s.audioSfid)));
        }
        return ok(paged(all, r));
    }

    private static Reply audioShareView(String id) {
        for (Store.AudioShare s : store.audioShares) {
            if (String.valueOf(s.sfid).equals(id)) {
                if ("1".equals(s.expireFlag)) {
                    return html(s.title, "<p>分享已取消</p>");
                }
                for (Store.Audio a : store.audios) {
                    if (a.sfid == s.audioSfid) {
                        return html(s.title, audioTag(a));
                    }
                }
            }
        }
        throw new Req.NotFound("audio share " + id);
    }

    /** The play page the recording lists open: the recording's title and its uploaded file. */
    private static Reply playAudioPage(String id) {
        for (Store.Audio a : store.audios) {
            if (String.valueOf(a.sfid).equals(id)) {
                return html(a.title, audioTag(a));
            }
        }
        Reply missing = html("录音不存在", "<p>没有编号为 " + esc(id) + " 的录音</p>");
        missing.status = 404;
        return missing;
    }

    private static String audioTag(Store.Audio a) {
        return "<audio controls src=\"/admin/sys-file/assets/" + esc(a.file) + "\"></audio>";
    }

    // ------------------------------------------------------------------ videos, versions, feedback

    private static Reply videoButtons(Req r) {
        Store.User u = me(r);
        String deviceNo = r.q("deviceNo");
        if (deviceNo == null || ownPen(u, deviceNo) == null) {
            throw new Req.Fail("未绑定该笔");
        }
        List<Object> out = new ArrayList<>();
        for (Forms.ColorPage c : forms.colorPages) {
            for (Forms.Button b : c.buttons) {
                if ("13".equals(b.commondType) || "14".equals(b.commondType)) {
                    out.add(m("pageAddress", c.pageAddress, "x", b.x, "y", b.y, "w", b.w, "h", b.h, "commondCode", b.commondCode,
                            "commondName", b.commondName, "commondType", b.commondType, "commondParams", b.commondParams,
                            "url", b.commondParams));
                }
            }
        }
        return ok(out);
    }

    private static Reply videoShare(Req r, boolean moments) {
        me(r);
        Store.VideoShare v = new Store.VideoShare();
        v.sfid = store.id();
        v.params = r.need("commondParams");
        v.name = r.s("commondName") == null ? "" : r.s("commondName");
        v.moments = moments;
        store.videoShares.add(v);
        return okMsg("成功", m("url", HOST + "/note/mobile/video/view/" + v.sfid, "title", v.name,
                "description", moments ? v.name + " · 智能笔记" : "点击收看：" + v.name));
    }

    private static Reply videoView(String id) {
        for (Store.VideoShare v : store.videoShares) {
            if (String.valueOf(v.sfid).equals(id)) {
                String tag = v.params.endsWith(".wav") || v.params.endsWith(".mp3") ? "audio" : "video";
                return html(v.name, "<" + tag + " controls src=\"" + esc(v.params) + "\"></" + tag + ">");
            }
        }
        throw new Req.NotFound("video share " + id);
    }

    /** Dotted version names compared part by part ("1.10" > "1.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\D+");
        String[] y = (b == null ? "0" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static Reply version(Req r) {
        Forms.AppVersion v = forms.app;
        int appCode = r.i("versionCode", -1);
        boolean newer = appCode >= 0 ? v.versionCode > appCode : compareVersions(v.versionName, r.s("versionName")) > 0;
        if (!newer) {
            return okMsg("已是最新版本", null);
        }
        return okMsg("发现新版本", m("versionName", v.versionName, "versionCode", v.versionCode, "content", v.content,
                "serverUpgradeNotice", v.serverUpgradeNotice,
                "downloadUrl", HOST + "/admin/app/download/zbnote" + v.versionName + ".apk"));
    }

    /**
     * The operator publishes a release: {"versionName", "versionCode", "content"?,
     * "serverUpgradeNotice"?} becomes the version admin/mobile/version offers (until the next
     * release; a server start reads stubs/forms.json "app" again). The reply's data is the version
     * it replaces, so a caller can publish that one back.
     */
    private static Reply release(Req r) {
        Forms.AppVersion v = new Forms.AppVersion();
        v.versionName = r.need("versionName");
        v.versionCode = r.i("versionCode", -1);
        if (v.versionCode < 0) {
            throw new Req.Fail("versionCode 不能为空");
        }
        v.content = r.s("content");
        v.serverUpgradeNotice = r.s("serverUpgradeNotice");
        Forms.AppVersion old = forms.app;
        forms.app = v;
        System.out.println("[backend] release " + v.versionName + " (" + v.versionCode + ")");
        return okMsg("已发布", m("versionName", old.versionName, "versionCode", old.versionCode, "content", old.content,
                "serverUpgradeNotice", old.serverUpgradeNotice));
    }

    private static Reply feedback(Req r) {
        Store.User u = me(r);
        String content = r.need("content");
        store.feedback.add(m("userId", u.id, "content", content, "contact", r.s("contact"), "time", System.currentTimeMillis()));
        System.out.println("[backend] feedback from user " + u.id + ": " + content);
        return okMsg("感谢您的反馈", null);
    }
}
