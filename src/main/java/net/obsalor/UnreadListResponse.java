/*
 * Gson model of the unread-list reply: a status code, a message and a list of unread items, each
 * with a record id, a message id and a uuid. @SerializedName ties each field to its JSON key, so
 * renaming a Java field leaves the wire format unchanged.
 */
package net.obsalor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnreadListResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String message;

    /**
     * Left null by Gson when the reply has no data key, so callers must check before iterating.
     */
    @SerializedName("data")
    private List<UnreadItem> data;

    public List<UnreadItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<UnreadItem> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class UnreadItem {

        /**
         * The JSON key id is the record's own id, kept apart from message_id.
         */
        @SerializedName("id")
        private int recordId;

        @SerializedName("message_id")
        private int messageId;

        @SerializedName("uuid")
        private String uuid;

        public int getRecordId() {
            return recordId;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
