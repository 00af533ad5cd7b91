/*
 * Decodes each observed byte slice as text and writes it to name + ".txt", which the constructor
 * creates or empties. Each chunk is flushed at once. Needs Android API 26, since it uses
 * java.nio.file.
 */
package com.evmedor.network.observers;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FileTextObserver implements ByteObserver {
    private final BufferedWriter fileWriter;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public FileTextObserver(String name) throws IOException {
        Path fPath = Paths.get(name + ".txt");
        fileWriter = Files.newBufferedWriter(fPath, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
                StandardOpenOption.TRUNCATE_EXISTING);

    }

    @Override
    public void onBytes(byte[] intermediate, int offset, int length) throws IOException {
        // Uses the platform default charset, so a multi-byte character split between two chunks
        // decodes to replacement characters.
        String origString = new String(intermediate, offset, length);
        fileWriter.write(origString);
        fileWriter.flush();
    }

}
