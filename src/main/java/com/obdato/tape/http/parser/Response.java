/*
 * Holds a server reply's code, message and data; with no setters or constructor, fields stay at
 * defaults unless set by reflection.
 */
package com.obdato.tape.http.parser;

/**
 * Server answer: {"code": 0, "message": "...", "data": ...}.
 */
public class Response<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
