package com.calderio.wifi.entity;

/**
 * A file in the public Download folder, as the junk scan lists it.
 */
public class DownloadFileBean {
    /**
     * Both values are fixed when the scan creates the bean.
     */
    private final String fileName;
    private final long size;

    public DownloadFileBean(String fileName, long size) {
        this.fileName = fileName;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }
}
