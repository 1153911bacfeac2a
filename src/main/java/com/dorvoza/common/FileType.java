/*
 * Distinct int codes 1 to 4 tell a folder apart from Word, PPT and PDF files.
 */
package com.dorvoza.common;

public class FileType {
    /**
     * 文件夹
     */
    public static final int FILE_DIRECTORY = 1;
    /**
     * Word文件
     */
    public static final int FILE_WORD = 2;
    /**
     * PPT文件
     */
    public static final int FILE_PPT = 3;
    /**
     * PDF文件
     */
    public static final int FILE_PDF = 4;
}
