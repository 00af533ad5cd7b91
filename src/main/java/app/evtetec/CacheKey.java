/*
 * Identifies a cached image for Glide by a signature string, a modification time and a version
 * number. updateDiskCacheKey feeds all three into the digest, and equals and hashCode compare the
 * same three fields, so the memory-cache and disk-cache views of the key agree.
 */
package app.evtetec;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public class CacheKey implements Key {
    private final String signature;
    private final long modifiedTime;
    private final int version;

    public CacheKey(String signature, long modifiedTime, int version) {
        this.signature = signature;
        this.modifiedTime = modifiedTime;
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // 12 bytes hold the 8-byte long followed by the 4-byte int; the UTF-8 signature is
        // digested after them. A null signature throws here, although equals and hashCode accept
        // null.
        ByteBuffer buffer = ByteBuffer.allocate(12);
        buffer.putLong(this.modifiedTime);
        buffer.putInt(this.version);
        messageDigest.update(buffer.array());
        messageDigest.update(this.signature.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        if (this.modifiedTime != cacheKey.modifiedTime || this.version != cacheKey.version) {
            return false;
        }
        String signature = this.signature;
        String otherSignature = cacheKey.signature;
        if (signature == null ? otherSignature != null : !signature.equals(otherSignature)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String signature = this.signature;
        int result = signature != null ? signature.hashCode() : 0;
        long time = this.modifiedTime;
        // Standard 31-multiplier combine; the long is folded to an int by XOR of its high and low
        // halves, e.g. time 0x100000002 folds to 3.
        return (((result * 31) + ((int) (time ^ (time >>> 32)))) * 31) + this.version;
    }
}
