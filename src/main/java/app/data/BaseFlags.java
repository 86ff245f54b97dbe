/*
 * Abstract base that only defines a zero flags constant.
 */
package app.data;

public abstract class BaseFlags extends BinderBase implements LogoutClickListener2 {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }
}
