/*
 * Deletes each path in order. File.delete's result is ignored, so missing files and non-empty
 * directories are skipped silently.
 */
package com.cyberia.common.commonutils;

import java.io.File;
import java.util.List;

public class FileUtil {
    public static void deleteFileList(List<String> paths) {
        for (String path : paths) {
            new File(path).delete();
        }
    }
}
