/*
 * An empty final class. It has no members and cannot be subclassed.
 */
package com.evmedor.network;

@SuppressWarnings("unused")
public final class Placeholder {}
