// Stand-in for androidx DefaultItemAnimator: rows are not animated.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
