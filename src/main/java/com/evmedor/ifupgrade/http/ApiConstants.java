/*
 * Holder class for API constants; it declares no members.
 */
package com.evmedor.ifupgrade.http;

public class ApiConstants {

}
