/*
 * Downloads one file from the given URL into the app's external files directory, replacing any
 * earlier copy, and reports its status to a DownloadApkListener. The request is queued on a pool,
 * so execute() runs on a worker thread. Every status update goes out as a Message to a
 * DownloadHandler built in the constructor, so callbacks run on the constructing thread's Looper.
 * Callbacks come in the order wait (from the constructor), start, zero or more progress updates,
 * then end or failed. exit() stops the read loop early, and no end callback follows.
 */
package com.melrirex.mianchongsleep.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lk.baselibrary.utils.SPUtil;
import com.lk.baselibrary.utils.dialog.LogUtil;
import com.melrirex.mianchongsleep.R;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载子线程
 */
public class DownloadApkRequest extends IRequest {

    private static final String TAG = DownloadApkRequest.class.getName();

    private final Context mContext;

    private final String mUrl;

    /**
     * Time of the last progress message in epoch milliseconds. It starts at 0, so the first check
     * in the read loop always passes and the first interval spans the whole epoch, which rounds
     * the first reported speed to 0.
     */
    private long mProgressUpdateTime = 0;

    private final DownloadApkListener downloadApkListener;
    /**
     * Set true when execute() begins and cleared by exit(). The read loop checks it before each
     * chunk, and a cleared flag also suppresses the end message.
     */
    private boolean mIsRunning = false;
    public static final int PRIORITY_LOW = 2;

    /**
     * Message codes for DownloadHandler; each one maps to one DownloadApkListener callback.
     */
    private static final int DOWNLOAD_WAIT     = 1;
    private static final int DOWNLOAD_START    = 2;
    private static final int DOWNLOAD_PROGRESS = 3;
    private static final int DOWNLOAD_END      = 4;
    private static final int DOWNLOAD_FAILED   = 5;

    private DownloadHandler downloadHandler;


    /**
     * init() creates the Handler here, and Handler() throws if the calling thread has no Looper.
     * The context supplies the save path and the failure message string.
     */
    public DownloadApkRequest(Context context, String url, DownloadApkListener downloadApkListener) {
        this.mContext = context;
        this.mUrl = url;
        this.downloadApkListener = downloadApkListener;
        init();
    }

    /**
     * Deletes any file left at the save path and posts the wait message. The bean has only its
     * save path set, so the listener hears of the request before a worker picks it up.
     */
    private void init() {
        LogUtil.i(TAG, "===init===");
        DownloadInfoBean downloadInfoBean = new DownloadInfoBean();
        downloadInfoBean.setSavePath(getApkPath());

        // 删除 之前 的下载
        File oldFile = new File(downloadInfoBean.getSavePath());
        oldFile.delete();
        downloadHandler = new DownloadHandler(this);
        downloadHandler
                .obtainMessage(DOWNLOAD_WAIT, downloadInfoBean)
                .sendToTarget();
    }

    /**
     * Deletes the old file, opens a GET connection, streams the body into the file in 32 KiB
     * chunks and posts progress at most every 300 ms. Errors are caught here and become the failed
     * message rather than reaching the pool; every path returns false.
     */
    @Override
    public boolean execute() throws Exception {
        LogUtil.i(TAG, "===execute===");
        mIsRunning = true;
        HttpURLConnection httpURLConnection;
        InputStream inputStream = null;
        BufferedRandomAccessFile threadFile = null;
        // This one bean is posted with every message from this run and keeps changing on this
        // thread, so a listener may read newer values than those present when the message was
        // sent.
        DownloadInfoBean downloadInfoBean = new DownloadInfoBean();
        String savePath = getApkPath();
        downloadInfoBean.setSavePath(savePath);
        downloadInfoBean.setCurrentPos(0);
        LogUtil.i(TAG, "execute --- downloadInfoBean = " + downloadInfoBean);
        // 删除 之前 的下载
        File oldFile = new File(downloadInfoBean.getSavePath());
        oldFile.delete();

        downloadInfoBean.setSpeed(0);

        try {
            // 实例化文件
            File myFile = new File(downloadInfoBean.getSavePath());
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            LogUtil.i(TAG, "execute --- mUrl = " + mUrl);
            URL url = new URL(mUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(5 * 1000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Accept",
                    "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
            httpURLConnection.setRequestProperty("Referer", mUrl);
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.setRequestProperty("Accept-Connection", "identity");
            // Always 0, so the Range header asks for the whole body and writing starts at the
            // file's beginning.
            long startPos = 0;
            httpURLConnection
                    .setRequestProperty("Range", "bytes=" + startPos + "-");
            httpURLConnection
                    .setRequestProperty(
                            "User-Agent",
                            "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            // The stored token is sent as a header; the log records only whether it is non-empty.
            String token = (String) SPUtil.getValue("token", "");
            LogUtil.i(TAG, "execute --- token present = " + (token != null && !token.isEmpty()));
            httpURLConnection.setRequestProperty("token", token);

            // Opening the stream sends the request. A connection or HTTP error thrown here goes to
            // the catch block, so failed is posted and start never is.
            inputStream = httpURLConnection.getInputStream();

            LogUtil.i(TAG, "execute --- startPos = " + startPos);
            LogUtil.i(TAG, "execute --- contentLength = " + httpURLConnection.getContentLength());

            // getContentLength() returns -1 when the length is unknown or exceeds
            // Integer.MAX_VALUE, and endPos then holds -1.
            downloadInfoBean.setEndPos(httpURLConnection.getContentLength());
            downloadInfoBean.setCurrentPos(startPos);


            downloadHandler.obtainMessage(DOWNLOAD_START, downloadInfoBean).sendToTarget();

            byte[] buffer = new byte[1024 * 32];

            threadFile = new BufferedRandomAccessFile(myFile, "rwd");
            threadFile.seek(startPos);
            long lastCurrentPos = 0;
            while (mIsRunning) {
                // read returns -1 only at end of stream, which ends the loop normally. It may fill
                // less than the buffer, so only length bytes are written and counted.
                int length = inputStream.read(buffer, 0, buffer.length);
                if (length == -1) {
                    break;
                }
                threadFile.write(buffer, 0, length);

                long currentTime = System.currentTimeMillis();
                downloadInfoBean.setCurrentPos(downloadInfoBean.getCurrentPos() + length);
                // Speed is the bytes since the last report times 1000, divided by the elapsed
                // milliseconds, giving bytes per second: 98304 bytes in 400 ms gives
                // 98304*1000/400 = 245760.
                if (currentTime - mProgressUpdateTime > 300) {
                    long interval = currentTime - mProgressUpdateTime;
                    long speed = ((downloadInfoBean.getCurrentPos() - lastCurrentPos) * 1000) / interval;
                    downloadInfoBean.setSpeed(speed < 0 ? 0 : speed);
                    lastCurrentPos = downloadInfoBean.getCurrentPos();
                    mProgressUpdateTime = currentTime;
                    downloadHandler.obtainMessage(DOWNLOAD_PROGRESS, downloadInfoBean).sendToTarget();
                }
            }
            // If exit() cleared the flag, the loop stopped early and no end message is posted; the
            // partial file stays on disk.
            if (mIsRunning) {
                downloadHandler.obtainMessage(DOWNLOAD_END, downloadInfoBean).sendToTarget();
            }
            threadFile.close();
            inputStream.close();
        } catch (Exception e) {
            // The bean carries the byte count reached before the error. The listener gets the
            // download_error resource string, not the exception.
            downloadHandler.obtainMessage(DOWNLOAD_FAILED, downloadInfoBean).sendToTarget();
            try {
                if (threadFile != null) {
                    threadFile.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the fixed save path, Micode.apk under the app-specific external files directory, used
     * by both init() and execute().
     */
    private String getApkPath() {
        String sdPath = mContext.getExternalFilesDir(null).getAbsolutePath();
        String apkPath = sdPath + "/Micode.apk";
        LogUtil.i(TAG, "getApkPath --- sdPath = " + sdPath);
        LogUtil.i(TAG, "getApkPath --- apkPath = " + apkPath);
        return apkPath;
    }

    /**
     * Only clears the flag. The download stops after the current read returns, and execute() then
     * closes the streams.
     */
    public void exit() {
        mIsRunning = false;
    }

    public boolean getIsRunning() {
        return mIsRunning;
    }

    /**
     * Returns 2, so this request sorts after any request of higher priority in the pool's queue.
     */
    @Override
    public int getPriority() {
        return PRIORITY_LOW;
    }

    /**
     * Static and holding only a weak reference, so a pending message does not keep the request
     * alive. Messages are dropped if the request has been collected or has no listener.
     */
    private static class DownloadHandler extends Handler {

        private final WeakReference<DownloadApkRequest> downloadApkRequest;

        private DownloadHandler(DownloadApkRequest apkRequest) {
            downloadApkRequest = new WeakReference<>(apkRequest);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DownloadApkRequest apkRequest = downloadApkRequest.get();
            if (apkRequest != null && apkRequest.downloadApkListener != null) {
                switch (msg.what) {
                    case DOWNLOAD_WAIT:
                        apkRequest.downloadApkListener.onDownloadWait((DownloadInfoBean) msg.obj);
                        break;
                    case DOWNLOAD_START:
                        apkRequest.downloadApkListener.onDownloadStart((DownloadInfoBean) msg.obj);
                        break;
                    case DOWNLOAD_PROGRESS:
                        apkRequest.downloadApkListener.onDownloadProgress((DownloadInfoBean) msg.obj);
                        break;
                    case DOWNLOAD_END:
                        apkRequest.downloadApkListener.onDownloadEnd((DownloadInfoBean) msg.obj);
                        break;
                    case DOWNLOAD_FAILED:
                        // The message text is looked up at delivery time through the request's
                        // context.
                        String downloadError = apkRequest.mContext.getResources().getString(R.string.download_error);
                        apkRequest.downloadApkListener.onDownloadFailed((DownloadInfoBean) msg.obj, downloadError);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Every callback receives the shared bean; onDownloadFailed also receives a display string.
     */
    public interface DownloadApkListener {
        void onDownloadWait(DownloadInfoBean downloadInfoBean);

        void onDownloadStart(DownloadInfoBean downloadInfoBean);

        void onDownloadProgress(DownloadInfoBean downloadInfoBean);

        void onDownloadEnd(DownloadInfoBean downloadInfoBean);

        void onDownloadFailed(DownloadInfoBean downloadInfoBean, String downloadFailed);
    }


}
