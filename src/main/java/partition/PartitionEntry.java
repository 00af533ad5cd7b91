package partition;

/**
 * 分区表中的条目
 * 不同的分区表可能具有不同的定义
 *  Holds information about a single partition on a {@link PartitionTable}.
 */
public class PartitionEntry{
    /**
     * The fields are public and mutable, so the getters are not the only access path. Values are
     * stored as given, with no range checks.
     */
    public int start;
    public int size;
    public int type;
    public PartitionEntry(int start,int size,int t){
        this.start=start;
        this.size=size;
        this.type=t;
    }

    /**
     * The size of this partition.
     *
     */
    public int getSize() {
        return size;
    }

    /**
     * The start block of this partition.
     *
     */
    public int getStart() {
        return start;
    }

    /**
     * The type of this partition.
     *
     */
    public int getType() {
        return type;
    }

}
