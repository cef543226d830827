// Stand-in for Retrofit's @POST (s8.o): the path, relative to the base URL.
package s8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface o {
    String value();
}
