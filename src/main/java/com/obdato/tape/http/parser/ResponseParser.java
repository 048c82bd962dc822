/*
 * Parses a response body into a code, message and data wrapper, and returns the data only when the
 * code is 0. Any other outcome becomes a ParseException whose code string ErrorInfo later reads
 * back.
 */
package com.obdato.tape.http.parser;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class ResponseParser<T> extends TypeParser<T> {


    protected ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        // types[0] is the requested result type; it parameterizes the Response wrapper, so data
        // comes out already typed.
        Response<T> data = Converter.convertTo(response, Response.class, types);
        T t = data.getData();
        // a String result falls back to the response message when data is empty
        if (t == null && types[0] == String.class) {
            t = (T) data.getMessage();
        }
        if (data.getCode() == 0 && t != null) {
            return t;
        }
        // For example, code 0 with null Integer data throws here with code string "0".
        throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), response);
    }
}
