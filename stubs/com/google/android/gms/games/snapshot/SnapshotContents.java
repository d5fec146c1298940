package com.google.android.gms.games.snapshot;

import java.io.IOException;

/**
 * Stand-in for Play Games saved games: the bytes of an opened snapshot, which can be read and
 * replaced until the snapshot is committed and closed.
 */
public class SnapshotContents {
    private byte[] bytes;
    private boolean closed;

    SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] readFully() throws IOException {
        checkOpen();
        return bytes.clone();
    }

    public boolean writeBytes(byte[] content) {
        checkOpen();
        bytes = content.clone();
        return true;
    }

    /** Done by SnapshotsClient.commitAndClose and discardAndClose. */
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Must provide an open SnapshotContents");
    }
}
