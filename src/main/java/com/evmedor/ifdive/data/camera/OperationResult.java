/*
 * Three-way result value: failure, a not-found case, or success.
 */
package com.evmedor.ifdive.data.camera;

public enum OperationResult {
    FAILURE,
    NOTFOUND,
    SUCCESS;
}
