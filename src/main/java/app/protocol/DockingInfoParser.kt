/*
 * Parses a docking-station status buffer into peripheral records, read at a 16-byte stride from
 * offset 80, and reads a separate device count from offset 76. Buffers shorter than 80 bytes give
 * an empty list or zero.
 */
package app.protocol

import com.evmedor.docking_station.PeriphType
import com.evmedor.docking_station.bean.InfoItemBean

object DockingInfoParser {

    fun parseDockingInfo(src: ByteArray): ArrayList<InfoItemBean> {
        val totallist: ArrayList<InfoItemBean> = ArrayList<InfoItemBean>()

        if (src.size < 80) {
            return totallist
        }

        for (k in 80 until src.size) {
            if (k % 16 == 0) {
                // The byte at offset 80 caps how many records are taken, and k + 20 keeps the last
                // read, at k + 16, inside the buffer; e.g. k = 80 reads offsets 84, 88, 92 and 96.
                if (totallist.size < src.get(80).toInt() && k + 20 <= src.size) {
                    val bean: InfoItemBean = InfoItemBean()
                    val offsetK: Int = k + 4

                    bean.phyno = ByteUtils.readLittleEndianIntAt(src, offsetK)

                    bean.periph_type = PeriphType.Companion.fromValue(ByteUtils.readLittleEndianIntAt(src, k + 8))

                    bean.subtype = ByteUtils.readLittleEndianIntAt(src, k + 12)

                    bean.port = ByteUtils.readLittleEndianIntAt(src, k + 16)

                    totallist.add(bean)
                    StringBuilder().append("扩展坞-----> onDockingStatusUpdate 位数 ").append(k + 12).append("  ").append(ByteUtils.readLittleEndianIntAt(src, k + 12));
                    StringBuilder().append("扩展坞-----> onDockingStatusUpdate 位数 ").append(bean);
                }
            }
        }

        StringBuilder().append("totallist.size ").append(totallist.size)
        return totallist
    }

    fun getDeviceCount(src: ByteArray): Int {
        if (src.size < 80) {
            return 0
        }

        val total = ByteUtils.readLittleEndianIntChecked(src, 76)

        return total
    }

}
