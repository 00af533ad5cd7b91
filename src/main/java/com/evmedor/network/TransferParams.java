/*
 * Collects the settings for one byte relay: local receive and send ports, a remote host and port,
 * optional forward and backward targets, buffer size, file paths, encoding and a prefix. It also
 * keeps two lists of ByteObserver, one per direction. The add methods append file or in-memory
 * observers to both lists. The build methods copy a list and, when a target was set, append a new
 * SocketObserver. The started flag is only stored and read here, through setStarted and isStarted.
 */
package com.evmedor.network;

import android.support.annotation.RequiresApi;

import com.evmedor.network.observers.BinaryFileObserver;
import com.evmedor.network.observers.ByteArrayObserver;
import com.evmedor.network.observers.ByteObserver;
import com.evmedor.network.observers.FileTextObserver;
import com.evmedor.network.observers.SocketObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TransferParams {
    public static final String ENCODING_UTF8 = "UTF8";
    public static final int DEFAULT_BUFFER_SIZE = 8192;
    public static final String DEFAULT_IN_FILE_NAME = "tcp_down";
    public static final String DEFAULT_OUT_FILE_NAME = "tcp_up";

    /**
     * -1 marks a port that was never set. The no-argument constructor leaves all four ports at -1
     * and all three hosts null.
     */
    private int localRecvPort = -1;
    private int localSendPort = -1;

    private String remoteHost = null;
    private int remotePort = -1;

    private String backwardHost = null;
    private int backwardPort = -1;

    private String forwardHost = null;
    private int forwardPort = -1;

    private int bufferSize = DEFAULT_BUFFER_SIZE;
    private String inFilePath = DEFAULT_IN_FILE_NAME;
    private String outFilePath = DEFAULT_OUT_FILE_NAME;
    private String encoding = ENCODING_UTF8;
    private boolean flushEnabled = false;
    private String prefix = "";

    /**
     * Only setForwardTarget and setBackwardTarget raise these flags. setForwardHost/Port and
     * setBackwardHost/Port change the address but do not make the build methods add a
     * SocketObserver.
     */
    private boolean hasBackward = false;
    private boolean hasForward = false;

    private boolean cacheEnabled = false;
    private boolean started = false;
    /**
     * Observers accumulate. Calling an add method twice puts two entries per direction in each
     * list, and nothing in this class removes entries.
     */
    private List<ByteObserver> forwardObservers = new ArrayList<>();
    private List<ByteObserver> backwardObservers = new ArrayList<>();

    /**
     * The most recent ByteArrayObservers made by addSocketObservers. Both are null until that
     * method runs.
     */
    private ByteArrayObserver forwardObserver = null;
    private ByteArrayObserver backwardObserver = null;

    private boolean defaultEnabled = true;

    /**
     * Sets only the local ports and the remote end. Forward and backward targets stay off until
     * their setTarget methods are called.
     */
    public TransferParams(int localRecvPort, int localSendPort, String remoteHost, int remotePort) {
        this.localRecvPort = localRecvPort;
        this.localSendPort = localSendPort;
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;
    }

    public TransferParams() {
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Stored only. addSocketObservers sizes its observers from its own argument, not from this
     * field.
     */
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setInFilePath(String inFilePath) {
        this.inFilePath = inFilePath;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setLocalRecvPort(int localRecvPort) {
        this.localRecvPort = localRecvPort;
    }

    public void setLocalSendPort(int localSendPort) {
        this.localSendPort = localSendPort;
    }

    public void setForwardHost(String forwardHost) {
        this.forwardHost = forwardHost;
    }

    public void setForwardPort(int forwardPort) {
        this.forwardPort = forwardPort;
    }

    public void setBackwardHost(String backwardHost) {
        this.backwardHost = backwardHost;
    }

    public void setBackwardPort(int backwardPort) {
        this.backwardPort = backwardPort;
    }

    public void setFlushEnabled(boolean flushEnabled) {
        this.flushEnabled = flushEnabled;
    }

    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
    }

    public void setDebugEnabled(boolean enabled) {
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setOutFilePath(String outFilePath) {
        this.outFilePath = outFilePath;
    }

    /**
     * A non-empty prefix overrides the flag: with prefix "abc" this returns false even when
     * defaultEnabled is true. The prefix must not be null, or length() throws here.
     */
    public boolean isDefaultEnabled() {
        if (prefix.length() > 0) return false;
        return defaultEnabled;
    }

    public void reset() {
    }

    /**
     * Returns a new list on each call, so callers can change it without touching forwardObservers.
     * Each call with hasForward set creates a separate SocketObserver and passes it this object
     * and clientName.
     */
    public List<ByteObserver> buildForwardObservers(String clientName) {
        List<ByteObserver> result = new ArrayList<>();
        result.addAll(forwardObservers);
        if (hasForward) {
            result.add(new SocketObserver(this, forwardHost, forwardPort, clientName));
        }
        return result;
    }

    /**
     * Same as buildForwardObservers, but for the backward list and target.
     */
    public List<ByteObserver> buildBackwardObservers(String clientName) {
        List<ByteObserver> result = new ArrayList<>();
        result.addAll(backwardObservers);
        if (hasBackward) {
            result.add(new SocketObserver(this, backwardHost, backwardPort, clientName));
        }
        return result;
    }

    /**
     * If the backward BinaryFileObserver throws IOException, the forward one has already been
     * added to its list.
     */
    public void addFileObservers(String forwardPath, String backwardPath) throws IOException {
        forwardObservers.add(new BinaryFileObserver(forwardPath));
        backwardObservers.add(new BinaryFileObserver(backwardPath));
    }

    /**
     * A second call points the getters at the new observers, while the earlier ones stay in both
     * lists and keep receiving data.
     */
    public void addSocketObservers(int bufferSize) {
        forwardObserver = new ByteArrayObserver(bufferSize);
        forwardObservers.add(forwardObserver);

        backwardObserver = new ByteArrayObserver(bufferSize);
        backwardObservers.add(backwardObserver);
    }

    /**
     * Once raised, hasForward stays true; nothing in this class resets it.
     */
    public void setForwardTarget(String host, int port) {
        hasForward = true;
        forwardHost = host;
        forwardPort = port;
    }

    public void setBackwardTarget(String host, int port) {
        hasBackward = true;
        backwardHost = host;
        backwardPort = port;
    }

    /**
     * FileTextObserver requires API level 26. An IOException here can also leave only the forward
     * observer added.
     */
    @RequiresApi(api = 26)
    public void addBufferedFileObservers(String forwardPath, String backwardPath) throws IOException {
        forwardObservers.add(new FileTextObserver(forwardPath));
        backwardObservers.add(new FileTextObserver(backwardPath));
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getInFilePath() {
        return inFilePath;
    }

    public ByteArrayObserver getForwardObserver() {
        return forwardObserver;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getLocalRecvPort() {
        return localRecvPort;
    }

    public int getLocalSendPort() {
        return localSendPort;
    }

    public String getForwardHost() {
        return forwardHost;
    }

    public int getForwardPort() {
        return forwardPort;
    }

    public String getBackwardHost() {
        return backwardHost;
    }

    public int getBackwardPort() {
        return backwardPort;
    }

    @Override
    public String toString() {
        // Leaves out the forward and backward targets, the prefix and the flags.
        return "Params{" +
                "encoding='" + encoding + '\'' +
                ", localRecievePort=" + localRecvPort +
                ", localSendPort=" + localSendPort +
                ", remoteHost='" + remoteHost + '\'' +
                ", remotePort=" + remotePort +
                ", bufferSize=" + bufferSize +
                ", inFilePath='" + inFilePath + '\'' +
                ", outFilePath='" + outFilePath + '\'' +
                '}';
    }

    public String getRemoteHost() {

        return remoteHost;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public String getOutFilePath() {
        return outFilePath;
    }

    public ByteArrayObserver getBackwardObserver() {
        return backwardObserver;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isFlushEnabled() {
        return flushEnabled;
    }
}
