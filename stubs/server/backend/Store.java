/* Stand-in for the app's backend: everything the server keeps (accounts, tokens, pens, notebooks
 * with their pages and strokes, favourites, shares, recordings, feedback). Held in memory; when the
 * system property backend.state names a file (Server.main sets target/backend-state.json), it is
 * loaded from there at start and written back after every change. */
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the server's records in plain lists and maps so that Gson can write and read the whole
 * object as JSON. open reads the state file when the path names an existing file, and starts an
 * empty store if reading fails. It keeps the path in a transient field that Gson skips, so save
 * can write a .tmp sibling and move it over the target. id() pre-increments nextId, so the first
 * id handed out is 1001, and the counter is saved with the state. The lookups scan linearly and
 * return the first match or null.
 */
final class Store {

    static final class User {
        long id;
        String phone;
        String password;
        String nickName;
        String sign;
        String avatar;
        String wxId;
        List<Pen> pens = new ArrayList<>();
    }

    static final class Pen {
        String penName;
        String tdSerial;
        String zbSerial;
        String penSerial;
        String isWatch;
        String relationDeviceNo;
    }

    static final class Stroke {
        String c;
        int tn;
        long t;
        long d;
        String de;
        List<int[]> p = new ArrayList<>();
    }

    static final class Page {
        String tag;
        Long updateTime;
        List<Stroke> strokes = new ArrayList<>();
        /** Last recognition: itemName -> itemData, in order. */
        Map<String, String> recognition;
    }

    static final class Note {
        long sfid;
        long userId;
        long formSfid;
        String title;
        String filing = "0";
        long createTime;
        long updateTime;
        /** Pages that hold anything, by page address. */
        Map<String, Page> pages = new LinkedHashMap<>();
    }

    static final class Fav {
        long sfid;
        long userId;
        String favName;
        long createTime;
    }

    static final class FavPage {
        long sfid;
        long favSfid;
        long recordSfid;
        String pageAddress;
        long time;
    }

    static final class ShareItem {
        long recordSfid;
        String pageAddress;   // null: the whole notebook
    }

    /** What page shares and audio shares have in common: they are cancelled, restored and deleted alike. */
    static class Shared {
        long sfid;
        long userId;
        String expireFlag = "0";
    }

    static final class Share extends Shared {
        String title;
        long createTime;
        List<ShareItem> items = new ArrayList<>();
    }

    static final class Audio {
        long sfid;
        long userId;
        long recordSfid;
        String title;
        List<Integer> pages = new ArrayList<>();
        String file;
        double duration;
        long createTime;
        String strokeData;
    }

    static final class AudioShare extends Shared {
        long audioSfid;
        String title;
        long createTime;
    }

    static final class VideoShare {
        long sfid;
        String name;
        String params;
        boolean moments;
    }

    static final class SmsCode {
        String code;
        long expires;
    }

    long nextId = 1000;
    List<User> users = new ArrayList<>();
    Map<String, Long> tokens = new LinkedHashMap<>();
    Map<String, SmsCode> codes = new LinkedHashMap<>();
    List<Note> notes = new ArrayList<>();
    List<Fav> favs = new ArrayList<>();
    List<FavPage> favPages = new ArrayList<>();
    List<Share> shares = new ArrayList<>();
    List<Audio> audios = new ArrayList<>();
    List<AudioShare> audioShares = new ArrayList<>();
    List<VideoShare> videoShares = new ArrayList<>();
    List<Map<String, Object>> feedback = new ArrayList<>();
    List<Map<String, Object>> penUsage = new ArrayList<>();

    private transient File file;

    long id() {
        return ++nextId;
    }

    static Store open(String path) {
        Store s = null;
        if (path != null) {
            File f = new File(path);
            if (f.isFile()) {
                try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                    s = new Gson().fromJson(r, Store.class);
                    System.out.println("[backend] state loaded from " + f);
                } catch (Exception e) {
                    System.out.println("[backend] state file unreadable, starting empty: " + e);
                }
            }
            if (s == null) {
                s = new Store();
            }
            s.file = f;
            return s;
        }
        return new Store();
    }

    /** Writes the state file, if there is one. */
    void save() {
        if (file == null) {
            return;
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            parent.mkdirs();
            File tmp = new File(parent, file.getName() + ".tmp");
            try (Writer w = new OutputStreamWriter(Files.newOutputStream(tmp.toPath()), StandardCharsets.UTF_8)) {
                new Gson().toJson(this, w);
            }
            Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            System.out.println("[backend] could not save state: " + e);
        }
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByWx(String wxId) {
        for (User u : users) {
            if (wxId != null && wxId.equals(u.wxId)) {
                return u;
            }
        }
        return null;
    }

    User user(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User penOwner(String zbSerial) {
        for (User u : users) {
            for (Pen p : u.pens) {
                if (p.zbSerial.equals(zbSerial)) {
                    return u;
                }
            }
        }
        return null;
    }

    Note note(long sfid) {
        for (Note n : notes) {
            if (n.sfid == sfid) {
                return n;
            }
        }
        return null;
    }

    Fav fav(long sfid) {
        for (Fav f : favs) {
            if (f.sfid == sfid) {
                return f;
            }
        }
        return null;
    }
}
