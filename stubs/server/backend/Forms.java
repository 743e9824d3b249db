/* Stand-in for the app's backend (the real note server can't be had): the forms file stubs/forms.json,
 * i.e. which pen page addresses make up which notebook form, page sizes, the printed function buttons
 * (zbform/findDesign), the colour-page designs (findColorPageDesign), the pen registry and the app
 * version the server offers. Page-address arithmetic follows the app's common/ZBFormUtil. */
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Forms {
    /** Pen dots per millimetre (ZBFormUtil.FormChangeSize). */
    static final double DOTS_PER_MM = 8000.0 / 300.0;

    static final class Form {
        long formSfid;
        String formName;
        String startAddress;
        int pageCount;
        double pageWidth;   // mm
        double pageHeight;  // mm
        int printWidth;
        int printHeight;
        int requireRegonize;
        /** Buttons printed on every page of the form. */
        List<Button> buttons = new ArrayList<>();
        /** Extra buttons of single pages, keyed by page number. */
        Map<String, List<Button>> pageButtons = new LinkedHashMap<>();

        String address(int page) {
            return pageAddress(startAddress, page - 1);
        }

        /** 1-based page number of an address in this form, or -1. */
        int pageOf(String address) {
            return pageNum(startAddress, pageCount, address);
        }

        int widthDots() {
            return (int) Math.round(pageWidth * DOTS_PER_MM);
        }

        int heightDots() {
            return (int) Math.round(pageHeight * DOTS_PER_MM);
        }

        List<Button> buttonsOf(int page) {
            List<Button> all = new ArrayList<>(buttons);
            List<Button> extra = pageButtons.get(String.valueOf(page));
            if (extra != null) {
                all.addAll(extra);
            }
            return all;
        }
    }

    /** A printed function button (functionkey.ZBFunctionButton): rectangle in pen dots and its command. */
    static final class Button {
        int x;
        int y;
        int w;
        int h;
        String commondType;
        String commondName;
        String commondParams;
        String commondCode;
    }

    static final class ColorPage {
        String pageAddress;
        List<Button> buttons = new ArrayList<>();
    }

    static final class Pen {
        String tdSerial;
        String zbSerial;
    }

    static final class AppVersion {
        String versionName;
        int versionCode;
        String content;
        String serverUpgradeNotice;
    }

    List<Form> forms = new ArrayList<>();
    List<ColorPage> colorPages = new ArrayList<>();
    List<Pen> pens = new ArrayList<>();
    AppVersion app = new AppVersion();

    static Forms load(File file) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Forms.class);
        }
    }

    Form form(long formSfid) {
        for (Form f : forms) {
            if (f.formSfid == formSfid) {
                return f;
            }
        }
        return null;
    }

    Form formOfAddress(String address) {
        for (Form f : forms) {
            if (f.pageOf(address) > 0) {
                return f;
            }
        }
        return null;
    }

    ColorPage colorPage(String address) {
        for (ColorPage c : colorPages) {
            if (c.pageAddress.equals(address)) {
                return c;
            }
        }
        return null;
    }

    Pen penByTd(String tdSerial) {
        for (Pen p : pens) {
            if (p.tdSerial.equals(tdSerial)) {
                return p;
            }
        }
        return null;
    }

    Pen penByZb(String zbSerial) {
        for (Pen p : pens) {
            if (p.zbSerial.equals(zbSerial)) {
                return p;
            }
        }
        return null;
    }

    private static int rowsPerGroup(String tag) {
        return "1713".equals(tag) ? 53 : "1536".equals(tag) ? 73 : 0;
    }

    /** The address num pages after address ("tag.c.b.a"), as ZBFormUtil.GetPageAddress; null if invalid. */
    static String pageAddress(String address, int num) {
        try {
            String[] cs = address.split("\\.");
            int t1 = rowsPerGroup(cs[0]);
            int t3 = Integer.parseInt(cs[3]) + num + Integer.parseInt(cs[2]) * 108 + Integer.parseInt(cs[1]) * t1 * 108;
            if (t3 < 0 || t1 == 0) {
                return null;
            }
            return cs[0] + "." + t3 / (t1 * 108) + "." + t3 / 108 % t1 + "." + t3 % 108;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 1-based distance of address2 from address within num pages, else -1 (ZBFormUtil.GetPageNum). */
    static int pageNum(String address, long num, String address2) {
        try {
            String[] cs = address.split("\\.");
            String[] ds = address2.split("\\.");
            int t1 = rowsPerGroup(cs[0]);
            if (!cs[0].equals(ds[0]) || t1 == 0 || ds.length != 4) {
                return -1;
            }
            long n = (long) (Integer.parseInt(ds[1]) - Integer.parseInt(cs[1])) * t1 * 108
                    + (Integer.parseInt(ds[2]) - Integer.parseInt(cs[2])) * 108L
                    + (Integer.parseInt(ds[3]) - Integer.parseInt(cs[3])) + 1;
            return n <= 0 || n > num ? -1 : (int) n;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
