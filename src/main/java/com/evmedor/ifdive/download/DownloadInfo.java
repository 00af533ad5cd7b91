package com.evmedor.ifdive.download;

import java.io.Serializable;
import java.util.Random;

public class DownloadInfo implements Serializable {
	private static final long serialVersionUID = 2072893447591548402L;

	public String name; // shown as the item title
	public String path;
	public String url; // thumbnail source loaded with Glide
	public int priority;

	public DownloadInfo(){
		// Each instance gets a random priority from 0 to 99.
		priority = new Random().nextInt(100);
	}

}
