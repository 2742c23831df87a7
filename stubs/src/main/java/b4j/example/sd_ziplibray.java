// Stand-in for the SD_ZipLibrary class (b4j.example.sd_ziplibray): unzips on java.util.zip; '\' is a path separator.
package b4j.example;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import anywheresoftware.b4a.BA;

public class sd_ziplibray {
    public String _initialize(BA ba) {
        return "";
    }

    /** Extracts the zip file zipPath into the folder destDir. */
    public String _unzip(String zipPath, String destDir) throws Exception {
        Path dest = new File(destDir.replace('\\', File.separatorChar)).toPath().normalize();
        try (InputStream f = Files.newInputStream(new File(zipPath.replace('\\', File.separatorChar)).toPath());
             ZipInputStream z = new ZipInputStream(f)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null;) {
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) throw new java.io.IOException("Bad zip entry: " + e.getName());
                if (e.isDirectory()) Files.createDirectories(p);
                else {
                    Files.createDirectories(p.getParent());
                    Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return "";
    }
}
