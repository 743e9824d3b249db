/* Stand-in for the app's backend: the files the server makes from what it stores, namely the page SVG
 * of the uploaded strokes (in the shape utls/SvgUtil parses), a PDF of a notebook's written pages, the
 * JPEG of a blank form page, the WAV tones the colour-page buttons play and the apk of an update. */
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Render {

    private Render() {
    }

    /** SVG of a page: viewBox in pen dots, one path per stroke: "Mx yl dx dy dx-dy ...". */
    static String svg(int width, int height, List<Store.Stroke> strokes) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
          .append("<svg xmlns=\"http://www.w3.org/2000/svg\" version=\"1.1\" viewBox=\"0 0 ")
          .append(width).append(' ').append(height).append("\" width=\"").append(width)
          .append("\" height=\"").append(height).append("\">\n");
        for (Store.Stroke s : strokes) {
            if (s.p.isEmpty()) {
                continue;
            }
            int[] first = s.p.get(0);
            sb.append("<path stroke=\"").append(color(s.c)).append("\" stroke-width=\"").append(Math.max(1, s.tn))
              .append("\" fill=\"none\" stroke-linecap=\"round\" stroke-linejoin=\"round\" d=\"M")
              .append(first[0]).append(' ').append(first[1]).append('l');
            if (s.p.size() == 1) {
                sb.append("0 0");
            }
            // SvgUtil puts a space before every '-' and splits on single spaces, so a negative
            // number follows without a space of its own.
            for (int i = 1; i < s.p.size(); i++) {
                int dx = s.p.get(i)[0] - s.p.get(i - 1)[0];
                int dy = s.p.get(i)[1] - s.p.get(i - 1)[1];
                sb.append(i > 1 && dx >= 0 ? " " : "").append(dx).append(dy >= 0 ? " " : "").append(dy);
            }
            sb.append("\"/>\n");
        }
        return sb.append("</svg>\n").toString();
    }

    /** "#RRGGBB" (an "#AARRGGBB" loses its alpha; anything else becomes black). */
    static String color(String c) {
        if (c != null && c.matches("#[0-9a-fA-F]{6}")) {
            return c.toUpperCase(Locale.ROOT);
        }
        if (c != null && c.matches("#[0-9a-fA-F]{8}")) {
            return "#" + c.substring(3).toUpperCase(Locale.ROOT);
        }
        return "#000000";
    }

    /** One PDF page: size in mm and the strokes in pen dots. */
    static final class PdfPage {
        double widthMm;
        double heightMm;
        String label;
        List<Store.Stroke> strokes = new ArrayList<>();
    }

    /** A minimal PDF 1.4: one page per PdfPage, strokes drawn as vector lines. */
    static byte[] pdf(String title, List<PdfPage> pages) {
        List<String> objects = new ArrayList<>();
        int n = pages.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        double ptPerDot = 72.0 / 25.4 / Forms.DOTS_PER_MM;
        for (int i = 0; i < n; i++) {
            PdfPage p = pages.get(i);
            double w = p.widthMm * 72.0 / 25.4;
            double h = p.heightMm * 72.0 / 25.4;
            StringBuilder c = new StringBuilder();
            c.append("BT /F1 9 Tf 20 ").append(fmt(h - 20)).append(" Td (").append(ascii(p.label)).append(") Tj ET\n");
            c.append("1 J 1 j\n");
            for (Store.Stroke s : p.strokes) {
                if (s.p.isEmpty()) {
                    continue;
                }
                int rgb = Integer.parseInt(color(s.c).substring(1), 16);
                c.append(fmt(((rgb >> 16) & 255) / 255.0)).append(' ').append(fmt(((rgb >> 8) & 255) / 255.0)).append(' ')
                 .append(fmt((rgb & 255) / 255.0)).append(" RG ").append(fmt(Math.max(1, s.tn) * ptPerDot)).append(" w\n");
                for (int k = 0; k < s.p.size(); k++) {
                    int[] pt = s.p.get(k);
                    c.append(fmt(pt[0] * ptPerDot)).append(' ').append(fmt(h - pt[1] * ptPerDot)).append(k == 0 ? " m\n" : " l\n");
                }
                if (s.p.size() == 1) {
                    int[] pt = s.p.get(0);
                    c.append(fmt(pt[0] * ptPerDot + 0.5)).append(' ').append(fmt(h - pt[1] * ptPerDot)).append(" l\n");
                }
                c.append("S\n");
            }
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + fmt(w) + " " + fmt(h) + "] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            byte[] content = c.toString().getBytes(StandardCharsets.ISO_8859_1);
            objects.add("<< /Length " + content.length + " >>\nstream\n" + c + "endstream");
        }
        objects.add("<< /Title (" + ascii(title) + ") /Producer (backend stand-in) >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder();
        write(out, "%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefAt = out.size();
        xref.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        }
        xref.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info ").append(objects.size())
            .append(" 0 R >>\nstartxref\n").append(xrefAt).append("\n%%EOF\n");
        write(out, xref.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    private static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** PDF string text: printable ASCII only, other characters become '?'. */
    private static String ascii(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : (s == null ? "" : s).toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') {
                sb.append('\\').append(ch);
            } else {
                sb.append(ch >= 32 && ch < 127 ? ch : '?');
            }
        }
        return sb.toString();
    }

    /** JPEG of a blank form page: white paper with ruled lines, the form id and the page number. */
    static byte[] pageJpeg(Forms.Form form, int page, int widthPx) throws Exception {
        int heightPx = (int) Math.round(widthPx * form.pageHeight / form.pageWidth);
        BufferedImage img = new BufferedImage(widthPx, heightPx, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, widthPx, heightPx);
        g.setColor(new Color(200, 215, 235));
        g.setStroke(new BasicStroke(Math.max(1f, widthPx / 600f)));
        int step = Math.max(8, heightPx / 30);
        for (int y = step * 3; y < heightPx - step * 2; y += step) {
            g.drawLine(widthPx / 12, y, widthPx - widthPx / 12, y);
        }
        try {
            g.setColor(new Color(90, 90, 90));
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(10, widthPx / 40)));
            String name = form.formName != null && g.getFont().canDisplayUpTo(form.formName) == -1 ? form.formName : "Form " + form.formSfid;
            g.drawString(name, widthPx / 12, step * 2);
            g.drawString("- " + page + " -", widthPx / 2 - widthPx / 30, heightPx - step / 2);
        } catch (Throwable noFonts) {
            // a JDK without fonts: the page stays without text
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** A mono 16-bit 8 kHz WAV: a tone of the given pitch, fading out. */
    static byte[] wav(int hz, double seconds) {
        int rate = 8000;
        int samples = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
         .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = 1.0 - (double) i / samples;
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 12000 * fade));
        }
        return b.array();
    }

    /** The "apk" of an update: a zip holding a note about the version. */
    static byte[] apk(String versionName, String content) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("zbnote " + versionName + "\n" + (content == null ? "" : content) + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
