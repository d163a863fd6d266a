package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;

/** Stand-in for the B4A RandomAccessFile library: values written at a position of a file. */
public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
    }

    public void WriteLong(long value, long position) throws IOException {
        file.seek(position);
        file.writeLong(value);
    }

    public void Close() throws IOException {
        file.close();
    }
}
