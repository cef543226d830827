package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclass it to capture T: {@code new TypeReference<List<String>>() {}.type}.
 */
public abstract class TypeReference<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
