package com.evmedor.ifdive.data.gallery.bean;

/**
 * The media item a capture or a recording on the docking-station camera produced.
 */
public class Media {
    public String name;
}
