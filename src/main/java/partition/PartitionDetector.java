/*
 * Finds the partition table of a block device by asking registered detectors in turn. Two built-in
 * detectors are registered when the class loads; more can be added later. Detection returns the
 * first non-null table, or throws DetectionException when every detector returns null.
 */
package partition;

import androidx.annotation.Nullable;

import com.github.mjdev.libaums.driver.BlockDeviceDriver;
import com.github.mjdev.libaums.partition.mbr.MasterBootRecordCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.github.mjdev.libaums.partition.fs.FileSystemPartitionTableCreator;

/**
 * 分区检测器
 */
public class PartitionDetector {
    /**
     * Detectors are tried in registration order, so FileSystemPartitionTableCreator is asked before
     * MasterBootRecordCreator.
     */
    private static List<Detector> DETECTORS = new ArrayList<>();
    static {
        registerDetector(new FileSystemPartitionTableCreator());
        registerDetector(new MasterBootRecordCreator());
    }

    public static PartitionTable detectPartitionTable(BlockDeviceDriver blockDevice) throws IOException {
        // A detector that throws IOException ends the search at once; later detectors are not
        // tried.
        for (Detector det : DETECTORS) {
            //第一个不等于null 就返回
            PartitionTable t = det.detect(blockDevice);
            if (t != null) {
                return t;
            }
        }
        // Reached only when every detector returned null.
        throw new DetectionException();
    }

    /**
     * Appends to the end, so new detectors are tried after the two built-in ones.
     */
    public static synchronized void registerDetector(Detector d) {
        DETECTORS.add(d);
    }

    public interface Detector {
        /*
        * 检测给定block设备的分区表
         *null 给定的设备上没找到对应表
        *IOException 解析某张分区表发生的错误
        * */
        @Nullable
        PartitionTable detect(BlockDeviceDriver blockDevice) throws IOException;
    }

    /**
     * Extends IOException, so callers that catch IOException also handle the case where no table
     * was found.
     */
    public static class DetectionException extends IOException {
    }
}
