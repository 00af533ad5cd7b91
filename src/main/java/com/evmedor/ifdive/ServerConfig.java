/*
 * Holds two mutable static port numbers, 9000 and 9001, that any code can read or reassign.
 */
package com.evmedor.ifdive;

public class ServerConfig {
    public static int PRIMARY_PORT = 9000;
    public static int SECONDARY_PORT = 9001;
}
