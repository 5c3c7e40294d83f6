package com.library.ui.popupwindow.util;

import com.library.ui.popupwindow.enums.ImageType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tells an image's format from the first bytes of its file.
 */
public class ImageHeaderParser {

    /**
     * Reads the header from is and closes it. A stream that cannot be read, or a header of no
     * known format, gives UNKNOWN.
     */
    public static ImageType getImageType(InputStream is) {
        byte[] header = new byte[32];
        int length = 0;
        try {
            int read;
            while (length < header.length && (read = is.read(header, length, header.length - length)) != -1) {
                length += read;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return ImageType.UNKNOWN;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // JPEG: FF D8 FF
        if (length >= 3 && (header[0] & 0xFF) == 0xFF && (header[1] & 0xFF) == 0xD8 && (header[2] & 0xFF) == 0xFF) {
            return ImageType.JPEG;
        }
        // PNG: 89 'P' 'N' 'G'; the IHDR colour type at byte 25 says whether there is alpha
        // (4 grey + alpha, 6 RGBA, 3 a palette that may carry transparency).
        if (length >= 26 && (header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G') {
            int colorType = header[25] & 0xFF;
            return colorType >= 3 ? ImageType.PNG_A : ImageType.PNG;
        }
        // GIF: "GIF"
        if (length >= 3 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F') {
            return ImageType.GIF;
        }
        // WebP: "RIFF" size "WEBP" then the chunk "VP8 ", "VP8L" or "VP8X".
        if (length >= 21 && header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F'
                && header[8] == 'W' && header[9] == 'E' && header[10] == 'B' && header[11] == 'P') {
            if (header[12] == 'V' && header[13] == 'P' && header[14] == '8') {
                if (header[15] == 'X') {
                    // Extended format: bit 4 of the flags byte marks alpha.
                    return (header[20] & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
                }
                if (header[15] == 'L') {
                    // Lossless: bit 4 of the byte after the 0x2F signature and the 28-bit size
                    // field marks alpha.
                    return length >= 25 && (header[24] & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
                }
                return ImageType.WEBP;
            }
        }
        return ImageType.UNKNOWN;
    }
}
