package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Stand-in for the ABZipUnzip library, over java.util.zip. */
public class ABZipUnzip {
    /** Extracts every file of the zip into the folder, which is made when missing. */
    public boolean ABUnzip(String zipFile, String targetDir) throws IOException {
        File dir = new File(targetDir);
        dir.mkdirs();
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                File f = new File(dir, e.getName());
                if (e.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                f.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(f);
                try {
                    zip.transferTo(out);
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
        return true;
    }
}
