// Stands in for the network library's disk cache: a folder where the queue keeps each response body.
package c.b.b.w;

import c.b.b.c_2;
import c.b.b.l;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class d_2 implements c_2 {
    private final File dir;

    public d_2(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void a(String key, l response) {
        dir.mkdirs();
        try {
            // Keeps only the body, with no headers or size limit, unlike the library's cache.
            Files.write(new File(dir, Integer.toHexString(key.hashCode())).toPath(), response.a);
        } catch (IOException e) {
            // a response that cannot be kept is only not cached
        }
    }

    /** Deletes every kept response. */
    @Override
    public synchronized void a() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
