/*
 * Wraps one partition of a block device as a block device whose reads are offset by the
 * partition's start block, and opens a file system on top of it. open is the only way to build
 * one; it returns null when the file system type is not supported.
 */
package partition;

import com.github.mjdev.libaums.driver.BlockDeviceDriver;
import com.github.mjdev.libaums.driver.ByteBlockDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.FileSystemFactory;

import java.io.IOException;

/**
 * 分区中包含了要具体的文件系统
 */

public class FileSystemPartition extends ByteBlockDevice {

    private static final String TAG = "a";

    private FileSystem fileSystem;

    private FileSystemPartition(BlockDeviceDriver blockSource,PartitionEntry partitionTableEntry) {
        // Passing the partition's start block makes block addresses used on this object relative
        // to the start of the partition.
        super(blockSource,partitionTableEntry.getStart());
    }

    /**
     * Only UnsupportedFileSystemException is turned into null; any other IOException reaches the
     * caller.
     */
    public static FileSystemPartition open(PartitionEntry partitionTableEntry, BlockDeviceDriver blockSource) throws IOException {
        FileSystemPartition p=null;
        try {
            p = new FileSystemPartition(blockSource,partitionTableEntry);
            //某个块设备对应的文件系统
            p.fileSystem = FileSystemFactory.createFileSystem(partitionTableEntry,p);
        } catch (FileSystemFactory.UnsupportedFileSystemException e) {
            // unsupported filesystems  return null
            return null;
        }
        return p;
    }
    public FileSystem getFileSystem(){
        return fileSystem;
    }
    public String getVolumeLabel(){
        // fileSystem is set by open before any instance is returned, because the constructor is
        // private.
        return fileSystem.getVolumeLabel();
    }
}
