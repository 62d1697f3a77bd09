/*
 * Buffers array writes in a 64 KB block in front of RandomAccessFile. The block is written out
 * before any operation that moves, reports or depends on the file position, so bytes land in call
 * order and position and length include pending data. Single-byte writes flush the buffer, then go
 * straight to the file.
 */
package com.melrirex.mianchongsleep.utils.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 带写缓冲的RandomAccessFile，减少下载时的磁盘写入次数
 */
public class BufferedRandomAccessFile extends RandomAccessFile {

    private static final int BUFFER_SIZE = 64 * 1024;

    private final byte[] mBuffer = new byte[BUFFER_SIZE];

    private int mCount = 0;

    public BufferedRandomAccessFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Flushes when the chunk does not fit. With 60 KB pending, a 10 KB write flushes first and
        // is then copied into the empty buffer.
        if (len > BUFFER_SIZE - mCount) {
            flushBuffer();
        }
        // Chunks of 64 KB or more go straight to the file, after the flush above has emptied the
        // buffer.
        if (len >= BUFFER_SIZE) {
            super.write(b, off, len);
            return;
        }
        System.arraycopy(b, off, mBuffer, mCount, len);
        mCount += len;
    }

    @Override
    public void write(int b) throws IOException {
        flushBuffer();
        super.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public long getFilePointer() throws IOException {
        flushBuffer();
        return super.getFilePointer();
    }

    @Override
    public long length() throws IOException {
        flushBuffer();
        return super.length();
    }

    @Override
    public void seek(long pos) throws IOException {
        flushBuffer();
        super.seek(pos);
    }

    @Override
    public void close() throws IOException {
        flushBuffer();
        super.close();
    }

    private void flushBuffer() throws IOException {
        if (mCount > 0) {
            super.write(mBuffer, 0, mCount);
            mCount = 0;
        }
    }
}
