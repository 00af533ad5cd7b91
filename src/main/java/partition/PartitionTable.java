/*
 * Describes a detected partition table by its size and the list of partition entries it holds.
 */
package partition;

import java.util.List;

/**
 *分区表 interface
 *
 */
public interface PartitionTable {
    int getSize();
    List<PartitionEntry> getPartitions();
}
