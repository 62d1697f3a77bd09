/*
 * Downloads a firmware image over HTTP into memory and reports progress at most every 300 ms. It
 * then splits the image into numbered OTA packets and sums its bytes for a checksum. execute does
 * the work on the calling thread and reports through DownloadBinListener. stopDownload sets a flag
 * and cancels the HTTP call; execute checks the flag to end early and skips the failure callback
 * when it is set. packetSize must be positive, since progress divides by it and splitting steps by
 * it.
 */
package com.melrirex.mianchongsleep.utils.download;

import android.content.Context;

import com.lk.baselibrary.utils.SPUtil;
import com.lk.baselibrary.utils.dialog.LogUtil;
import com.melrirex.mianchongsleep.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 固件bin文件下载子线程：下载后按packetSize拆分成OTA包，并计算校验和
 */
public class DownloadBinRequest extends IRequest {

    private static final String TAG = DownloadBinRequest.class.getName();

    private static final int PRIORITY_HIGH = 3;

    private final Context mContext;

    private final String mUrl;

    private final int mPacketSize;

    private final DownloadBinListener downloadBinListener;

    /**
     * Written by stopDownload and read by execute. It is volatile so that a stop from another
     * thread is seen by the read loop.
     */
    private volatile boolean mIsStopped = false;

    private volatile Call mCall;

    /**
     * Starts at 0, so the first chunk this instance reads always triggers a progress report.
     */
    private long mProgressUpdateTime = 0;

    public DownloadBinRequest(Context context, String url, int packetSize, DownloadBinListener downloadBinListener) {
        this.mContext = context;
        this.mUrl = url;
        this.mPacketSize = packetSize;
        this.downloadBinListener = downloadBinListener;
    }

    @Override
    public boolean execute() throws Exception {
        LogUtil.i(TAG, "===execute=== mUrl = " + mUrl);
        if (mIsStopped) {
            return false;
        }
        DownloadInfoBean downloadInfoBean = new DownloadInfoBean();
        downloadInfoBean.setCurrentPos(0);
        String token = (String) SPUtil.getValue("token", "");
        // A missing token is sent as an empty header value.
        Request request = new Request.Builder().url(mUrl).header("token", token == null ? "" : token).build();
        mCall = new OkHttpClient().newCall(request);
        try (Response response = mCall.execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or an absent body is turned into an exception, so the catch below
            // reports a failure.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("response code = " + response.code());
            }
            // contentLength is -1 when the server does not declare a length.
            downloadInfoBean.setEndPos(body.contentLength());
            LogUtil.i(TAG, "execute --- contentLength = " + body.contentLength());
            InputStream inputStream = body.byteStream();
            ByteArrayOutputStream binStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 8];
            int length;
            while (!mIsStopped && (length = inputStream.read(buffer)) != -1) {
                binStream.write(buffer, 0, length);
                downloadInfoBean.setCurrentPos(downloadInfoBean.getCurrentPos() + length);
                long currentTime = System.currentTimeMillis();
                if (currentTime - mProgressUpdateTime > 300) {
                    mProgressUpdateTime = currentTime;
                    // Counts whole packets received. 10,000 bytes with packetSize 128 gives 78,
                    // reported with index 77. Before one full packet arrives, the index is -1.
                    int completedPackets = (int) (downloadInfoBean.getCurrentPos() / mPacketSize);
                    downloadBinListener.onDownloadProgress(completedPackets, completedPackets - 1, downloadInfoBean);
                }
            }
            // A stop during the loop returns here with no listener call.
            if (mIsStopped) {
                LogUtil.i(TAG, "execute --- 下载已停止");
                return false;
            }
            byte[] bin = binStream.toByteArray();
            // 拆分OTA包：包序号(2字节小端) + packetSize字节数据
            List<byte[]> packets = new ArrayList<>();
            int checksum = 0;
            // Sums the bytes as unsigned values, but only the low 8 bits reach the listener. For
            // example, bytes 0xFF and 0x02 sum to 257 and give checksum 0x01.
            for (byte b : bin) {
                checksum += b & 0xFF;
            }
            // 300 bytes with packetSize 128 gives packets 0, 1 and 2 of 130, 130 and 46 bytes.
            // Each is prefixed by its index, low byte first. An empty image gives no packets.
            for (int index = 0, offset = 0; offset < bin.length; index++, offset += mPacketSize) {
                byte[] data = Arrays.copyOfRange(bin, offset, Math.min(offset + mPacketSize, bin.length));
                byte[] packet = new byte[data.length + 2];
                packet[0] = (byte) (index & 0xFF);
                packet[1] = (byte) ((index >> 8) & 0xFF);
                System.arraycopy(data, 0, packet, 2, data.length);
                packets.add(packet);
            }
            LogUtil.i(TAG, "execute --- bin.length = " + bin.length + " --- packets = " + packets.size() + " --- checksum = " + (checksum & 0xFF));
            downloadBinListener.onDownloadComplete(packets, bin.length, (byte) checksum);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling makes the call or the read throw, and this flag keeps that from being
            // reported as a failure.
            if (!mIsStopped) {
                downloadBinListener.onDownloadFailed(downloadInfoBean, mContext.getResources().getString(R.string.download_error));
            }
        }
        return false;
    }

    public void stopDownload() {
        mIsStopped = true;
        // Reads the volatile field once. If execute has not created the call yet, only the flag
        // takes effect, and execute checks it.
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public int getPriority() {
        return PRIORITY_HIGH;
    }

    public interface DownloadBinListener {
        void onDownloadProgress(int completedPackets, int currentPacketIndex, DownloadInfoBean progressInfo);

        void onDownloadComplete(List<byte[]> allBytes, long totalLength, byte checksum);

        void onDownloadFailed(DownloadInfoBean binInfo, String errMsg);
    }
}
