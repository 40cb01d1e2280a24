// Stand-in for File Loader (com.krishna.fileloader), which is not served: a finished download.
package com.krishna.fileloader.pojo;

import java.io.File;

public class FileResponse<T> {
    private final int status;
    private final T body;
    private final File downloadedFile;
    private final long fileSize;

    public FileResponse(int status, T body, File downloadedFile, long fileSize) {
        this.status = status;
        this.body = body;
        this.downloadedFile = downloadedFile;
        this.fileSize = fileSize;
    }

    /** HTTP status of the download. */
    public int getStatus() {
        return status;
    }

    public T getBody() {
        return body;
    }

    public File getDownloadedFile() {
        return downloadedFile;
    }

    public long getFileSize() {
        return fileSize;
    }
}
