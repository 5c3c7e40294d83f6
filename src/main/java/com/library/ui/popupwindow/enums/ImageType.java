package com.library.ui.popupwindow.enums;

/**
 * Image formats told apart by their file header; the _A forms carry an alpha channel.
 */
public enum ImageType {
    GIF,
    JPEG,
    PNG_A,
    PNG,
    WEBP_A,
    WEBP,
    UNKNOWN
}
