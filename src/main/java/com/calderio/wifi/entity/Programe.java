package com.calderio.wifi.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the speed-up list shows it.
 */
public class Programe {
    /**
     * Both fields are null until their setters run, and a list row shows whatever was set.
     */
    private Drawable icon;
    private String name;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
