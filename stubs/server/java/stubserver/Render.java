// Part of a stand-in for the e-signing app's back end (its REST API), used by tests and the launcher.
// Render: page images drawn with java.awt (headless), and the "aesthetic" restyling of signatures.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Base64;

import static stubserver.Store.*;

final class Render {
    static final double SCALE = 1.5;                 // pixels per page unit
    static final Color INK = new Color(0x1B, 0x3A, 0x8C);

    private Render() {}

    /** Page n of a document: a text-like page with its number; values placed so far drawn in. */
    static byte[] page(JsonObject doc, int n, boolean preview) {
        double w = num(doc, "width", 612), h = num(doc, "height", 792);
        BufferedImage img = new BufferedImage((int) Math.round(w * SCALE), (int) Math.round(h * SCALE), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = graphics(img);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.scale(SCALE, SCALE);
        g.setColor(new Color(0xEE, 0xEE, 0xEE));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, (int) (h / 3)));
        centre(g, String.valueOf(n), w / 2, h / 2 + h / 9);
        g.setColor(new Color(0x22, 0x22, 0x22));
        g.setFont(new Font(Font.SERIF, Font.BOLD, 18));
        g.drawString(str(doc, "name", ""), 48, 64);
        g.setColor(new Color(0xC8, 0xC8, 0xC8));
        for (double y = 96, line = 0; y < h - 80; y += 16, line++) {
            double len = (w - 96) * (0.55 + 0.45 * ((line * 37 + n * 11) % 17) / 16.0);
            g.fill(new Rectangle2D.Double(48, y, len, 5));
        }
        g.setColor(new Color(0x44, 0x44, 0x44));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 11));
        centre(g, "Page " + n + " of " + integer(doc, "totalPages", 1), w / 2, h - 28);
        JsonObject values = doc.getAsJsonObject("values");
        for (JsonElement e : doc.getAsJsonArray("annotations")) {
            JsonObject a = e.getAsJsonObject();
            if (integer(a, "p", 0) == n) field(g, doc, a, values, preview);
        }
        g.dispose();
        return png(img);
    }

    private static void field(Graphics2D g, JsonObject doc, JsonObject a, JsonObject values, boolean preview) {
        double x = num(a, "x", 0), y = num(a, "y", 0), w = num(a, "w", 24), h = num(a, "h", 24);
        String kind = str(a, "fieldType");
        JsonObject owner = participantByUser(doc, str(a, "userId"));
        String value = kind.equals("Signature") ? null : str(values, str(a, "Id"));
        boolean checkbox = kind.startsWith("CheckBox");
        if (kind.equals("Signature") && bool(owner, "isSigned") && str(owner, "signature") != null) {
            BufferedImage sig = decode(str(owner, "signature"));
            if (sig != null && bool(owner, "isAesthetic")) sig = aesthetic(sig);
            if (sig != null) fit(g, sig, x, y, w, h);
        } else if (value != null && !value.isEmpty()) {
            g.setColor(INK);
            if (checkbox) checkbox(g, x, y, Math.min(w, h), value.equals("true"));
            else if (kind.equals("Image")) { BufferedImage pic = decode(value); if (pic != null) fit(g, pic, x, y, w, h); }
            else text(g, value, x, y, w, h);
        } else if (preview) {
            g.setColor(parseColor(str(a, "color")).darker());
            g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[]{4f, 3f}, 0f));
            g.draw(new Rectangle2D.Double(x, y, w, h));
            g.setColor(Color.GRAY);
            g.setFont(new Font(Font.SANS_SERIF, Font.ITALIC, 8));
            g.drawString(kind + " - " + fullName(owner), (float) x + 2, (float) (y + h - 3));
        }
    }

    private static void checkbox(Graphics2D g, double x, double y, double size, boolean checked) {
        g.setStroke(new BasicStroke(1.2f));
        g.draw(new Rectangle2D.Double(x, y, size, size));
        if (!checked) return;
        g.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.draw(new Line2D.Double(x + size * .2, y + size * .55, x + size * .42, y + size * .78));
        g.draw(new Line2D.Double(x + size * .42, y + size * .78, x + size * .82, y + size * .22));
    }

    private static void text(Graphics2D g, String value, double x, double y, double w, double h) {
        float size = (float) Math.max(6, h * 0.6);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 1).deriveFont(size));
        while (size > 6 && g.getFontMetrics().stringWidth(value) > w) g.setFont(g.getFont().deriveFont(size -= 0.5f));
        FontMetrics m = g.getFontMetrics();
        g.drawString(value, (float) x + 2, (float) (y + (h + m.getAscent() - m.getDescent()) / 2));
    }

    private static void fit(Graphics2D g, BufferedImage img, double x, double y, double w, double h) {
        double s = Math.min(w / img.getWidth(), h / img.getHeight());
        double dw = img.getWidth() * s, dh = img.getHeight() * s;
        g.drawImage(img, (int) Math.round(x + (w - dw) / 2), (int) Math.round(y + (h - dh) / 2),
                (int) Math.round(dw), (int) Math.round(dh), null);
    }

    private static void centre(Graphics2D g, String s, double cx, double baseline) {
        g.drawString(s, (float) (cx - g.getFontMetrics().stringWidth(s) / 2.0), (float) baseline);
    }

    static Color parseColor(String c) {
        try {
            if (c != null && c.matches("#[0-9a-fA-F]{6}")) return new Color(Integer.parseInt(c.substring(1), 16));
            if (c != null && c.matches("#[0-9a-fA-F]{8}")) return new Color((int) Long.parseLong(c.substring(1), 16), true);
        } catch (NumberFormatException ignored) { /* fall through */ }
        return Color.GRAY;
    }

    /**
     * The restyled signature: the ink is cropped, slanted, thickened and recoloured to dark blue,
     * with a light flourish under it, on a transparent background. Null if there is no ink.
     */
    static BufferedImage aesthetic(BufferedImage src) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        boolean[][] ink = new boolean[src.getWidth()][src.getHeight()];
        for (int x = 0; x < src.getWidth(); x++)
            for (int y = 0; y < src.getHeight(); y++) {
                int argb = src.getRGB(x, y), alpha = argb >>> 24;
                int lum = (((argb >> 16) & 255) * 299 + ((argb >> 8) & 255) * 587 + (argb & 255) * 114) / 1000;
                if (alpha > 40 && lum < 200) {
                    ink[x][y] = true;
                    minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                }
            }
        if (maxX < 0) return null;
        int cw = maxX - minX + 1, ch = maxY - minY + 1;
        int pen = Math.max(2, Math.min(cw, ch) / 40), pad = pen * 2 + 6;
        double slant = 0.25;
        BufferedImage out = new BufferedImage(cw + (int) (slant * ch) + 2 * pad, ch + 2 * pad + pen * 4, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = graphics(out);
        g.setColor(INK);
        for (int x = minX; x <= maxX; x++)
            for (int y = minY; y <= maxY; y++)
                if (ink[x][y]) {
                    double nx = pad + (x - minX) + slant * (maxY - y), ny = pad + (y - minY);
                    g.fillOval((int) Math.round(nx - pen / 2.0), (int) Math.round(ny - pen / 2.0), pen, pen);
                }
        float base = pad + ch + pen * 2;
        g.setStroke(new BasicStroke(Math.max(1f, pen * 0.6f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.draw(new QuadCurve2D.Float(pad, base, out.getWidth() / 2f, base + pen * 2, out.getWidth() - pad, base - pen));
        g.dispose();
        return out;
    }

    /** Decodes base64 image data (MIME line breaks and a data: prefix allowed); null if unreadable. */
    static BufferedImage decode(String data) {
        if (data == null) return null;
        int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data.substring(comma + 1))));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Graphics2D graphics(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        return g;
    }
}
