package com.evmedor.ifdive.download;

import java.io.Serializable;

/**
 * Carried in Progress.extra2. Type 1 marks non-mp4 files for processing after they finish.
 */
public class DownloadTypeHolder implements Serializable {
	public int type;

}
