/* Part of the stand-in for the shop's backend: the pictures it serves (captcha images, and plain
 * coloured tiles for the catalogue's images), drawn into pixels and written as PNG without AWT. */
package shop.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Png {

    /** 5x7 glyphs of the digits 0-9, one row per string. */
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11111", "00010", "00100", "00010", "00001", "10001", "01110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
    };

    private Png() {
    }

    /** A 120x44 captcha showing the digits of code, with noise lines. */
    public static byte[] captcha(String code) {
        int width = 120;
        int height = 44;
        int[] rgb = new int[width * height];
        Random random = new Random();
        fill(rgb, 0xF2F4F7);
        for (int i = 0; i < 4; i++) {
            line(rgb, width, height, random.nextInt(width), random.nextInt(height),
                    random.nextInt(width), random.nextInt(height), 0xB0B8C4);
        }
        int scale = 4;
        int x = 12;
        for (int i = 0; i < code.length(); i++) {
            String[] glyph = DIGITS[code.charAt(i) - '0'];
            int y = 8 + random.nextInt(4) - 2;
            int color = (random.nextInt(0x60) << 16) | (random.nextInt(0x60) << 8) | (0x60 + random.nextInt(0x60));
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph[row].charAt(col) == '1') {
                        rect(rgb, width, height, x + col * scale, y + row * scale, scale, scale, color);
                    }
                }
            }
            x += 6 * scale + 2;
        }
        return encode(width, height, rgb);
    }

    /** A 200x200 tile in a colour taken from name, with a darker border. */
    public static byte[] tile(String name) {
        int size = 200;
        int color = 0x808080 | (name.hashCode() & 0x7F7F7F);
        int[] rgb = new int[size * size];
        fill(rgb, (color >> 1) & 0x7F7F7F);
        rect(rgb, size, size, 6, 6, size - 12, size - 12, color);
        return encode(size, size, rgb);
    }

    private static void fill(int[] rgb, int color) {
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = color;
        }
    }

    private static void rect(int[] rgb, int width, int height, int x, int y, int w, int h, int color) {
        for (int j = Math.max(0, y); j < Math.min(height, y + h); j++) {
            for (int i = Math.max(0, x); i < Math.min(width, x + w); i++) {
                rgb[j * width + i] = color;
            }
        }
    }

    private static void line(int[] rgb, int width, int height, int x0, int y0, int x1, int y1, int color) {
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) + 1;
        for (int s = 0; s <= steps; s++) {
            int x = x0 + (x1 - x0) * s / steps;
            int y = y0 + (y1 - y0) * s / steps;
            rect(rgb, width, height, x, y, 1, 1, color);
        }
    }

    /** PNG of 8-bit RGB pixels (0xRRGGBB, row by row). */
    public static byte[] encode(int width, int height, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < width; x++) {
                int p = rgb[y * width + x];
                raw.write((p >> 16) & 0xFF);
                raw.write((p >> 8) & 0xFF);
                raw.write(p & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(0x0D);
        out.write(0x0A);
        out.write(0x1A);
        out.write(0x0A);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        out.write(crcBytes, 0, 4);
    }

    private static void putInt(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }
}
