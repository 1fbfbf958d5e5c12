// Backend stand-in (see Server), files: the pictures and audio the seed points at (drawn / synthesised
// here: /files/img/<name>.png, /files/audio/<name>.wav), the captcha image with its code drawn
// (/files/captcha/<key>.png), and the Qiniu stand-in's upload (/qiniu/upload?key=<key>, raw bytes or a
// multipart "file" part; answers {"key","hash"}) whose files are served back at /files/up/<key>, the
// domain that uploadFile/upToken hands out.
package backend;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

class Media {

    private static final Map<String, byte[]> CACHE = new HashMap<>();

    static void register() {
        Server.RAW.put("/files/img/", Media::image);
        Server.RAW.put("/files/audio/", Media::audio);
        Server.RAW.put("/files/captcha/", Media::captcha);
        Server.RAW.put("/files/up/", Media::uploaded);
        Server.RAW.put("/qiniu/upload", Media::upload);
    }

    static String tail(Server.Req q, String prefix) throws IOException {
        return URLDecoder.decode(q.path.substring(prefix.length()), "UTF-8");
    }

    static Server.Reply notFound() {
        return new Server.Reply(404, "text/plain; charset=utf-8", "not found");
    }

    static Server.Reply image(Server.Req q) throws IOException {
        String name = tail(q, "/files/img/");
        byte[] b = CACHE.get("img:" + name);
        if (b == null) {
            b = placeholder(name.replaceAll("\\.\\w+$", ""));
            CACHE.put("img:" + name, b);
        }
        return new Server.Reply("image/png", b);
    }

    static Server.Reply audio(Server.Req q) throws IOException {
        String name = tail(q, "/files/audio/");
        byte[] b = CACHE.get("wav:" + name);
        if (b == null) {
            b = wav(5, 330 + Math.abs(name.hashCode() % 5) * 55);
            CACHE.put("wav:" + name, b);
        }
        return new Server.Reply("audio/wav", b);
    }

    static Server.Reply captcha(Server.Req q) throws IOException {
        String key = tail(q, "/files/captcha/").replaceAll("\\.png$", "");
        String code = Db.captchas.get(key);
        if (code == null) return notFound();
        return new Server.Reply("image/png", captchaPng(code));
    }

    static Server.Reply uploaded(Server.Req q) throws IOException {
        byte[] b = Db.uploads.get(tail(q, "/files/up/"));
        if (b == null) return notFound();
        return new Server.Reply(type(b), b);
    }

    static Server.Reply upload(Server.Req q) throws Exception {
        // This stub takes the data without reading any upload token, so anything posted is stored.
        // Qiniu's form upload refuses a request that lacks a valid token.
        byte[] data = q.files.containsKey("file") ? q.files.get("file") : q.body;
        if (data == null || data.length == 0) {
            return new Server.Reply(400, "application/json; charset=utf-8", "{\"error\":\"file is empty\"}");
        }
        // Qiniu's hash is its etag: for data up to 4 MB, a 0x16 byte followed by the SHA-1 digest,
        // URL-safe Base64, and a block-wise form above that. This stub drops the prefix byte and
        // never switches to the block-wise form, so its hash never equals Qiniu's.
        String hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        String key = q.has("key") ? q.s("key") : hash;
        Db.uploads.put(key, data);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        return new Server.Reply("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String type(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    // --- drawing ---------------------------------------------------------------------------------

    static byte[] png(BufferedImage im) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(im, "png", b);
        return b.toByteArray();
    }

    /** A 320x200 coloured card with its name written on it. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage im = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        float hue = (Math.abs(name.hashCode()) % 360) / 360f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.9f));
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.getHSBColor(hue, 0.6f, 0.6f));
        g.fillRect(0, 150, 320, 50);
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            g.drawString(name, 16, 184);
        } catch (Throwable noFonts) {
            // Machines without fonts get the plain card.
        }
        g.dispose();
        return png(im);
    }

    // 3x5 digit glyphs, one row per string, so the captcha needs no installed font.
    private static final String[][] DIGITS = {
            {"111", "101", "101", "101", "111"}, {"010", "110", "010", "010", "111"}, {"111", "001", "111", "100", "111"},
            {"111", "001", "111", "001", "111"}, {"101", "101", "111", "001", "001"}, {"111", "100", "111", "001", "111"},
            {"111", "100", "111", "101", "111"}, {"111", "001", "010", "010", "010"}, {"111", "101", "111", "101", "111"},
            {"111", "101", "111", "001", "111"}};

    static byte[] captchaPng(String code) throws IOException {
        Random r = new Random(code.hashCode());
        BufferedImage im = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1));
        for (int k = 0; k < 6; k++) {
            g.setColor(new Color(150 + r.nextInt(80), 150 + r.nextInt(80), 150 + r.nextInt(80)));
            g.drawLine(r.nextInt(120), r.nextInt(44), r.nextInt(120), r.nextInt(44));
        }
        for (int c = 0; c < code.length(); c++) {
            String[] glyph = DIGITS[code.charAt(c) - '0'];
            g.setColor(new Color(20 + r.nextInt(100), 20 + r.nextInt(60), 60 + r.nextInt(120)));
            int x0 = 10 + c * 27;
            int y0 = 5 + r.nextInt(6);
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if (glyph[row].charAt(col) == '1') g.fillRect(x0 + col * 6, y0 + row * 6, 6, 6);
                }
            }
        }
        g.dispose();
        return png(im);
    }

    /** 8 kHz 16-bit mono sine tone. */
    static byte[] wav(int seconds, int hz) {
        int rate = 8000;
        int n = rate * seconds;
        byte[] b = new byte[44 + n * 2];
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        bb.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        bb.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        bb.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int k = 0; k < n; k++) bb.putShort((short) (Math.sin(2 * Math.PI * hz * k / rate) * 6000));
        return b;
    }
}
