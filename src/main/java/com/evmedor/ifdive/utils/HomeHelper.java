package com.evmedor.ifdive.utils;

/**
 * Helper of the live screen; the screen keeps a reference to one and calls nothing on it.
 */
public class HomeHelper {
}
