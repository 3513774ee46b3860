/*
 * A file output stream whose close first forces the written bytes to storage through the
 * descriptor, then closes.
 */
package atomic;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Syncs the file to disk before closing. */
public class SyncFileOutputStream extends FileOutputStream {
    public SyncFileOutputStream(File file) throws FileNotFoundException {
        super(file);
    }

    @Override
    public void close() throws IOException {
        // If sync throws, super.close is skipped and the stream stays open.
        getFD().sync();
        super.close();
    }
}
