// A small stand-in for the Matisse library (com.zhihu.matisse), which no registry serves.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * Image types the picker can offer, told apart by file extension.
 */
public enum MimeType {
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public boolean checkType(String path) {
        String lower = path.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
