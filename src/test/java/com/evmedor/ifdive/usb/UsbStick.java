/*
 * Provides a USB stick for libaums tests. plug adds a mass-storage UsbDevice to Robolectric's
 * UsbManager with permission granted and records the directory that holds the stick's content.
 * When libaums sets the device up, ShadowUsbMassStorageDevice installs a one-sector block image
 * and one partition instead of talking over the bulk endpoints. The first setup also registers a
 * file-system factory that builds a DirFileSystem over root. DirFileSystem and DirFile map
 * libaums' file calls onto java.io.File operations, so every read and write lands in that host
 * directory. Because root is static and read when the factory runs, plugging a new directory makes
 * the next setup use it.
 */
package com.evmedor.ifdive.usb;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.driver.file.FileBlockDeviceDriver;
import com.github.mjdev.libaums.fs.AbstractUsbFile;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.FileSystemFactory;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.github.mjdev.libaums.partition.PartitionTableEntry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a USB stick for libaums under Robolectric. The stick is a mass-storage device in
 * Robolectric's UsbManager (permission given), so libaums finds and checks it itself; only the
 * bulk SCSI link, which no shadow can carry, is replaced: {@link ShadowUsbMassStorageDevice} sets
 * the device up over a blank block image and its one partition's file system is a directory of this
 * machine ({@link #root}), read and written through libaums' own streams.
 * Use with {@code @Config(shadows = UsbStick.ShadowUsbMassStorageDevice.class,
 * instrumentedPackages = "com.github.mjdev.libaums")}.
 */
public final class UsbStick {
    /** The stick's files. */
    public static File root;

    private UsbStick() {
    }

    /** Plugs a stick whose files are those of the directory given. */
    public static void plug(File directory) {
        // Set before the device is added, because the file system built at setup reads this field.
        root = directory;
        // A mass-storage interface with one bulk IN endpoint (0x81) and one bulk OUT endpoint
        // (0x02).
        UsbInterface storage = new UsbInterface(0, 0, "storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80);
        storage.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "stick", 0, 50);
        configuration.setInterfaces(new Parcelable[]{storage});
        UsbDevice stick = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0781, 0x5567, 0, 0, 0, "maker", "stick",
                "1.0", new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        // Every package is answered with the same serial.
                        return "1";
                    }
                });
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The true flag grants permission for the device, so it can be opened without a permission
        // request.
        shadowOf(usb).addOrUpdateUsbDevice(stick, true);
    }

    @Implements(UsbMassStorageDevice.class)
    public static class ShadowUsbMassStorageDevice {
        /**
         * Guards the registration so repeated setups add the factory only once.
         */
        private static boolean registered;

        @RealObject
        private UsbMassStorageDevice realObject;

        @Implementation
        protected void setupDevice() throws IOException {
            if (!registered) {
                registered = true;
                // The factory ignores the partition entry and device and wraps whatever root holds
                // when it is called.
                FileSystemFactory.registerFileSystem((entry, device) -> new DirFileSystem(root));
            }
            // A fresh 512-byte blank image for each setup, deleted on JVM exit, gives the block
            // device something to open.
            File image = File.createTempFile("stick", ".img");
            image.deleteOnExit();
            try (RandomAccessFile blank = new RandomAccessFile(image, "rw")) {
                blank.setLength(512);
            }
            FileBlockDeviceDriver blockDevice = new FileBlockDeviceDriver(image);
            // Fills libaums' private blockDevice and partitions fields directly, so setup never
            // touches the SCSI link.
            ReflectionHelpers.setField(realObject, "blockDevice", blockDevice);
            // One partition over the block image; its file system comes from the factory
            // registered above.
            ReflectionHelpers.setField(realObject, "partitions", Collections.singletonList(
                    Partition.createPartition(new PartitionTableEntry(0x0c, 0, 1), blockDevice)));
        }
    }

    private static final class DirFileSystem implements FileSystem {
        private final File dir;

        DirFileSystem(File dir) {
            this.dir = dir;
        }

        @Override
        public UsbFile getRootDirectory() {
            // The root has no parent, which makes getName return an empty name and isRoot return
            // true.
            return new DirFile(dir, null);
        }

        @Override
        public String getVolumeLabel() {
            return "STICK";
        }

        @Override
        public long getCapacity() {
            // Capacity and free space are those of the host volume holding dir, and occupied space
            // is their difference.
            return dir.getTotalSpace();
        }

        @Override
        public long getOccupiedSpace() {
            return getCapacity() - getFreeSpace();
        }

        @Override
        public long getFreeSpace() {
            return dir.getFreeSpace();
        }

        @Override
        public int getChunkSize() {
            return 4096;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    private static final class DirFile extends AbstractUsbFile {
        private final File file;
        private final DirFile parent;

        DirFile(File file, DirFile parent) {
            this.file = file;
            this.parent = parent;
        }

        @Override
        public boolean isDirectory() {
            return file.isDirectory();
        }

        @Override
        public String getName() {
            return parent == null ? "" : file.getName();
        }

        @Override
        public void setName(String newName) throws IOException {
            // Renaming is refused, as is moveTo below.
            throw new IOException("read-only name");
        }

        @Override
        public long createdAt() {
            // Only the host's modification time is used, so created, modified and accessed all
            // report it.
            return file.lastModified();
        }

        @Override
        public long lastModified() {
            return file.lastModified();
        }

        @Override
        public long lastAccessed() {
            return file.lastModified();
        }

        @Override
        public UsbFile getParent() {
            return parent;
        }

        @Override
        public String[] list() {
            return file.list();
        }

        @Override
        public UsbFile[] listFiles() {
            // Each host child is wrapped with this file as its parent, so getParent walks back up
            // to the root.
            File[] files = file.listFiles();
            UsbFile[] children = new UsbFile[files.length];
            for (int i = 0; i < files.length; i++) {
                children[i] = new DirFile(files[i], this);
            }
            return children;
        }

        @Override
        public long getLength() {
            return file.length();
        }

        @Override
        public void setLength(long newLength) throws IOException {
            // Each call opens and closes the host file, so no handle is held between calls and
            // flush and close have nothing to do.
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(newLength);
            }
        }

        @Override
        public void read(long offset, ByteBuffer destination) throws IOException {
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                // Reads from the absolute offset into the buffer's remaining space.
                in.getChannel().read(destination, offset);
            }
        }

        @Override
        public void write(long offset, ByteBuffer source) throws IOException {
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Writes at the absolute offset and grows the file if the offset is past its end.
                out.getChannel().write(source, offset);
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public UsbFile createDirectory(String name) throws IOException {
            File dir = new File(file, name);
            // mkdir fails if the folder already exists or its parent is missing, and either case
            // becomes an IOException.
            if (!dir.mkdir()) {
                throw new IOException("cannot create " + dir);
            }
            return new DirFile(dir, this);
        }

        @Override
        public UsbFile createFile(String name) throws IOException {
            File created = new File(file, name);
            // createNewFile returns false for an existing name, so creating the same file twice
            // throws.
            if (!created.createNewFile()) {
                throw new IOException("exists: " + created);
            }
            return new DirFile(created, this);
        }

        @Override
        public void moveTo(UsbFile destination) throws IOException {
            throw new IOException("not supported");
        }

        @Override
        public void delete() throws IOException {
            // A host delete fails on a non-empty directory, and that failure surfaces as an
            // IOException.
            if (!file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }

        @Override
        public boolean isRoot() {
            return parent == null;
        }
    }
}
