/*
 * Plain mutable holder for the header fields of a docking-station reply; this is the type most
 * DockerListener callbacks receive. Every field is public and also has a getter and setter, and
 * toString prints all nine for logs.
 */
package com.evmedor.docking_station.bean;

public class ReackBaseBean {
    /**
     * The fields are public, so code can skip the setters; both routes write the same storage, and
     * no setter checks its value.
     */
    public short protocol_id;
    public short reserved;
    public int seqno;
    public short msg_id;
    /**
     * Most header fields are short, so an int value needs a cast, and values above 32767 wrap, for
     * example (short) 40000 becomes -25536.
     */
    public short len;
    public short ack_msgid;
    public short errorcode;
    public int periphType;
    /**
     * seqno, periphType and phyNo are int, unlike the short header fields, so they hold values
     * past the short range.
     */
    public int phyNo;

    public short getProtocol_id() {
        return protocol_id;
    }

    public void setProtocol_id(short protocol_id) {
        this.protocol_id = protocol_id;
    }

    public short getReserved() {
        return reserved;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

    public int getSeqno() {
        return seqno;
    }

    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }

    public short getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(short msg_id) {
        this.msg_id = msg_id;
    }

    public short getLen() {
        return len;
    }

    public void setLen(short len) {
        this.len = len;
    }

    public short getAck_msgid() {
        return ack_msgid;
    }

    public void setAck_msgid(short ack_msgid) {
        this.ack_msgid = ack_msgid;
    }

    public short getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(short errorcode) {
        this.errorcode = errorcode;
    }

    public int getPeriphType() {
        return periphType;
    }

    public void setPeriphType(int periphType) {
        this.periphType = periphType;
    }

    public int getPhyNo() {
        return phyNo;
    }

    public void setPhyNo(int phyNo) {
        this.phyNo = phyNo;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order, for example ReackBaseBean{protocol_id=1,
        // reserved=0, ..., phyNo=0}.
        return "ReackBaseBean{"
                + "protocol_id=" + protocol_id
                + ", reserved=" + reserved
                + ", seqno=" + seqno
                + ", msg_id=" + msg_id
                + ", len=" + len
                + ", ack_msgid=" + ack_msgid
                + ", errorcode=" + errorcode
                + ", periphType=" + periphType
                + ", phyNo=" + phyNo
                + '}';
    }
}
