/*
 * Downloads one resource file in the background and reports the outcome as a ShopInput.
 * fetchResource runs in doInBackground and skips the network when the file exists and reload is
 * not forced. Otherwise it fetches the resource through a shared Retrofit service, buffers the
 * whole body and writes it to the request's path. The ShopInput's status, canceled and dirty
 * fields carry the outcome to every registered DownloadCallback, on both completion and
 * cancellation.
 */
package jp.pritedor.tour.kanjani8.usecase;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kanjani8.definition.CardDefinitions;
import jp.pritedor.tour.kanjani8.definition.ResourceApiInterface;
import jp.pritedor.tour.kanjani8.definition.ResourceStrings;
import jp.pritedor.tour.kanjani8.domain.model.ResourceRequest;
import jp.pritedor.tour.kanjani8.domain.model.ShopInput;
import jp.pritedor.tour.kanjani8.util.ResourceUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ResourceDownloadTask extends AsyncTask {
    /**
     * Built once when the class loads and shared by all tasks. It has no converter, so calls
     * return raw ResponseBody streams.
     */
    private static ResourceApiInterface apiService =
            new Retrofit.Builder().baseUrl(ResourceStrings.resourceBaseUrl).build()
                    .create(ResourceApiInterface.class);
    /**
     * The constructor registers one callback, and each callback in the list gets the same
     * ShopInput.
     */
    List<DownloadCallback> callbacks = new ArrayList<>();
    private ResourceRequest request;

    public ResourceDownloadTask(ResourceRequest request, DownloadCallback callback) {
        this.request = request;
        this.callbacks.add(callback);
    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1 at the end; a
     * 2500-byte body might arrive as reads of 1024, 1024 and 452 bytes. The stream is not closed
     * here.
     */
    private static ByteArrayOutputStream readAll(InputStream responseBody) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int readCount = 0;
        while ((readCount = responseBody.read(data)) > 0) {
            buf.write(data, 0, readCount);
        }
        return buf;
    }

    private ShopInput fetchResource() {
        String resourceName = this.request.resourceName;
        String filePath = this.request.filePath;
        ShopInput result = new ShopInput(CardDefinitions.ResultCode.Success, resourceName, filePath);
        // A task cancelled before it starts work reports InternalError without touching the file.
        if (isCancelled()) {
            result.status = CardDefinitions.ResultCode.InternalError;
        } else {
            File resourceFile = new File(filePath);
            try {
                // An existing file is kept as is: canceled is set while status stays Success, and
                // no request is made.
                if (resourceFile.exists() && !this.request.forceReload) {
                    result.canceled = true;
                    new StringBuilder("Resource[").append(resourceName).append("]");
                } else {
                    new StringBuilder("Resource[").append(resourceName).append("]");
                    ResourceApiInterface apiService = ResourceDownloadTask.apiService;
                    ResourceRequest request = this.request;
                    // Signed CloudFront cookies are sent when credentials are present
                    Call<ResponseBody> call = apiService.getResource(
                            request.cookies != null ? "CloudFront-Policy=" +
                                    request.cookies.policy + ";CloudFront-Signature=" +
                                    request.cookies.signature + ";CloudFront-Key-Pair-Id=" +
                                    request.cookies.keyPairId + ";" : "",
                            resourceName
                    );
                    Response<ResponseBody> response = call.execute();
                    // A 403 sets dirty, so ResourceDownloadHandler fetches fresh remote data and
                    // continues through ResourceManager.finishLoad instead of emitting this
                    // failure.
                    if (response.code() == 403) {
                        result.status = CardDefinitions.ResultCode.NetworkError;
                        result.dirty = true;
                        new StringBuilder("Resource[").append(resourceName).append("]");
                    } else if (response.code() == 200) {
                        boolean succeed = true;
                        // The old file is deleted before the new one is written. If the delete
                        // fails, the status becomes InternalError and nothing is written.
                        if (resourceFile.exists()) {
                            succeed = ResourceUtil.deleteFile(resourceFile);
                            result.status = succeed ? CardDefinitions.ResultCode.Success : CardDefinitions.ResultCode.InternalError;
                        }
                        if (result.status == CardDefinitions.ResultCode.Success) {
                            ResponseBody body = response.body();
                            InputStream stream = body.byteStream();
                            // The body is read fully before anything is written, so a cancellation
                            // noticed after the read discards the buffered data and leaves no
                            // partial file.
                            ByteArrayOutputStream data = readAll(new DataInputStream(stream));
                            if (isCancelled()) {
                                stream.close();
                                ResourceUtil.deleteFile(resourceFile);
                                result.status = CardDefinitions.ResultCode.InternalError;
                            } else {
                                FileOutputStream out = new FileOutputStream(new File(filePath));
                                data.writeTo(out);
                                out.flush();
                                out.close();
                                new StringBuilder("Resource[").append(resourceName).append("]");
                            }
                        }
                    } else {
                        // Any status other than 200 or 403 is reported as InternalError.
                        result.status = CardDefinitions.ResultCode.InternalError;
                        new StringBuilder("Resource[").append(resourceName).append("]");
                        new StringBuilder("Http Status Code ").append(response.code());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from the request, the read or the write removes whatever file is at
                // the path, then the cause is mapped: a socket timeout to TimeoutError, an unknown
                // host to NoInternetError, and anything else to InternalError.
                if (resourceFile.exists()) {
                    ResourceUtil.deleteFile(resourceFile);
                }
                if (e instanceof SocketTimeoutException) {
                    result.status = CardDefinitions.ResultCode.TimeoutError;
                    new StringBuilder("Resource[").append(resourceName).append("]");
                } else if (e instanceof UnknownHostException) {
                    result.status = CardDefinitions.ResultCode.NoInternetError;
                    new StringBuilder("Resource[").append(resourceName).append("]");
                } else {
                    result.status = CardDefinitions.ResultCode.InternalError;
                    new StringBuilder("Resource[").append(resourceName).append("]");
                }
            }
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] voidArr) {
        return fetchResource();
    }

    @Override
    protected final void onCancelled(Object result) {
        ShopInput output = (ShopInput) result;
        if (callbacks.size() > 0) {
            for (DownloadCallback callback : callbacks) {
                callback.onResult(output);
            }
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        ShopInput output = (ShopInput) result;
        if (callbacks.size() > 0) {
            for (DownloadCallback callback : callbacks) {
                callback.onResult(output);
            }
        }
    }

    public interface DownloadCallback {
        void onResult(ShopInput output);
    }
}
