/*
 * Mutable holder for one download's state, filled in by DownloadApkRequest and handed to its
 * listener. savePath is the target file, currentPos is the bytes written so far, and endPos is the
 * reported content length, -1 when unknown. speed is in bytes per second.
 */
package com.melrirex.mianchongsleep.utils.download;

public class DownloadInfoBean {

    private String savePath;
    private long currentPos;
    private long endPos;
    private long speed;
    private int netState;

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(long currentPos) {
        this.currentPos = currentPos;
    }

    public long getEndPos() {
        return endPos;
    }

    public void setEndPos(long endPos) {
        this.endPos = endPos;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getNetState() {
        return netState;
    }

    public void setNetState(int netState) {
        this.netState = netState;
    }

    /**
     * Used for the bean dump logged at the start of execute().
     */
    @Override
    public String toString() {
        return "DownloadInfoBean{" +
                "savePath='" + savePath + '\'' +
                ", currentPos=" + currentPos +
                ", endPos=" + endPos +
                ", speed=" + speed +
                ", netState=" + netState +
                '}';
    }
}
