/*
 * Gson-parsed envelope shared by most calls: the status block plus a data payload whose type comes
 * from the service method's declared type argument.
 */
package com.cyberia.common.basebean;

/**
 * Envelope of most API answers: {"status":{"succeed":1,"error_code":0,"error_desc":""},"data":...}.
 * succeed 0 marks a failure described by error_desc; error_code 1016 means the login has expired.
 */
public class BaseResponse<T> {
    private Status status;
    public T data;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        /**
         * An answer with no succeed field parses as 0, which reads as a failure.
         */
        private int succeed;
        private int error_code;
        private String error_desc;

        public int getSucceed() {
            return succeed;
        }

        public int getError_code() {
            return error_code;
        }

        public String getError_desc() {
            return error_desc;
        }
    }
}
