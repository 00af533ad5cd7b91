/*
 * Devices that can report their mouse resolution in DPI.
 */
package device;

public interface MouseDevice {

    int getDpi();
}
