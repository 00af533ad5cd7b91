package com.evmedor.ifdive.homenew.bean;

/**
 * Entries of the live screen's left menu: VR video, live broadcast, on-screen sticks, light,
 * ship inspection, slow-motion and shrink video, and the BP sonar log.
 */
public enum HOME_LEFT {
    VR, LIVE, ROCKER, LIGHT, SHIP, SLOW, SHRINK, BPLOG
}
