// Stand-in for the device's download service, which Robolectric's DownloadManager doesn't run: a run completes a
// queued entry the way the device would. It fetches the entry's URI, writes the file to the entry's destination,
// marks it successful and serves the file at the content Uri DownloadManager reports for it; an entry whose file
// can't be fetched fails.
package stubs;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class DeviceDownloads {
    private DeviceDownloads() {
    }

    /** Runs every queued entry that hasn't ended to its end; returns how many it ran. */
    public static int runAll(Context context) {
        ShadowDownloadManager downloads = Shadow.extract(context.getSystemService(DownloadManager.class));
        int ran = 0;
        for (long id = 0; id < downloads.getRequestCount(); id++) {
            if (downloads.getRequest(id) == null) continue;
            ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) continue;
            run(context, id);
            ran++;
        }
        return ran;
    }

    /** Runs the entry with this id to its end; returns its final status. */
    public static int run(Context context, long id) {
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        ShadowDownloadManager downloads = Shadow.extract(manager);
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(id));
        File file = new File(request.getDestination().getPath());
        // Either way the entry gets no pending or running state before it ends and no
        // ACTION_DOWNLOAD_COMPLETE broadcast after, both of which a device's download service
        // gives.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            file.getParentFile().mkdirs();
            long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            request.setTotalSize(size);
            request.setBytesSoFar(size);
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (IOException e) {
            // No failure reason is recorded, unlike on a device, where a failed download carries
            // one.
            request.setStatus(DownloadManager.STATUS_FAILED);
            return DownloadManager.STATUS_FAILED;
        }
        Uri served = manager.getUriForDownloadedFile(id);
        ShadowContentResolver resolver = Shadow.extract(context.getContentResolver());
        resolver.registerInputStreamSupplier(served, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException gone) {
                throw new UncheckedIOException(gone);
            }
        });
        return DownloadManager.STATUS_SUCCESSFUL;
    }
}
