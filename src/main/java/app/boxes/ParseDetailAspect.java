/*
 * Advice for methods annotated with ParseDetail: it runs parseDetails on the target box only when
 * that box's hasChildren flag is false, and throws for targets outside AbstractBox. The single
 * instance is created in the static initializer; a failure there is kept in initError and surfaced
 * by aspectOf as NoAspectBoundException.
 */
package app.boxes;

import org.aspectj.lang.NoAspectBoundException;

import weaving.JoinPointData;

public final class ParseDetailAspect {
    public static void parseDetailAdvice(JoinPointData joinPoint) {
        if (joinPoint.target instanceof AbstractBox) {
            AbstractBox ab = (AbstractBox) joinPoint.target;
            if (!ab.hasChildren) {
                ab.parseDetails();
                return;
            }
            return;
        }
        throw new RuntimeException("Only methods in subclasses of " + AbstractBox.class.getName() + " can  be annotated with ParseDetail");
    }
    public static ParseDetailAspect aspectOf() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException(initError);
        }
        return INSTANCE;
    }
    public static final ParseDetailAspect INSTANCE;
    public static final Throwable initError;

    static {
        ParseDetailAspect instance = null;
        Throwable throwable = null;
        try {
            instance = new ParseDetailAspect();
        } catch (Throwable throwable1) {
            throwable = throwable1;
        }
        INSTANCE = instance;
        initError = throwable;
    }
}
