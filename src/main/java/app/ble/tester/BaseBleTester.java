/*
 * Implements the tester operations on top of three abstract send methods, turning each operation
 * into a byte command and waiting for replies through single-slot blocking queues. A receive path
 * (handleSample, offerReply, offerImageInfo) fills those queues. Request methods such as
 * measureAuto, requestParam, writeConnectParam and requestFirmwareInfo clear a queue, send, then
 * poll it with a timeout, so replies must arrive on a thread other than the waiting caller.
 * handleSample times the samples between a start byte and an end byte and publishes their
 * coefficient of variation as the test result. findInterval builds a fallback search from
 * measureInterval and requestParam.
 */
package app.ble.tester;

import android.content.Context;
import android.content.Intent;

import bluetooth.ByteUtils;
import bluetooth.Log2;
import bluetooth.Statistics;

import com.solrira.controller.BleDeviceController;

import settings.IntervalStore;

import callback.Callback;

import device.Tester;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class BaseBleTester implements Tester {
    public Context context;
    private boolean closed = false;
    public ParamInfo paramInfo = new ParamInfo();
    /**
     * Capacity one: if an earlier result was never taken, the offer in handleSample returns false
     * and the new result is dropped, which is why measureAuto clears this queue before each run.
     */
    public ArrayBlockingQueue<Double> resultQueue = new ArrayBlockingQueue<>(1);
    public double result;
    public int controllerId;
    /**
     * 1 while a sample run is open (after byte 0, before byte -1) and 0 otherwise; volatile
     * because measureAuto reads it from a different thread than the receiver writes it.
     */
    public volatile int status;
    /**
     * Time of the previous sample, read and updated only by elapsedMillis.
     */
    public long lastTimeMillis;
    /**
     * Gaps in milliseconds between consecutive samples of the current run, cleared when a new run
     * starts.
     */
    public ArrayList<Integer> intervals = new ArrayList<>(256);
    /**
     * This queue holds the decoded REQ reply, setReplyQueue the decoded SET reply and
     * imageInfoQueue the raw image info; each keeps at most the newest one.
     */
    public ArrayBlockingQueue<int[]> paramQueue = new ArrayBlockingQueue<>(1);
    public ArrayBlockingQueue<int[]> setReplyQueue = new ArrayBlockingQueue<>(1);
    public ArrayBlockingQueue<byte[]> imageInfoQueue = new ArrayBlockingQueue<>(1);
    public enum CommandType{
        SET,REQ
    }
    public BaseBleTester(Context context, int keyboardControllerId){
        this.context = context;
        this.controllerId = keyboardControllerId;
    }

    @Override
    public void unbind() {
        sendIntCommand("解除绑定",false, 0xA7);
    }

    @Override
    public int getMode() {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * The flag makes the close command go out at most once per instance; later calls send nothing.
     */
    public void close() {
        if (!closed){
            sendCommand("关闭000",false,(byte)0xA6,(byte)0x00);
            closed = true;
        }
    }

    /**
     * Byte 0 opens a run: elapsedMillis is called only to reset the reference time, so the first
     * gap is measured from the start byte. Any other byte except -1 appends the gap since the
     * previous sample. For example, a start at t=1000 and samples at 1050 and 1110 give intervals
     * [50, 60].
     */
    public void handleSample(byte b){
        switch (b){
            case 0: {
                status = 1;
                elapsedMillis();
                intervals.clear();
                break;
            }case -1: {
                status = 0;
                // Byte -1 (0xFF) closes the run. result is stored even when the queue is full and
                // the offer fails.
                double res = result = Statistics.coefficientOfVariation(intervals);
                Log2.debug("testres :"+res+"  put into Queue? "+resultQueue.offer(res));
                break;
            }default: {
                intervals.add(elapsedMillis());
                break;
            }
        }
    }

    @Override
    public double getResult(){
        return result;
    }

    public void offerImageInfo(byte[] data){
        // add on a full queue would throw IllegalStateException, so the old entry is cleared first
        // and only the newest data is kept.
        imageInfoQueue.clear();
        imageInfoQueue.add(data);
    }

    public void offerReply(byte[] data, CommandType type){
        // Needs at least 7 bytes. It builds three values with ByteUtils.bytesToInt from byte pairs
        // passed in reverse order (1 then 0, 3 then 2, 5 then 4), plus data[6] widened as a signed
        // byte, so values above 127 come out negative.
        int[] res = new int[]{ByteUtils.bytesToInt(data[1],data[0]),ByteUtils.bytesToInt(data[3],data[2]),ByteUtils.bytesToInt(data[5],data[4]),data[6]};
        if (type == CommandType.REQ){
            paramQueue.clear();
            paramQueue.offer(res);
        }else if (type == CommandType.SET){
            setReplyQueue.clear();
            setReplyQueue.offer(res);
        }
        Log2.debug("offer req");
    }

    public abstract void sendCommand(String desc, boolean feedback, byte... args);

    public abstract void sendIntCommand(String desc, boolean feedback, int... args);

    public abstract void sendPacket(byte[] data, String desc, long guardTime);

    public void sendTestKeyBroadcast(){
        Intent it = new Intent("com.solrira.controller.SingleBleDevice.ACTION_TEST_KEY");
        context.sendBroadcast(it);
    }

    @Override
    public void flash(File file, Callback consumer) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public void switchToA() {
        sendCommand("切换到A",false, (byte) 0xAA);
    }

    @Override
    public ParamInfo getParamInfo(){
        return paramInfo;
    }

    @Override
    public double measureAuto(long timeout){
        paramInfo.blankList = null;
        if (status == 1){
            return -1;
        }
        resultQueue.clear();
        sendCommand("自动测试数据",true,(byte) 0xAC);
        try {
            Double res = resultQueue.poll(timeout, TimeUnit.MILLISECONDS);
            // Reset even after a timeout, so the next call isn't refused with -1.
            status = 0;
            return res == null ? -3 : res;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return -2;
        }finally {
            if (intervals != null){
                paramInfo.blankList = new ArrayList<>();
                paramInfo.blankList.addAll(intervals);
            }
        }
    }

    /**
     * 根据参数情况写入连接参数，然后阻塞获取保存的返回值。
     */
    @Override
    public int[] writeConnectParam(int minInterval, int maxInterval, int latency, int timeout, int readCount){
        // Recorded before sending, so the requested values remain even if no reply comes.
        paramInfo.presetParam = new int[]{minInterval, maxInterval, latency, timeout, readCount};
        // Packet layout: 'g', a length byte of 14 (20 - 6), opcode 0xAD, five values in bytes 3 to
        // 12, a checksum in byte 13, and zeros after that.
        byte[] targetValue = new byte[20];
        targetValue[0] = 'g';
        targetValue[1] = (byte)(targetValue.length - 6);
        targetValue[2] = (byte)0xAD;
        // Only elements 3 and 2 of ByteUtils.intToBytes are written, in that order, so each value
        // occupies two bytes.
        targetValue[3] = (byte)ByteUtils.intToBytes(minInterval)[3];
        targetValue[4] = (byte)ByteUtils.intToBytes(minInterval)[2];
        targetValue[5] = (byte)ByteUtils.intToBytes(maxInterval)[3];
        targetValue[6] = (byte)ByteUtils.intToBytes(maxInterval)[2];
        targetValue[7] = (byte)ByteUtils.intToBytes(latency)[3];
        targetValue[8] = (byte)ByteUtils.intToBytes(latency)[2];
        targetValue[9] = (byte)ByteUtils.intToBytes(timeout)[3];
        targetValue[10] = (byte)ByteUtils.intToBytes(timeout)[2];
        targetValue[11] = (byte)ByteUtils.intToBytes(readCount)[3];
        targetValue[12] = (byte)ByteUtils.intToBytes(readCount)[2];
        // 前13个字节的和作为校验位
        for (int i = 0; i < targetValue.length - 7; i++) {
            targetValue[13] += targetValue[i];
        }
        sendPacket(targetValue,"设置连接参数",0);
        try {
            // The SET acknowledgement is awaited for up to 5 s but only logged, never checked. The
            // returned array is the read-back from requestParam, which is null if that request
            // times out.
            int[] res = setReplyQueue.poll(5000, TimeUnit.MILLISECONDS);
            Log2.info("setParam:min:"+minInterval+" max:"+maxInterval+" delay:"+readCount+"res: "+Arrays.toString(res));
            // Drops a late acknowledgement so it can't be read as the answer to a later write.
            setReplyQueue.clear();
            return requestParam();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            Log2.info("setParam:min:"+minInterval+" max:"+maxInterval+" delay:"+readCount+"res: "+null);
            return null;
        }
    }

    @Override
    public void startKeyTest() {
        sendCommand("开启按键测试",false, (byte) 0xA8,(byte)0x01);
    }

    public String getDeviceVersion() {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException("not supported");
    }

    public int getHwType() {
        throw new UnsupportedOperationException("not supported");
    }

    public int getFwType() {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * @return >0: 有效间隔
     * -1: 异常
     */
    @Override
    public int measureInterval(int min, int max) {
        try {
            Thread.sleep(2000);
            // Waits 2 s, then writes min, max and the constants 0, 100 and 0x0F, which
            // setConnectParam forwards by position.
            int[] measureInterval = setConnectParam(min, max,0,100, 0x0F);
            // If the read-back is null, the NullPointerException is caught below and -1 is
            // returned. With min = max = 12, a reply of [12, ...] returns 12 and a reply of [15,
            // ...] returns -1.
            if (min <= measureInterval[0] && measureInterval[0] <= max){
                return measureInterval[0];
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception ignored) {}
        return -1;
    }

    /**
     * 发送设置蓝牙名称命令
     */
    @Override
    public void setDeviceName(String deviceName, boolean isFive) {
        // Byte 0 is opcode 0xA9, bytes 1 to 12 hold the name bytes, and byte 13 holds the flag.
        // Positions the name doesn't cover keep the 0x14 fill.
        byte[] data = new byte[14];
        Arrays.fill(data, (byte) 0x14);
        byte[] nameBytes = ByteUtils.stringToBytes(deviceName, 12);

        data[0] = (byte) 0xA9;
        for (int i = 0; i < nameBytes.length; i++) {
            data[i + 1] = nameBytes[i];
        }
        // 0x01 when isFive is true, otherwise 0xFF.
        data[13] = (byte) ((isFive) ? 0x01 : 0xFF);
        sendCommand("蓝牙设备名字",false, data);
    }

    /**
     * 先测试上一次的间隔，如果没成功就用read参数，
     * 如果还没成功就遍历间隔，最后再读取一次参数，读取失败就返回-1.
     */
    @Override
    public int findInterval(int minInterval, int maxInterval){
        // Tries three things in order. First it re-tests the stored last interval. Next it uses
        // the device's current interval if that lies in range. Then it scans min to max one step
        // at a time, where each step costs at least the 2 s sleep plus up to two 5 s waits. If all
        // fail, it returns the final read-back's first value even when it is out of range, or -1
        // when nothing comes back.
        int lastValidInterval = IntervalStore.getInstance(context).getLastInterval();
        int measureInterval;
        if (lastValidInterval > 0)
        {
            measureInterval = measureInterval(lastValidInterval,lastValidInterval);
            if (measureInterval == lastValidInterval){
                Log2.info("use last interval:"+lastValidInterval);
                return lastValidInterval;
            }
        }
        int[] ints = requestParam();
        if (ints != null && (minInterval <= ints[0] && ints[0] <= maxInterval)){
            return ints[0];
        }
        int interval = minInterval;
        // measureInterval restores the interrupt flag when it is interrupted, so this check ends
        // the scan early.
        while (interval <= maxInterval && !Thread.currentThread().isInterrupted()){
            measureInterval = measureInterval(interval, interval);
            Log2.info("Kmax controllerId:"+controllerId+"  reqInterval:"+interval+" res:"+measureInterval);
            // With min equal to max, measureInterval returns either -1 or exactly the requested
            // interval.
            if (measureInterval>0){
                return measureInterval;
            }
            interval++;
        }
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        ints = requestParam();
        return ints == null? -1:ints[0];
    }

    /**
     * Returns the milliseconds since the previous call, cast to int, and makes now the new
     * reference.
     */
    public int elapsedMillis(){
        long currentTime = System.currentTimeMillis();
        int res = (int) (currentTime - lastTimeMillis);
        lastTimeMillis = currentTime;
        return res;
    }

    public String getDeviceId() {
        throw new UnsupportedOperationException("not supported");
    }

    /**
     * 用来获取当前连接参数。
     */
    @Override
    public int[] requestParam(){
        // Request packet: 'g', length 4, opcode 0xAE, 0x19, and zeros after that.
        byte[] params = new byte[20];
        params[0] = 'g';
        params[1] = 4;
        params[2] = (byte) 0xAE;
        params[3] = 0x19;
        // Clearing before sending stops an older reply from being taken as the answer to this
        // request.
        paramQueue.clear();
        sendPacket(params,"请求参数",0);
        try {
            int[] reply = paramQueue.poll(5000, TimeUnit.MILLISECONDS);
            Log2.info("AE获取连接参数："+Arrays.toString(reply));
            if (reply == null){
                paramInfo.currentParam = null;
            }else {
                // Stores a copy, so later changes to the returned array don't alter paramInfo; a
                // timeout sets currentParam to null.
                paramInfo.currentParam = Arrays.copyOf(reply,reply.length);
            }
            return reply;
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public void setLevel(int mode) {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public void resetParam() {
        sendIntCommand("重置参数",false, 0xA5,0xFF);
    }

    @Override
    public String getFirmwareVersion() {
        throw new UnsupportedOperationException("not supported");
    }

    public int getBatteryLevel() {
        throw new UnsupportedOperationException("not supported");
    }

    public void setCallback(BleDeviceController.NotifyListener androidHandler) {
        throw new UnsupportedOperationException("you should set it at BleDevice");
    }

    @Override
    public String getAddress() {
        throw new UnsupportedOperationException("not supported");
    }

    @Override
    public void stopKeyTest() {
        sendCommand("关闭按键测试",false, (byte) 0xA8,(byte)0x00);
    }

    @Override
    public int requestFirmwareInfo(FirmwareInfo firmwareInfo, long timeout) {
        try {
            imageInfoQueue.clear();
            sendIntCommand("获取image镜像信息",false, 0xdc, 0x04);
            byte[] bytes = imageInfoQueue.poll(timeout, TimeUnit.MILLISECONDS);
            if (bytes == null){
                throw new InterruptedException("get image info timeout");
            }
            FirmwareInfo info = FirmwareInfo.parse(bytes);
            firmwareInfo.image = info.image;
            firmwareInfo.checksumA = info.checksumA;
            firmwareInfo.checksumB = info.checksumB;
            Log2.info("reqFirmWareInfo:"+firmwareInfo);
            return FirmwareInfo.OK;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return FirmwareInfo.ERROR_TIMEOUT;
        } catch (IllegalArgumentException e){
            e.printStackTrace();
            return FirmwareInfo.ERROR_FORMAT;
        }
    }

    @Override
    public int[] setConnectParam(int minInterval, int maxInterval, int delay, int readCount, int battery) {
        return writeConnectParam(minInterval, maxInterval, delay,readCount, battery);
    }
}
