/*
 * Line speeds a UART port can be set to, with value in bits per second.
 */
package device

enum class BaudRate(val value: Int) {
    BAUDRATE_9600(9600),
    BAUDRATE_115200(115200)
}
