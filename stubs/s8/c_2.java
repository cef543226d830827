// Stand-in for Retrofit's @Field (s8.c_2): the form field name of a parameter.
package s8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
    String value();
}
