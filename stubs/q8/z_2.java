// Stand-in for Retrofit (q8.z_2) and its Builder (z_2.a_2): b(api) makes an interface whose @o methods POST their @c_2 fields and read the JSON answer with Gson.
package q8;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import s8.c_2;
import s8.e_2;
import s8.o;

public class z_2 {
    final String baseUrl;

    z_2(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            StringBuilder form = new StringBuilder();
            Annotation[][] params = method.getParameterAnnotations();
            for (int i = 0; i < params.length; i++) {
                for (Annotation annotation : params[i]) {
                    if (annotation instanceof c_2) {
                        form.append(form.length() > 0 ? "&" : "")
                                .append(URLEncoder.encode(((c_2) annotation).value(), StandardCharsets.UTF_8))
                                .append('=')
                                .append(URLEncoder.encode(String.valueOf(args[i]), StandardCharsets.UTF_8));
                    }
                }
            }
            return new b_2<>(baseUrl + method.getAnnotation(o.class).value(), form.toString(),
                    method.isAnnotationPresent(e_2.class),
                    ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
        });
    }

    // Builder: a(baseUrl) with a trailing "/", then b() builds.
    public static class a_2 {
        String baseUrl;

        public a_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public z_2 b() {
            return new z_2(baseUrl);
        }
    }
}
