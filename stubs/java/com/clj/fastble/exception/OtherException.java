// Stand-in for FastBle (com.clj.fastble:FastBleLib, not served by Maven Central): any other failure.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
