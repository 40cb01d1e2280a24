// Stand-in for File Loader (com.krishna.fileloader), which is not served: downloads a URL with OkHttp on a background thread into a directory and reports on the main thread.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each asFile call downloads the URL again and replaces any file of the same name, unlike the
 * library, where load(uri) reuses a file already downloaded unless loading is forced.
 */
public class FileLoader {
    /** Directory types for fromDirectory: app files dir, app cache dir, app-specific external files dir. */
    public static final int DIR_INTERNAL = 1;
    public static final int DIR_CACHE = 2;
    public static final int DIR_EXTERNAL_PRIVATE = 3;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private String uri;
    private String directoryName = "";
    private int directoryType = DIR_INTERNAL;

    private FileLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String uri) {
        this.uri = uri;
        return this;
    }

    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName == null ? "" : directoryName;
        this.directoryType = directoryType;
        return this;
    }

    /** Starts the download; the listener gets the saved file or the error on the main thread. */
    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(uri, directoryName, directoryType);
        final File directory = new File(baseDirectory(), directoryName);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                final FileResponse<File> response = download(request, directory);
                main.post(() -> listener.onLoad(request, response));
            } catch (final Exception e) {
                main.post(() -> listener.onError(request, e));
            }
        });
    }

    private File baseDirectory() {
        switch (directoryType) {
            case DIR_CACHE:
                return context.getCacheDir();
            case DIR_EXTERNAL_PRIVATE:
                File external = context.getExternalFilesDir(null);
                return external != null ? external : context.getFilesDir();
            default:
                return context.getFilesDir();
        }
    }

    private static FileResponse<File> download(FileLoadRequest request, File directory) throws IOException {
        if (request.getUri() == null || request.getUri().isEmpty()) {
            throw new IllegalArgumentException("No URL to load");
        }
        Request httpRequest = new Request.Builder().url(request.getUri()).build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Download of " + request.getUri() + " failed: HTTP " + response.code());
            }
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IOException("Cannot create directory " + directory);
            }
            String name = Uri.parse(request.getUri()).getLastPathSegment();
            if (name != null) {
                name = name.replace('/', '_').replace('\\', '_');
            }
            if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
                name = "file_" + Integer.toHexString(request.getUri().hashCode());
            }
            File target = new File(directory, name);
            File partial = new File(directory, name + ".part");
            long size = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    size += read;
                }
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                partial.delete();
                throw new IOException("Cannot save " + target);
            }
            return new FileResponse<>(response.code(), target, target, size);
        }
    }
}
