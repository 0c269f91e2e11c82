/*
 * Unchecked, so it can be thrown inside an Rx operator and reach the subscriber's onError.
 */
package com.cyberia.common.baserx;

/** A failure reported by the server, carrying the message to show. */
public class ServerException extends RuntimeException {
    public ServerException(String message) {
        super(message);
    }
}
