// Stand-in for the unserved RxHttp library, written from its callers.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns an OkHttp response into a T; types holds T's type.
 */
public abstract class TypeParser<T> {
    protected Type[] types;

    /**
     * For an anonymous subclass such as new MyParser&lt;String&gt;() {}: T is read from it.
     */
    protected TypeParser() {
        types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }

    public abstract T onParse(Response response) throws IOException;
}
