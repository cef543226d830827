// Stand-in for Retrofit's @FormUrlEncoded (s8.e_2): the body is a URL-encoded form.
package s8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
}
