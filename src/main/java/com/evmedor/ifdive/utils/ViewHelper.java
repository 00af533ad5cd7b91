package com.evmedor.ifdive.utils;

/**
 * View helper of the live screen; the screen keeps a reference to one and calls nothing on it.
 */
public class ViewHelper {
}
